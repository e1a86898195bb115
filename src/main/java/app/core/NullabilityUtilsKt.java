/*
 * Merges a declaration's type qualifiers with those of its super declarations into a new q54.
 * Nullability is taken first from qualifiers that pass extractNullability, and if that yields
 * nothing, from every qualifier's f() value. Mutability is chosen between MUTABLE and READ_ONLY
 * using the same pickQualifier rules. The result also records whether NOT_NULL was definite and
 * whether the fallback pass supplied the nullability.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import app.core.b06;
import app.core.dc9;
import app.core.fp5;
import app.core.i63;
import app.core.k94;
import app.core.ow7;
import app.core.q54;
import app.core.qj4;
import app.core.rs0;

public abstract class NullabilityUtilsKt {
    public static final q54 mergeQualifiers(q54 nullabilityQualifiers, Collection<q54> superQualifiers, boolean pickMostSpecific, boolean dropNullable, boolean ignoreNullability) {
        Intrinsics.checkNotNullParameter(nullabilityQualifiers, "<this>");
        Intrinsics.checkNotNullParameter(superQualifiers, "superQualifiers");
        Collection superNullabilities = new ArrayList();
        for (q54 superQualifier : superQualifiers) {
            b06 superNullability = extractNullability(superQualifier);
            if (superNullability != null) {
                superNullabilities.add(superNullability);
            }
        }
        // First pass: only super nullabilities that survive extractNullability take part, together
        // with this qualifier's own extracted value.
        b06 explicitNullability = pickNullability(rs0.Z0(superNullabilities), extractNullability(nullabilityQualifiers), pickMostSpecific);
        b06 nullability;
        // Second pass, used only when the first gives null. It considers f() of every qualifier,
        // including those extractNullability drops.
        if (explicitNullability == null) {
            Collection declaredNullabilities = new ArrayList();
            for (q54 superQualifier : superQualifiers) {
                b06 superNullability = superQualifier.f();
                if (superNullability != null) {
                    declaredNullabilities.add(superNullability);
                }
            }
            nullability = pickNullability(rs0.Z0(declaredNullabilities), nullabilityQualifiers.f(), pickMostSpecific);
        } else {
            nullability = explicitNullability;
        }
        Collection superMutabilities = new ArrayList();
        for (q54 superQualifier : superQualifiers) {
            fp5 superMutability = superQualifier.e();
            if (superMutability != null) {
                superMutabilities.add(superMutability);
            }
        }
        fp5 mutabilityLevel = (fp5) pickQualifier(rs0.Z0(superMutabilities), fp5.MUTABLE, fp5.READ_ONLY, nullabilityQualifiers.e(), pickMostSpecific);
        b06 effectiveNullability = null;
        // Nullability is cleared entirely when ignoreNullability is set, and cleared when it is
        // NULLABLE while dropNullable is set.
        if (nullability != null && !ignoreNullability && (!dropNullable || nullability != b06.NULLABLE)) {
            effectiveNullability = nullability;
        }
        // NOT_NULL is definite when this qualifier or any of the super qualifiers says so
        boolean isDefinitelyNotNull = false;
        if (effectiveNullability == b06.NOT_NULL) {
            if (nullabilityQualifiers.d()) {
                isDefinitelyNotNull = true;
            } else {
                for (q54 superQualifier : superQualifiers) {
                    if (superQualifier.d()) {
                        isDefinitelyNotNull = true;
                        break;
                    }
                }
            }
        }
        // True only when a nullability survived and it came from the second pass. When the first
        // pass succeeds, explicitNullability and nullability are the same value.
        boolean fromFallback = effectiveNullability != null && explicitNullability != nullability;
        return new q54(effectiveNullability, mutabilityLevel, isDefinitelyNotNull, fromFallback);
    }

    /**
     * Reports whether the type carries the enhanced-nullability annotation named by k94.v, by
     * delegating the check to the context's z0.
     */
    public static final boolean hasEnhancedNullability(dc9 context, qj4 type) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        i63 annotationName = k94.v;
        Intrinsics.checkNotNullExpressionValue(annotationName, "ENHANCED_NULLABILITY_ANNOTATION");
        return context.z0(type, annotationName);
    }

    /**
     * With pickMostSpecific, first wins over second when the set holds it. If the set yields first
     * while own is second, the two conflict and the result is null. Otherwise own is kept, or
     * filled from the set when own is null. Example: set {NOT_NULL}, own NULLABLE gives null.
     * Without pickMostSpecific, own is combined into the set and rs0.K0 gives the result.
     */
    public static final Object pickQualifier(Set set, Object first, Object second, Object own, boolean pickMostSpecific) {
        if (pickMostSpecific) {
            Object picked = set.contains(first) ? first : set.contains(second) ? second : null;
            if (Intrinsics.areEqual(picked, first) && Intrinsics.areEqual(own, second)) {
                own = null;
            } else if (own == null) {
                own = picked;
            }
        } else {
            if (own != null) {
                Set combined = rs0.Z0((Iterable) ow7.l(set, own));
                if (combined != null) {
                    set = combined;
                }
            }
            own = rs0.K0((Iterable) set);
        }
        return own;
    }

    public static final b06 pickNullability(Set set, b06 nullabilityLevel, boolean pickMostSpecific) {
        b06 forceFlexibility = b06.FORCE_FLEXIBILITY;
        // FORCE_FLEXIBILITY on the own value is returned as is, whatever the super values say.
        return nullabilityLevel != forceFlexibility ? (b06) pickQualifier(set, b06.NOT_NULL, b06.NULLABLE, nullabilityLevel, pickMostSpecific) : forceFlexibility;
    }

    public static final b06 extractNullability(q54 nullabilityQualifiers) {
        // Qualifiers whose g() is true give no nullability for the first pass.
        return nullabilityQualifiers.g() ? null : nullabilityQualifiers.f();
    }
}
