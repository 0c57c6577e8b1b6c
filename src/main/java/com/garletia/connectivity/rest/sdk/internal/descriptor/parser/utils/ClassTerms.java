package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils;

/**
 * Class terms used on parsers of the rest-sdk dialect.
 */
public interface ClassTerms {

  /**
   * Class term URI identifying an HTTP request element in the rest-sdk dialect.
   */
  public static final String REST_SDK_HTTP_REQUEST = "http://a.ml/vocabularies/rest-sdk#HttpRequest";
}
