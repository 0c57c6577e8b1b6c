/*
 * Scaffolds a connector descriptor from the petstore OpenAPI 3 spec into a new temporary directory
 * and prints the descriptor.yaml found there.
 */
import com.garletia.connectivity.rest.sdk.api.DescriptorMode;
import com.garletia.connectivity.rest.sdk.api.DescriptorScaffolder;
import com.garletia.connectivity.rest.sdk.internal.webapi.SpecFormat;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Scaffolds a connector descriptor from the OpenAPI spec beside this file and prints it.
 */
public class ScaffoldDescriptor {

  public static void main(String[] args) throws Exception {
    Path outputDir = Files.createTempDirectory("descriptor");
    // FULL fills every descriptor section; the relative spec path resolves against the working
    // directory.
    DescriptorScaffolder.scaffoldDescriptor(new File("examples/petstore.yaml"), SpecFormat.OPENAPI_3, outputDir,
                                            DescriptorMode.FULL, false);
    System.out.print(Files.readString(outputDir.resolve("descriptor.yaml")));
  }
}
