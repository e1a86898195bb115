/*
 * Describes one parameter of a callable: its index, name, type, kind, and whether it is optional
 * or suspend. ParameterKind separates the instance and extension receivers from ordinary value
 * parameters.
 */
package app.core;

public interface CallableParameter extends AnnotatedDeclaration {
    int getIndex();

    String getName();

    ListScreenState getType();

    ParameterKind getKind();

    boolean isOptional();

    boolean isSuspend();

    public enum ParameterKind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE;

        /**
         * Built once from values(), so getEntries returns the same list on every call.
         */
        private static final EnumEntries<ParameterKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<ParameterKind> getEntries() {
            return $ENTRIES;
        }
    }
}
