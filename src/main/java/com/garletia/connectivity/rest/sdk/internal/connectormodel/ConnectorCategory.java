package com.garletia.connectivity.rest.sdk.internal.connectormodel;

/**
 * The licensing category a connector is published under.
 */
public enum ConnectorCategory {
  COMMUNITY, SELECT, PREMIUM, CERTIFIED
}
