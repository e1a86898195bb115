/*
 * One level in a chain of type-alias expansions: the alias being expanded, its type arguments, a
 * map from the alias's type parameters to those arguments, and the enclosing expansion.
 * Factory.expand builds a level on top of an optional parent. getSubstitution consults only this
 * level's map, while containsDescriptor walks the whole parent chain.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TypeAliasExpansion {
    public static final Factory FACTORY = new Factory(null);
    public final TypeAliasExpansion parent;
    public final TypeAliasDescriptor descriptor;
    public final List arguments;
    public final Map mapping;

    public TypeAliasExpansion(TypeAliasExpansion typeAliasExpansion, TypeAliasDescriptor typeAliasDescriptor, List list, Map map, DefaultConstructorMarker defaultConstructorMarker) {
        this(typeAliasExpansion, typeAliasDescriptor, list, map);
    }

    public final List getArguments() {
        return this.arguments;
    }

    public final TypeAliasDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Returns null when the classifier is not a type parameter or has no entry in this level's
     * map; parent levels are never consulted.
     */
    public final TypeProjection getSubstitution(TypeDescriptor typeDescriptor) {
        Intrinsics.checkNotNullParameter(typeDescriptor, "constructor");
        PlaybackState classifier = typeDescriptor.getClassifier();
        if (classifier instanceof TypeParameter) {
            return (TypeProjection) this.mapping.get(classifier);
        }
        return null;
    }

    /**
     * Recursive over the parents. For example, when alias A is expanded inside B, the inner level
     * answers true for both A and B, while the outer level, with no parent, answers true only for
     * B.
     */
    public final boolean containsDescriptor(TypeAliasDescriptor typeAliasDescriptor) {
        Intrinsics.checkNotNullParameter(typeAliasDescriptor, "descriptor");
        if (Intrinsics.areEqual(this.descriptor, typeAliasDescriptor)) {
            return true;
        }
        TypeAliasExpansion typeAliasExpansion = this.parent;
        return typeAliasExpansion != null && typeAliasExpansion.containsDescriptor(typeAliasDescriptor);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Pairs each alias parameter, copied, with the argument at the same position. For example,
         * parameters T and U with arguments Int and String give copies of T and U mapped to Int
         * and String. The given expansion, which may be null, becomes the parent.
         */
        public final TypeAliasExpansion expand(TypeAliasExpansion typeAliasExpansion, TypeAliasDescriptor typeAliasDescriptor, List list) {
            Intrinsics.checkNotNullParameter(typeAliasDescriptor, "typeAliasDescriptor");
            Intrinsics.checkNotNullParameter(list, "arguments");
            Iterable<TypeParameter> parameters = typeAliasDescriptor.getTypeConstructor().getParameters();
            Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
            // The list is presized from the parameter count, or 10 when the iterable has no known
            // size.
            Collection arrayList = new ArrayList(CollectionsKt2.collectionSizeOrDefault(parameters, 10));
            for (TypeParameter parameter : parameters) {
                arrayList.add(parameter.copy());
            }
            return new TypeAliasExpansion(typeAliasExpansion, typeAliasDescriptor, list, MapUtils.toMap(IterableUtils.zip(arrayList, list)), null);
        }
    }

    private TypeAliasExpansion(TypeAliasExpansion typeAliasExpansion, TypeAliasDescriptor typeAliasDescriptor, List<? extends TypeProjection> list, Map<TypeParameter, ? extends TypeProjection> map) {
        this.parent = typeAliasExpansion;
        this.descriptor = typeAliasDescriptor;
        this.arguments = list;
        this.mapping = map;
    }
}
