package com.garletia.connectivity.rest.sdk.internal.webapi.exception;

/**
 * Thrown when an API spec cannot be read into an API model.
 */
public class ModelGenerationException extends Exception {

  public ModelGenerationException(String message) {
    super(message);
  }
}
