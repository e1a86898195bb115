/*
 * Annotation kept at runtime that carries one name, which defaults to "defaultReference" when none
 * is given.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamedReference {
    String value() default "defaultReference";
}
