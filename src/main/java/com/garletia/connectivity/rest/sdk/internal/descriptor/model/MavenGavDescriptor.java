/*
 * Holds the group id, artifact id and version that make up the connector's Maven coordinates, with
 * the declaring location kept by DescriptorElement.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * Descriptor for the connector's Maven coordinates.
 */
public class MavenGavDescriptor extends DescriptorElement {

  private final String groupId;
  private final String artifactId;
  private final String version;

  /**
   * No format check is made, so any text, including null, is accepted for each part.
   */
  public MavenGavDescriptor(String groupId, String artifactId, String version, DescriptorElementLocation location) {
    super(location);
    this.groupId = groupId;
    this.artifactId = artifactId;
    this.version = version;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getArtifactId() {
    return artifactId;
  }

  public String getVersion() {
    return version;
  }
}
