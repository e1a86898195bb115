/*
 * Immutable set of boolean type properties plus three optional links, upper, lower and outer,
 * which resolveVariance chooses between by Variance. Instances come from the constants below or
 * from withStarProjection. The constants go through a constructor that takes an int mask and a
 * DefaultConstructorMarker, where each mask bit replaces one argument with its default.
 */
package app.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class TypeFlags {
    public static final Companion COMPANION = new Companion(null);

    public static final TypeFlags DEFAULT = new TypeFlags();

    /**
     * Mask 511 defaults everything but definitelyNotNull, so the result matches DEFAULT except
     * that definitelyNotNull is true.
     */
    public static final TypeFlags STRICT = new TypeFlags(false, false, false, false, false, null, false, null, null, true, 511, null);

    /**
     * Mask 1021 leaves only bit 2 clear, and the passed starProjected is true, so every field ends
     * up equal to DEFAULT's.
     */
    public static final TypeFlags RELAXED = new TypeFlags(false, true, false, false, false, null, false, null, null, false, 1021, null);

    /**
     * Mask 988 keeps the passed nullable, starProjected and upper. That gives false, false and
     * DEFAULT, with flexible true and lower and outer also DEFAULT.
     */
    public static final TypeFlags INVARIANT_ONLY = new TypeFlags(false, false, false, false, false, DEFAULT, false, null, null, false, 988, null);

    /**
     * Mask 476 keeps nullable and starProjected false and definitelyNotNull true, and links all
     * three variance targets to STRICT.
     */
    public static final TypeFlags STRICT_NO_DEFAULTS = new TypeFlags(false, false, false, false, false, STRICT, false, null, null, true, 476, null);

    public static final TypeFlags RELAXED_NULLABLE = new TypeFlags(false, true, false, false, false, DEFAULT, false, null, null, false, 988, null);

    public static final TypeFlags REIFIED_ONLY = new TypeFlags(false, false, false, true, false, DEFAULT, false, null, null, false, 983, null);

    /**
     * Mask 919 also keeps flexible as passed, so this differs from REIFIED_ONLY only in flexible
     * being false.
     */
    public static final TypeFlags REIFIED_STRICT = new TypeFlags(false, false, false, true, false, DEFAULT, false, null, null, false,
            919, null);

    /**
     * Mask 984 keeps the passed invariant true, so resolveVariance with preserveFlags returns this
     * constant itself.
     */
    public static final TypeFlags CROSSINLINE_ONLY = new TypeFlags(false, false, true, false, false, DEFAULT, false, null, null,
            false, 984, null);


    public final boolean definitelyNotNull;

    public final boolean flexible;

    public final TypeFlags lower;

    public final TypeFlags outer;

    public final TypeFlags upper;

    public final boolean invariant;


    public final boolean nullable;

    public final boolean noinline;

    public final boolean starProjected;

    public final boolean reified;

    public TypeFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, TypeFlags typeFlags, boolean z6, TypeFlags typeFlags2, TypeFlags typeFlags3, boolean z7) {
        this.nullable = z;
        this.starProjected = z2;
        this.invariant = z3;
        this.reified = z4;
        this.noinline = z5;
        this.upper = typeFlags;
        this.flexible = z6;
        this.lower = typeFlags2;
        this.outer = typeFlags3;
        this.definitelyNotNull = z7;
    }

    /**
     * Each set mask bit replaces an argument with a default. Bits 1, 2 and 64 give nullable,
     * starProjected and flexible true. Bits 4, 8, 16 and 512 give invariant, reified, noinline and
     * definitelyNotNull false. Bit 32 gives a null upper. Bits 128 and 256 set lower and outer to
     * the resolved upper value. Example: 1023 sets all ten bits, so the no-argument constructor
     * yields three true flags and null links.
     */
    public TypeFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, TypeFlags typeFlags, boolean z6, TypeFlags typeFlags2, TypeFlags typeFlags3, boolean z7, int i, DefaultConstructorMarker defaultsMarker) {
        this(
                (i & 1) != 0 ? true : z, (i & 2) != 0 ? true : z2, (i & 4) != 0 ? false : z3, (i & 8) != 0 ? false : z4, (i & 16) != 0 ? false : z5, (i & 32) != 0 ? null : typeFlags, (i & 64) != 0 ? true : z6,
                (i & 128) != 0 ? (i & 32) != 0 ? null : typeFlags : typeFlags2, (i & 256) != 0 ? (i & 32) != 0 ? null : typeFlags : typeFlags3, (i & 512) != 0 ? false : z7);
    }

    public final boolean isFlexible() {
        return this.flexible;
    }


    public final boolean isDefinitelyNotNull() {
        return this.definitelyNotNull;
    }

    public final boolean isStarProjected() {
        return this.starProjected;
    }

    public final boolean isNullable() {
        return this.nullable;
    }

    public final boolean isInvariant() {
        return this.invariant;
    }

    /**
     * With preserveFlags, an invariant instance is returned unchanged. Otherwise OUT_VARIANCE and
     * any other value pick upper, IN_VARIANCE picks lower and INVARIANT picks outer, falling back
     * to this when the link is null. Example: INVARIANT_ONLY with IN_VARIANCE returns DEFAULT.
     */
    public final TypeFlags resolveVariance(Variance effectiveVariance, boolean preserveFlags) {
        Intrinsics.checkNotNullParameter(effectiveVariance, "effectiveVariance");
        if (preserveFlags && this.invariant) {
            return this;
        }
        switch (effectiveVariance) {
            default:
                TypeFlags typeFlags = this.upper;
                return typeFlags == null ? this : typeFlags;
            case IN_VARIANCE:
                TypeFlags typeFlags2 = this.lower;
                return typeFlags2 == null ? this : typeFlags2;
            case INVARIANT:
                TypeFlags typeFlags3 = this.outer;
                return typeFlags3 == null ? this : typeFlags3;
        }
    }

    public final TypeFlags withStarProjection() {
        // Mask 512 defaults only definitelyNotNull, so the copy keeps every other field, sets
        // starProjected and clears definitelyNotNull.
        return new TypeFlags(this.nullable, true, this.invariant, this.reified, this.noinline, this.upper, this.flexible, this.lower, this.outer, false, 512,
                null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }
    }

    public TypeFlags() {
        this(false, false, false, false, false, null, false, null, null, false, 1023, null);
    }
}
