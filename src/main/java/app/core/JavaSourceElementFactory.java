/*
 * Singleton factory that wraps Java elements in JavaSourceElement. That holder keeps the element,
 * reports no source file, and prints its class name together with the element.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class JavaSourceElementFactory implements SourceElementFactory {

    public static final JavaSourceElementFactory INSTANCE = new JavaSourceElementFactory();

    private JavaSourceElementFactory() {
    }

    @Override
    public SourceElement createSourceElement(JavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        // The cast requires every JavaElement passed in to be a JavaElementImpl; any other
        // implementation throws ClassCastException.
        return new JavaSourceElement((JavaElementImpl) javaElement);
    }

    public static final class JavaSourceElement implements SourceElement {

        public final JavaElementImpl javaElement;

        public JavaSourceElement(JavaElementImpl javaElement) {
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        @Override
        public JavaElementImpl getJavaElement() {
            return this.javaElement;
        }

        @Override
        public SourceFile getSource() {
            // Always returns the shared NO_SOURCE_FILE value; the null check only asserts that
            // this constant is set.
            SourceFile sourceFile = SourceFile.NO_SOURCE_FILE;
            Intrinsics.checkNotNullExpressionValue(sourceFile, "NO_SOURCE_FILE");
            return sourceFile;
        }

        @Override
        public String toString() {
            return JavaSourceElement.class.getName() + ": " + getJavaElement();
        }
    }
}
