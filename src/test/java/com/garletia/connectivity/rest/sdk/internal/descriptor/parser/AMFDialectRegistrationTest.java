/*
 * Checks that the shipped REST SDK dialect registers, and that registration fails with a fixed
 * message when the dialect file is really a vocabulary. The failing case swaps the thread's
 * context class loader for one that sees only a temporary folder, so the resources written there
 * stand in place of the shipped ones.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AMFDialectRegistrationTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void registersShippedDialect() {
    // Passes as long as registration throws nothing.
    AMFDialectRegistration.registerDialect();
  }

  @Test
  public void failsOnDocumentThatIsNotADialect() throws Exception {
    File root = folder.getRoot();
    String aml = "com/garletia/connectivity/rest/aml/";
    FileUtils.writeStringToFile(new File(root, aml + "dialects/rest_sdk_dialect.yaml"),
                                "#%Vocabulary 1.0\nvocabulary: x\n", StandardCharsets.UTF_8);
    FileUtils.writeStringToFile(new File(root, aml + "vocabularies/rest_sdk_vocabulary.yaml"),
                                "#%Vocabulary 1.0\nvocabulary: x\n", StandardCharsets.UTF_8);
    Thread thread = Thread.currentThread();
    ClassLoader original = thread.getContextClassLoader();
    // A null parent means the shipped resources cannot be reached through this loader.
    thread.setContextClassLoader(new URLClassLoader(new URL[] {root.toURI().toURL()}, null));
    try {
      AMFDialectRegistration.registerDialect();
      fail();
    } catch (RuntimeException e) {
      assertEquals("Could not register dialect.", e.getMessage());
    } finally {
      // Restored in finally so later tests run with the normal loader.
      thread.setContextClassLoader(original);
    }
  }
}
