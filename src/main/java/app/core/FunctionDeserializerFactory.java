/*
 * Contract for building a LinkHolder from a ProtoFunction, its owning function, a type table and a
 * type deserializer. The Companion exposes one shared NONE implementation through both INSTANCE
 * and getNone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public interface FunctionDeserializerFactory {
    public static final Companion COMPANION = Companion.INSTANCE;

    public final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * NONE checks that each of its four arguments is non-null and throws if one is null, then
         * always returns null, so it never builds anything.
         */
        public static final FunctionDeserializerFactory NONE = new FunctionDeserializerFactory() {
            @Override
            public LinkHolder createFunction(ProtoFunction protoFunction, FunctionOwner functionOwner, TypeTable typeTable, TypeDeserializer typeDeserializer) {
                Intrinsics.checkNotNullParameter(protoFunction, "proto");
                Intrinsics.checkNotNullParameter(functionOwner, "ownerFunction");
                Intrinsics.checkNotNullParameter(typeTable, "typeTable");
                Intrinsics.checkNotNullParameter(typeDeserializer, "typeDeserializer");
                return null;
            }
        };

        private Companion() {
        }

        public final FunctionDeserializerFactory getNone() {
            return NONE;
        }
    }



    LinkHolder createFunction(ProtoFunction protoFunction, FunctionOwner functionOwner, TypeTable typeTable, TypeDeserializer typeDeserializer);
}
