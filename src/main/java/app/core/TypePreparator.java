/*
 * Rewrites Kotlin types so that captured type constructors become fresh captured types for
 * subtyping, and the parts of a nullable intersection become nullable. transform accepts only
 * KotlinTypeRef and unwraps its type arguments. It runs prepareCapturedType on a simple type or on
 * both bounds of a flexible type, and keeps the original type when neither bound changes. The
 * result, the argument and a PrepareTypeReference that calls back into transform are then passed
 * to EnhancementSupport.inherit. Default is a stateless singleton subclass.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import app.core.i04;
import app.core.ks0;

public abstract class TypePreparator extends Transformer {

    @Override
    public ResolvedType transform(TypeMarkerRef type) {

        if (!(type instanceof KotlinTypeRef)) {
            // Any other marker kind is rejected with IllegalArgumentException.
            throw new IllegalArgumentException("Failed requirement.");
        }
        ResolvedType argument = ((KotlinTypeRef) type).getTypeArguments();
        ResolvedType result;
        if (argument instanceof KotlinPrimitiveType) {
            result = this.prepareCapturedType((KotlinPrimitiveType) argument);
        } else {
            if (!(argument instanceof FlexibleTypeRef)) {
                // An argument that is neither a primitive nor a flexible type throws
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            FlexibleTypeRef flexible = (FlexibleTypeRef) argument;
            KotlinPrimitiveType prepareLower = this.prepareCapturedType(flexible.getLowerBound());
            KotlinPrimitiveType prepareUpper = this.prepareCapturedType(flexible.getUpperBound());
            // Compares by identity: only when both bounds come back as the same objects is the
            // original flexible type reused instead of building a new one.
            result = prepareLower == flexible.getLowerBound() && prepareUpper == flexible.getUpperBound()
                    ? argument : SettingsFactory.createFlexible(prepareLower, prepareUpper);
        }
        return EnhancementSupport.inherit(result, argument, new PrepareTypeReference(this));
    }

    /**
     * Handles three cases: a captured constructor yields a new captured type, a nullable
     * intersection yields an intersection of nullable parts, and anything else is returned
     * unchanged.
     */
    public final KotlinPrimitiveType prepareCapturedType(KotlinPrimitiveType type) {
        TypeDescriptor constructor = type.getConstructor();
        if (constructor instanceof CapturedConstructorRef) {
            CapturedConstructorRef typeConstructor = (CapturedConstructorRef) constructor;

            ResolvedType lowerType = null;

            ProjectionInfo projection = typeConstructor.getProjection();

            boolean inVariance = projection.getVariance() == ProjectionVariance.IN_VARIANCE;

            // lowerType is set only for an in-variance projection that has a type; out or
            // invariant projections leave it null.
            ProjectionInfo inProjection = inVariance ? projection : null;

            if (inProjection != null) {

                KotlinTypeRef projectedType = inProjection.getType();

                if (projectedType != null) {

                    lowerType = projectedType.getTypeArguments();

                }

            }

            // The new constructor is built once from the projection and each supertype's type
            // arguments and stored on the captured constructor, so later calls reuse it.
            if (typeConstructor.getNewConstructor() == null) {

                ProjectionInfo typeProjection = typeConstructor.getProjection();

                Iterable supertypes = typeConstructor.getSupertypes();

                ArrayList scope = new ArrayList(ks0.v(supertypes, 10));

                Iterator iterator = supertypes.iterator();

                while (iterator.hasNext()) {

                    KotlinTypeRef it = (KotlinTypeRef) iterator.next();

                    scope.add(it.getTypeArguments());

                }

                typeConstructor.setNewConstructor(new CapturedConstructorData(typeProjection, scope, null, 4, null));

            }

            CaptureMode kind = CaptureMode.FOR_SUBTYPING;

            CapturedConstructorData newConstructor = typeConstructor.getNewConstructor();

            i04.f(newConstructor);

            // The new captured type uses FOR_SUBTYPING and keeps the input's annotation source and
            // nullability.
            CapturedTypeValue capturedType = new CapturedTypeValue(kind, newConstructor, lowerType, type.getAnnotationSource(), type.isNullable(), false, 32, null);

            return capturedType;
        } else if (constructor instanceof IntersectionConstructorRef && type.isNullable()) {
            IntersectionConstructorRef intersection = (IntersectionConstructorRef) constructor;
            Iterable supertypes = intersection.getSupertypes();

            boolean changed = false;

            Collection nullableTypes = new ArrayList(ks0.v(supertypes, 10));

            Iterator iterator = supertypes.iterator();

            while (iterator.hasNext()) {

                KotlinTypeRef it = (KotlinTypeRef) iterator.next();

                nullableTypes.add(NullabilityUtil.makeNullable(it));

                // changed becomes true for any element, so a non-empty supertype list always
                // builds a new intersection, while an empty one keeps the original.
                changed = true;

            }
            IntersectionConstructorRef updated;
            if (changed) {

                KotlinTypeRef alternativeType = intersection.getAlternativeType();

                // The alternative type, when present, is made nullable to match the parts.
                alternativeType = alternativeType != null ? NullabilityUtil.makeNullable(alternativeType) : null;

                updated = (new IntersectionConstructorRef(nullableTypes)).withAlternativeType(alternativeType);

            } else {

                updated = null;

            }

            IntersectionConstructorRef chosen = updated != null ? updated : intersection;

            return chosen.createType();

        } else {

            // The same object is returned, which lets transform's identity check keep the original
            // type.
            return type;

        }

    }

    /**
     * Stateless subclass relying wholly on the inherited logic, shared through INSTANCE.
     */
    public static final class Default extends TypePreparator {

        public static final Default INSTANCE = new Default();

        private Default() {
        }

    }

}
