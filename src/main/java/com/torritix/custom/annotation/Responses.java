/*
 * Runtime annotation holding an array of ApiImplicitParam entries, which GainAnnotationInfo reads
 * from methods as response-scoped parameters.
 */
package com.torritix.custom.annotation;

import io.swagger.annotations.ApiImplicitParam;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Responses {
  ApiImplicitParam[] value();
}
