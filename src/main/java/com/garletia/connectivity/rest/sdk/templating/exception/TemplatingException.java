package com.garletia.connectivity.rest.sdk.templating.exception;

/**
 * Generation of a connector source or resource failed.
 */
public class TemplatingException extends Exception {

  public TemplatingException(String message) {
    super(message);
  }

  public TemplatingException(String message, Throwable cause) {
    super(message, cause);
  }
}
