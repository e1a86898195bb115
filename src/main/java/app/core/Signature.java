/*
 * Two value types, one for fields and one for methods, each pairing a name with a descriptor and
 * compared by value. toString returns describe(), which joins the two with a colon for fields and
 * with nothing for methods. A field "count" with descriptor "I" prints "count:I", and a method
 * "run" with "()V" prints "run()V".
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public abstract class Signature {
    private Signature() {}

    /**
     * Every nested subclass passes null for the marker; the marker is only a way to reach the
     * private constructor.
     */
    public Signature(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public final String toString() {
        return this.describe();
    }

    public abstract String describe();

    public static final class FieldSignature extends Signature {
        public final String name;
        public final String desc;

        /**
         * A null name or descriptor throws here, so equals and hashCode can dereference both
         * fields.
         */
        public FieldSignature(String name, String desc) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }

        @Override
        public String describe() {
            return this.getDisplayName() + ":" + this.getDescriptor();
        }

        /**
         * component1 and component2 return name and desc, in that order.
         */
        public final String component1() {
            return this.name;
        }

        public final String component2() {
            return this.desc;
        }

        public String getDescriptor() {
            return this.desc;
        }

        public String getDisplayName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            // A field signature and a method signature with the same name and desc are never
            // equal, because each equals checks its own concrete class.
            if(this == other) {
                return true;
            } else if(!(other instanceof Signature.FieldSignature)) {
                return false;
            } else {
                FieldSignature that = (FieldSignature)other;
                if(!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                } else {
                    if(!Intrinsics.areEqual(this.desc, that.desc)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines name and desc as name*31 + desc, so objects equal under equals also hash
            // alike.
            return this.name.hashCode() * 31 + this.desc.hashCode();
        }
    }

    public static final class MethodSignature extends Signature {
        public final String name;
        public final String desc;

        public MethodSignature(String name, String desc) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }

        // Bits of mask select which arguments fall back to this signature's values.
        public static Signature.MethodSignature copyWithDefaults(Signature.MethodSignature signature, String name, String desc, int mask, Object marker) {
            // Example: mask 1 keeps this signature's name and takes the new desc, while mask 3
            // yields a copy equal to the original. marker is never read.
            if((mask & 1) != 0) {
                name = signature.name;
            }

            if((mask & 2) != 0) {
                desc = signature.desc;
            }

            return signature.copy(name, desc);
        }

        @Override
        public String describe() {
            return this.getDisplayName() + this.getDescriptor();
        }

        /**
         * Always builds a new instance and repeats the null checks.
         */
        public final Signature.MethodSignature copy(String name, String desc) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            return new Signature.MethodSignature(name, desc);
        }

        public String getDescriptor() {
            return this.desc;
        }

        public String getDisplayName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof Signature.MethodSignature)) {
                return false;
            } else {
                MethodSignature that = (MethodSignature)other;
                if(!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                } else {
                    if(!Intrinsics.areEqual(this.desc, that.desc)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.name.hashCode() * 31 + this.desc.hashCode();
        }
    }
}
