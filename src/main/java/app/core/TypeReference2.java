/*
 * Annotation kept at runtime that carries an optional class; when omitted, value defaults to
 * Jackson's NoClass.
 */
package app.core;
import com.fasterxml.jackson.databind.annotation.NoClass;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeReference2 {
    Class value() default NoClass.class;
}
