/*
 * Function reference bound to a TypePreparator receiver and passed an arity of 1. invoke casts its
 * argument to TypeMarkerRef and calls the receiver's transform, while getName, getOwner and
 * getSignature report the name, owning class and JVM signature of prepareType.
 */
package app.core;

import app.core.qb3;

public final class PrepareTypeReference extends Observer2 implements qb3 {

    public PrepareTypeReference(Object receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "prepareType";
    }

    @Override
    public final NamedAdapter getOwner() {
        return JvmClassMapping.classOf(TypePreparator.class);
    }

    @Override
    public final String getSignature() {
        return "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;";
    }

    @Override
    public Object invoke(Object p1) {
        return this.prepare((TypeMarkerRef) p1);
    }

    public final ResolvedType prepare(TypeMarkerRef p1) {
        return ((TypePreparator) this.receiver).transform(p1);
    }
}
