/*
 * Builds, once when the class loads, a fixed set of class keys for six annotation names plus a
 * separate key for the repeatable annotation, and exposes both through a shared singleton.
 * isRepeatable works by visiting a class's annotations with an AnnotationFinder. The finder flips
 * a shared BooleanHolder when it meets the repeatable container annotation, and the holder is read
 * once loading returns.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AnnotationClassIds {
    public static final AnnotationClassIds INSTANCE = new AnnotationClassIds();
    public static final Set<ClassKey> ANNOTATION_SET;
    public static final ClassKey REPEATABLE_ID;

    private AnnotationClassIds() {
    }

    public final ClassKey getRepeatableId() {
        return REPEATABLE_ID;
    }

    static {
        // The LinkedHashSet keeps the listing order of these names, and it holds each key once
        // even if two names map to equal keys.
        Iterable annotationNames = CollectionUtils.listOf(new QualifiedName[]{AnnotationNames.METADATA_FQ_NAME, AnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, AnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, AnnotationNames.TARGET_ANNOTATION, AnnotationNames.RETENTION_ANNOTATION, AnnotationNames.DOCUMENTED_ANNOTATION});
        LinkedHashSet<ClassKey> annotationIds = new LinkedHashSet<>();
        ClassKey.Factory factory = ClassKey.FACTORY;
        for (QualifiedName name : (Iterable<QualifiedName>) annotationNames) {
            annotationIds.add(factory.topLevel(name));
        }
        ANNOTATION_SET = annotationIds;
        ClassKey.Factory repeatableFactory = ClassKey.FACTORY;
        QualifiedName repeatable = AnnotationNames.REPEATABLE_ANNOTATION;
        // The name is checked for null before conversion, so a missing constant fails class
        // initialization with a named error.
        Checks.checkNotNullValue(repeatable, "REPEATABLE_ANNOTATION");
        REPEATABLE_ID = repeatableFactory.topLevel(repeatable);
    }

    public final Set<ClassKey> getAnnotationSet() {
        return ANNOTATION_SET;
    }

    public final boolean isRepeatable(KotlinClassSource klass) {
        Checks.checkNotNullParameter(klass, "klass");
        BooleanHolder found = new BooleanHolder();
        // found.value is read right after this call, so the result is only correct if the finder
        // is invoked before loadClassAnnotations returns.
        klass.loadClassAnnotations(new AnnotationFinder(found), null);
        return found.value;
    }
}
