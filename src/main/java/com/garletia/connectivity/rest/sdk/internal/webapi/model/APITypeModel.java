package com.garletia.connectivity.rest.sdk.internal.webapi.model;

import com.garletia.connectivity.rest.sdk.internal.webapi.model.type.APIType;

import javax.ws.rs.core.MediaType;

/**
 * A request or response body of one media type, with the kind of its schema.
 */
public class APITypeModel {

  private final MediaType mediaType;
  private final APIType apiType;

  public APITypeModel(MediaType mediaType, APIType apiType) {
    this.mediaType = mediaType;
    this.apiType = apiType;
  }

  public MediaType getMediaType() {
    return mediaType;
  }

  public APIType getApiType() {
    return apiType;
  }
}
