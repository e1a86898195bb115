/*
 * Declares a method annotation holding one string, empty by default, kept at run time so
 * reflection can read the value from annotated methods.
 */
package com.miririx.api.contributor.graphql;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Instrumented
public @interface GraphQuery
{
    String value() default "";
}
