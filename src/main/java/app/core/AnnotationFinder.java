/*
 * Annotation visitor that sets the shared flag to true when a visited annotation's key equals the
 * repeatable container's key. It never resets the flag, and it returns no argument visitor, so
 * annotation arguments are not visited.
 */
package app.core;

public final class AnnotationFinder implements KotlinClassSource.AnnotationVisitor {
    public final BooleanHolder found;

    public AnnotationFinder(BooleanHolder found) {
        this.found = found;
    }

    @Override
    public KotlinClassSource.ArgumentVisitor visitAnnotation(ClassKey classId, SourceRef source) {
        Checks.checkNotNullParameter(classId, "classId");
        Checks.checkNotNullParameter(source, "source");
        if (Checks.areEqual(classId, MetaAnnotations.REPEATABLE_CONTAINER.classId())) {
            this.found.value = true;
        }
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
