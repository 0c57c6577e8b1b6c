package com.garletia.connectivity.rest.sdk.templating.api;

/**
 * Options of one generation run.
 */
public class RestSdkRunConfiguration {

  private final boolean useDynamicTypeResolvers;

  public RestSdkRunConfiguration(boolean useDynamicTypeResolvers) {
    this.useDynamicTypeResolvers = useDynamicTypeResolvers;
  }

  /**
   * Whether generated metadata resolvers extend the dynamic resolvers instead of the static ones.
   */
  public boolean useDynamicTypeResolvers() {
    return useDynamicTypeResolvers;
  }
}
