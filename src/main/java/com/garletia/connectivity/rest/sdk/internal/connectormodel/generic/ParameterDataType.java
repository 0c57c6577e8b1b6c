package com.garletia.connectivity.rest.sdk.internal.connectormodel.generic;

/**
 * Data type of a simple value, such as a trigger or resolver parameter or a watermark.
 */
public enum ParameterDataType {
  NUMBER,
  INTEGER,
  STRING,
  BOOLEAN,
  LOCAL_DATE_TIME,
  ZONED_DATE_TIME,
  BINARY
}
