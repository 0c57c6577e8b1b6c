/*
 * Registers the REST SDK AML dialect with AMF. It copies the dialect and its vocabulary from the
 * classpath into a new temporary directory, then hands AMF the URL of the copied dialect file. The
 * two copies go into sibling dialects and vocabularies folders under one temporary root, the same
 * layout the classpath resources use. The vocabulary is never passed to AMF itself; it only sits
 * beside the dialect. Checked failures and interruption are rethrown as RuntimeException.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import amf.client.AMF;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.apache.commons.io.FileUtils;
import org.apache.jena.ext.com.google.common.io.Files;

/**
 * This class registers AML dialects, and vocabularies.
 */
public class AMFDialectRegistration {

  private static final String REST_SDK_AML_RESOURCES_PATH = "com/garletia/connectivity/rest/aml";
  private static final String DIALECTS_FOLDER = "/dialects";
  private static final String VOCABULARIES_FOLDER = "/vocabularies";
  private static final String REST_SDK_VOCABULARY_FILE_NAME = "rest_sdk_vocabulary.yaml";
  private static final String REST_SDK_DIALECT_FILE_NAME = "rest_sdk_dialect.yaml";
  /**
   * Resolves to com/garletia/connectivity/rest/aml/dialects/rest_sdk_dialect.yaml. It has no
   * leading slash because ClassLoader.getResourceAsStream takes names relative to the classpath
   * root.
   */
  private static final String DIALECT_RESOURCE_PATH =
      REST_SDK_AML_RESOURCES_PATH + DIALECTS_FOLDER + "/" + REST_SDK_DIALECT_FILE_NAME;
  private static final String VOCABULARY_RESOURCE_PATH =
      REST_SDK_AML_RESOURCES_PATH + VOCABULARIES_FOLDER + "/" + REST_SDK_VOCABULARY_FILE_NAME;


  /**
   * Registers AML dialect into AMF as a temporary file.
   */
  public static void registerDialect() {
    try {
      // Uses the thread's context class loader, so the resources are looked up through whichever
      // loader the calling thread has set.
      InputStream source =
          Thread.currentThread().getContextClassLoader().getResourceAsStream(DIALECT_RESOURCE_PATH);
      InputStream vocabulary =
          Thread.currentThread().getContextClassLoader().getResourceAsStream(VOCABULARY_RESOURCE_PATH);
      // A missing resource fails here with a bare NullPointerException. The catch clauses below do
      // not catch it, so it is not wrapped with the "Could not register dialect." message.
      Objects.requireNonNull(source);
      Objects.requireNonNull(vocabulary);
      File baseTmpDir = Files.createTempDir();
      // Builds the subfolder path by string concatenation, for example <tmp>/dialects and
      // <tmp>/vocabularies.
      File baseDir = new File(baseTmpDir.toPath() + DIALECTS_FOLDER);
      File baseDirVoc = new File(baseTmpDir.toPath() + VOCABULARIES_FOLDER);
      File tmpDialect = new File(baseDir, REST_SDK_DIALECT_FILE_NAME);
      File tempVocabulary = new File(baseDirVoc, REST_SDK_VOCABULARY_FILE_NAME);
      // copyInputStreamToFile creates missing parent directories, which is why the two folders are
      // never created explicitly. It also closes the input stream.
      FileUtils.copyInputStreamToFile(vocabulary, tempVocabulary);
      FileUtils.copyInputStreamToFile(source, tmpDialect);
      // get() blocks until AMF's future completes; a failed registration comes back as
      // ExecutionException.
      AMF.registerDialect(tmpDialect.toURI().toURL().toString()).get();
    } catch (ExecutionException | IOException e) {
      throw new RuntimeException("Could not register dialect.", e);
    } catch (InterruptedException e) {
      // Restores the interrupt flag before wrapping, so code further up the stack can still see
      // that the thread was interrupted.
      Thread.currentThread().interrupt();
      throw new RuntimeException("Could not register dialect.", e);
    }
  }

}
