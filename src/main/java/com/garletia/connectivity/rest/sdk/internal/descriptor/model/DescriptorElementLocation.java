package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * Where a descriptor element was declared: the file and the line and column it starts at. An
 * element that was not read from a file has an empty location.
 */
public class DescriptorElementLocation {

  private final String filePath;
  private final int line;
  private final int column;

  private DescriptorElementLocation(String filePath, int line, int column) {
    this.filePath = filePath;
    this.line = line;
    this.column = column;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getFilePath() {
    return filePath;
  }

  public int getLine() {
    return line;
  }

  public int getColumn() {
    return column;
  }

  public static class Builder {

    private String filePath;
    private int line;
    private int column;

    public Builder filePath(String filePath) {
      this.filePath = filePath;
      return this;
    }

    public Builder line(int line) {
      this.line = line;
      return this;
    }

    public Builder column(int column) {
      this.column = column;
      return this;
    }

    public DescriptorElementLocation build() {
      return new DescriptorElementLocation(filePath, line, column);
    }

    /**
     * A location with no file, line or column.
     */
    public DescriptorElementLocation empty() {
      return new DescriptorElementLocation(null, 0, 0);
    }
  }
}
