// Stand-in for the maker's extension API annotation, written for this project: only the members its callers use.
package org.mule.runtime.extension.api.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The resolver class that gives the output type of an operation or source.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface MetadataScope {

  Class<?> outputResolver();
}
