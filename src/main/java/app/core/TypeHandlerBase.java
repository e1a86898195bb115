/*
 * Base for handlers that supply resolvers and serializers for a given Class. Subclasses must
 * implement the five create*Resolver factories. The remaining create and find hooks return null
 * unless a subclass overrides them, so a subclass overrides only the hooks it supports.
 */
package app.core;

import app.core.a74;
import app.core.bg4;
import app.core.ed1;
import app.core.j25;
import app.core.k16;
import app.core.k70;
import app.core.la9;
import app.core.ny9;
import app.core.p84;
import app.core.pl;
import app.core.r16;
import app.core.ss6;
import app.core.to9;
import app.core.vb9;
import app.core.w32;
import app.core.zu7;

public abstract class TypeHandlerBase {
    public abstract bg4 createTypeResolver(w32 plan, pl config, Class<?> type);

    public abstract la9 createContentResolver(j25 plan, pl config, Class<?> type);

    public abstract a74 createSerializerResolver(w32 plan, pl config, Class<?> type);

    public abstract vb9 createValueResolver(j25 plan, pl config, Class<?> type);

    public abstract p84 createKeyResolver(zu7 plan, pl config, Class<?> type);

    /**
     * Each default below returns null without reading its arguments.
     */
    public ed1 createDeserializer(j25 plan, pl config, Class<?> type) {
        return null;
    }

    /**
     * Unlike its neighbours, this hook takes a k70 config and returns a plain Object.
     */
    public Object createKeyDeserializer(zu7 plan, k70 config, Class<?> type) {
        return null;
    }

    public ss6 createSerializer(j25 plan, pl config, Class<?> type) {
        return null;
    }


    public k16 findTypeSerializer(j25 plan, pl config, Class<?> type) {
        return null;
    }

    public r16 findPropertySerializer(j25 plan, pl config, Class<?> type) {
        return null;
    }
    public to9 findSerializerByAnnotation(j25 plan, pl config, Class<?> type) {
        return null;
    }

    /**
     * Takes only the plan and the type, with no config argument.
     */
    public ny9 findDeserializerByAnnotation(j25 plan, Class<?> type) {
        return null;
    }


}
