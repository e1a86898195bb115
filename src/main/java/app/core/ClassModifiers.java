/*
 * Reports whether a declaration is final and is not an enum class.
 */
package app.core;

public abstract class ClassModifiers {
    public static final boolean isFinalClass(ClassDeclaration declaration) {
        return declaration.getModality() == ModalityType.FINAL && declaration.getKind() != DeclarationKind.ENUM_CLASS;
    }
}
