/*
 * Abstract contract for a declaration that carries annotations. Subclasses expose its reflective
 * element, raw class, Kotlin metadata and name, answer single and multi-class annotation lookups,
 * and must supply their own equals, hashCode and toString.
 */
package app.core;
import kotlin.Metadata;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

public abstract class AnnotatedDeclaration {
    @Override
    public abstract boolean equals(Object obj);

    public abstract AnnotatedElement getAnnotatedElement();

    public abstract Annotation getAnnotation(Class cls);

    public abstract Class getRawType();

    public abstract Metadata getMetadata();

    public abstract boolean hasAnnotation(Class cls);

    public abstract boolean hasAnyAnnotation(Class[] classes);

    public abstract String getName();

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
