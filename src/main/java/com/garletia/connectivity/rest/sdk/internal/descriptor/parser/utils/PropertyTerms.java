package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils;

/**
 * Property terms used on Parsers of the rest-sdk dialect.
 */
public interface PropertyTerms {

  /**
   * Property term URI under which sample data is declared.
   */
  String REST_SDK_SAMPLE_DATA = "http://a.ml/vocabularies/rest-sdk#sampleData";
}
