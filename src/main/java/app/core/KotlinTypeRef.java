/*
 * Abstract type reference whose equality is decided by nullability plus a strict comparison of
 * getTypeArguments(), and whose hash is computed once and cached; getAnnotations derives
 * annotations from getAnnotationSource().
 */
package app.core;

import java.util.List;

public abstract class KotlinTypeRef implements Annotated, KotlinTypeMarker {
    /**
     * Zero means not yet computed, so a computed hash of 0 is recomputed on every call.
     */
    public int cachedHash;

    public KotlinTypeRef(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Example: owner hash 10, argument hash 3, nullable gives (10*31+3)*31+1 = 9704; when
     * KotlinTypeKt.a(this) holds, Object's identity hash is used instead.
     */
    public final int computeHashCode() {
        if (KotlinTypeKt.a(this)) {
            return super.hashCode();
        }
        return (getOwner().hashCode() * 31 + getArguments().hashCode()) * 31 + (isNullable() ? 1 : 0);
    }

    public abstract List getArguments();

    public abstract TypeAttributes getAnnotationSource();

    @Override
    public Annotations getAnnotations() {
        return AnnotationsTypeAttributeKt.a(getAnnotationSource());
    }

    public abstract TypeDescriptor getOwner();

    public abstract ItemFilter getType();

    public abstract UnwrappedType getTypeArguments();

    public abstract boolean isNullable();

    public abstract KotlinTypeRef withSubstitution(Dispatcher refiner);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KotlinTypeRef)) {
            return false;
        }
        boolean nullable = isNullable();
        KotlinTypeRef kotlinTypeRef = (KotlinTypeRef) obj;
        if (nullable != kotlinTypeRef.isNullable()) {
            return false;
        }
        return StrictEqualityTypeChecker.a.a(getTypeArguments(), kotlinTypeRef.getTypeArguments());
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHash;
        if (hash != 0) {
            return hash;
        }
        return this.cachedHash = computeHashCode();
    }

    private KotlinTypeRef() {
    }
}
