// Stand-in for the maker's extension API annotation, written for this project: only the members its callers use.
package org.mule.runtime.extension.api.annotation.param;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The media type, e.g. "application/json", of the output of an operation or source.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface MediaType {

  String value();
}
