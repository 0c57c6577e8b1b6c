package com.garletia.connectivity.rest.commons.api.datasense.sampledata;

/**
 * Base of generated sample data providers of paged operations, whose request gives one page.
 */
public abstract class PagedRestSampleDataProvider extends RestSampleDataProvider {

}
