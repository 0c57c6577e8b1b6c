// Stand-in for the maker's SDK API annotation, written for this project: only the members its callers use.
package org.mule.sdk.api.annotation.data.sample;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The provider class that gives sample data for an operation or source.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface SampleData {

  Class<?> value();
}
