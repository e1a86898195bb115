/*
 * Two checks on a KotlinTypeRef. The first tells whether its classifier is a class, either
 * directly or through a type alias whose target is a class. The second, locality, is delegated to
 * LocalDeclarationUtils.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class DescriptorUtils {
    public static final boolean isDirectlyResolvable(KotlinTypeRef kotlinTypeRef) {
        Intrinsics.checkNotNullParameter(kotlinTypeRef, "<this>");
        ClassifierDescriptor typeArguments = kotlinTypeRef.getTypeArguments();
        if (typeArguments instanceof ClassDescriptor) {
            return true;
        }
        // A type alias counts only when its getClassDescriptor result is a ClassDescriptor; any
        // other kind of classifier gives false.
        if (!(typeArguments instanceof TypeAliasDescriptor) || !(((TypeAliasDescriptor) typeArguments).getClassDescriptor() instanceof ClassDescriptor)) {
            return false;
        }
        return true;
    }

    public static final boolean isLocalDeclaration(KotlinTypeRef kotlinTypeRef) {
        Intrinsics.checkNotNullParameter(kotlinTypeRef, "<this>");
        return LocalDeclarationUtils.isLocal(kotlinTypeRef);
    }
}
