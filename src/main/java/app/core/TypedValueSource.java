/*
 * Describes a value source by its descriptor, Kotlin type, options and extras map. The nested
 * Resolver derives a qualified name from the annotation class of the receiver.
 */
package app.core;

import java.util.Map;

public interface TypedValueSource {
    QualifiedName getDescriptor();

    KotlinTypeRef getType();

    SourceRef getOptions();

    Map getExtras();

    abstract class Resolver {
        /**
         * Returns null when there is no annotation class. Otherwise it returns that class's
         * qualified name.
         */
        public static QualifiedName resolve(TypedValueSource receiver) {
            ClassRef declaredType = Descriptors.annotationClassOf(receiver);
            QualifiedName name = null;
            if (declaredType != null) {
                // Error types have no usable name
                if (ErrorTypes.isError(declaredType)) {
                    declaredType = null;
                }
                if (declaredType != null) {
                    name = Descriptors.qualifiedNameOf(declaredType);
                }
            }
            return name;
        }
    }
}
