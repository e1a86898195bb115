/*
 * Writes Object[] values element by element to a JsonGenerator. Contextual resolution in b() picks
 * a fixed element serializer and a type serializer, and withResolved then either reuses this
 * instance or makes a copy. When writing, serializeElements uses the fixed elementSerializer if
 * there is one, otherwise the valueTypeSerializer path, otherwise a per-class lookup through the
 * dynamicSerializers map, which the find helpers replace as new entries are added. Null elements
 * go to provider.E, and an exception is passed to s with the failing element and its index.
 */
package app.core;

public class ObjectArraySerializer extends ArraySerializerBase implements ContextualSerializer {
    public final boolean staticTyping;
    public final TypeSerializer valueTypeSerializer;
    public final JavaType elementType;
    /**
     * Null means there is no fixed serializer, so each element's serializer is looked up at write
     * time.
     */
    public JsonSerializer elementSerializer;
    /**
     * Per-class lookup map; the find helpers swap in a new reference whenever a lookup returns a
     * different map object.
     */
    public PropertySerializerMap dynamicSerializers;

    public ObjectArraySerializer(JavaType elementType, boolean staticTyping, TypeSerializer vts, JsonSerializer elementSerializer) {
        super(Object[].class);
        this.elementType = elementType;
        this.staticTyping = staticTyping;
        this.valueTypeSerializer = vts;
        this.dynamicSerializers = PropertySerializerMap.a();
        this.elementSerializer = elementSerializer;
    }

    /**
     * Looks up cls through e(...) and returns the serializer half of the result. If the result
     * carries a different map, that map becomes dynamicSerializers so later lookups see the new
     * entry.
     */
    public final JsonSerializer findValueSerializer(PropertySerializerMap serializerMap, Class cls, SerializerProvider provider) {
        PropertySerializerMap.SerializerAndMapResult result = serializerMap.e(cls, provider, e);
        if (serializerMap != result.b) {
            dynamicSerializers = result.b;
        }
        return result.a;
    }

    /**
     * Same as findValueSerializer, but the lookup is keyed by a full JavaType through f(...).
     */
    public final JsonSerializer findValueSerializerForType(PropertySerializerMap serializerMap, JavaType javaType, SerializerProvider serializerProvider) {
        PropertySerializerMap.SerializerAndMapResult result = serializerMap.f(javaType, serializerProvider, e);
        if (serializerMap != result.b) {
            dynamicSerializers = result.b;
        }
        return result.a;
    }

    public boolean hasSingleElement(Object[] array) {
        return array.length == 1;
    }

    public boolean isEmptyArray(SerializerProvider prov, Object[] value) {
        return value.length == 0;
    }

    public final void serializeArray(Object[] value, JsonGenerator jgen, SerializerProvider provider) {
        int length = value.length;
        // A one-element array is unwrapped when f is TRUE, or when f is null and provider.k0
        // reports WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED; in that case M1 and l1 are not called. For
        // example, an array of length 1 with f FALSE always takes the wrapped path.
        if (length == 1 && ((f == null && provider.k0(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) || f == Boolean.TRUE)) {
            serializeElements(value, jgen, provider);
            return;
        }
        jgen.M1(value, length);
        serializeElements(value, jgen, provider);
        jgen.l1();
    }

    /**
     * The three paths are tried in this order of precedence: the fixed elementSerializer, then
     * valueTypeSerializer with a per-class lookup, then a plain per-class lookup. An empty array
     * writes nothing.
     */
    public void serializeElements(Object[] value, JsonGenerator jgen, SerializerProvider provider) {
        int length = value.length;
        if (length == 0) {
            return;
        }
        JsonSerializer jsonSerializer = this.elementSerializer;
        if (jsonSerializer != null) {
            serializeWithSerializer(value, jgen, provider, jsonSerializer);
            return;
        }
        if (this.valueTypeSerializer != null) {
            serializeWithValueTypeSerializer(value, jgen, provider);
            return;
        }
        int index = 0;
        Object obj = null;
        try {
            // The map is read once before the loop; the find helpers write their updated map to
            // the field, so this local keeps the map seen at loop start.
            PropertySerializerMap serializerMap = this.dynamicSerializers;
            for (; index < length; index++) {
                obj = value[index];
                if (obj == null) {
                    provider.E(jgen);
                } else {
                    Class cls = obj.getClass();
                    JsonSerializer find = serializerMap.h(cls);
                    if (find == null) {
                        // When elementType.w() is true, the lookup uses the type that provider.i
                        // builds from elementType and the runtime class; otherwise it uses the
                        // runtime class alone.
                        if (this.elementType.w()) {
                            find = findValueSerializerForType(serializerMap, provider.i(this.elementType, cls), provider);
                        } else {
                            find = findValueSerializer(serializerMap, cls, provider);
                        }
                    }
                    find.f(obj, jgen, provider);
                }
            }
        } catch (Exception ex) {
            // A single catch covers the whole loop, so the first failure ends it; obj and index
            // identify the element that was being written.
            s(provider, ex, obj, index);
        }
    }

    /**
     * Writes every element with the given serializer: through g with the type serializer when
     * valueTypeSerializer is set, otherwise through f.
     */
    public void serializeWithSerializer(Object[] value, JsonGenerator jgen, SerializerProvider provider,
                                        JsonSerializer ser) {
        int length = value.length;
        TypeSerializer typeSerializer = this.valueTypeSerializer;
        int index = 0;
        Object obj = null;
        while (index < length) {
            try {
                obj = value[index];
                if (obj == null) {
                    provider.E(jgen);
                } else if (typeSerializer == null) {
                    ser.f(obj, jgen, provider);
                } else {
                    ser.g(obj, jgen, provider, typeSerializer);
                }
                // Because index advances only after a successful write, it still points at the
                // failing element when the catch runs.
                index++;
                continue;
            } catch (Exception ex) {
                s(provider, ex, obj, index);
            }
            // This is reached only after a caught exception has been passed to s, so the loop ends
            // at the first failure.
            break;
        }
    }

    /**
     * Works like the plain per-class path, except that every non-null element is written through g
     * with valueTypeSerializer.
     */
    public void serializeWithValueTypeSerializer(Object[] value, JsonGenerator jgen, SerializerProvider provider) {
        int length = value.length;
        TypeSerializer typeSerializer = this.valueTypeSerializer;
        int index = 0;
        Object obj = null;
        try {
            PropertySerializerMap serializerMap = this.dynamicSerializers;
            for (; index < length; index++) {
                obj = value[index];
                if (obj == null) {
                    provider.E(jgen);
                } else {
                    Class cls = obj.getClass();
                    JsonSerializer find = serializerMap.h(cls);
                    if (find == null) {
                        find = findValueSerializer(serializerMap, cls, provider);
                    }
                    find.g(obj, jgen, provider, typeSerializer);
                }
            }
        } catch (Exception ex) {
            s(provider, ex, obj, index);
        }
    }

    @Override
    public ContainerSerializer u(TypeSerializer vts) {
        return new ObjectArraySerializer(elementType, staticTyping, vts, elementSerializer);
    }

    public ObjectArraySerializer withResolved(BeanProperty property, TypeSerializer vts, JsonSerializer elementSerializer, Boolean unwrapSingle) {
        // Returns this when all four inputs are the same references as the current state.
        // Otherwise it builds a copy through the five-argument constructor, which also starts a
        // fresh per-class map.
        if (this.elementSerializer == elementSerializer && this.valueTypeSerializer == vts && e == property && f == unwrapSingle) {
            return this;
        }
        return new ObjectArraySerializer(this, property, vts, elementSerializer, unwrapSingle);
    }

    @Override
    public JsonSerializer y(BeanProperty property, Boolean unwrapSingle) {
        // Unlike withResolved, this always makes a new instance and keeps the current type and
        // element serializers.
        return new ObjectArraySerializer(this, property, this.valueTypeSerializer, this.elementSerializer, unwrapSingle);
    }

    @Override
    public JsonSerializer b(SerializerProvider ctxt, BeanProperty property) {
        JsonSerializer findContentSerializer;
        Boolean bool = null;
        TypeSerializer typeSerializer = this.valueTypeSerializer;
        if (typeSerializer != null) {
            typeSerializer = typeSerializer.a(property);
        }
        if (property != null) {
            AnnotatedMember member = property.a();
            AnnotationIntrospector intr = ctxt.V();
            if (member != null) {
                // A non-null result from intr.g is turned into a serializer by ctxt.r0; if there
                // is no property, no member or no result, the declared serializer stays null.
                Object obj = intr.g(member);
                if (obj != null) {
                    findContentSerializer = ctxt.r0(member, obj);
                } else {
                    findContentSerializer = null;
                }
            } else {
                findContentSerializer = null;
            }
        } else {
            findContentSerializer = null;
        }
        JsonFormat.Value format = p(ctxt, property, c());
        if (format != null) {
            // bool stays null when there is no format, so serializeArray then falls back to the
            // provider's feature check.
            bool = format.d(JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
        }
        JsonSerializer contentSerializer = m(ctxt, property, findContentSerializer == null ? this.elementSerializer : findContentSerializer);
        if (contentSerializer == null) {
            JavaType type = this.elementType;
            // With static typing the serializer can be resolved once up front.
            if (type != null && staticTyping && !type.H()) {
                contentSerializer = ctxt.T(this.elementType, property);
            }
        }
        return withResolved(property, typeSerializer, contentSerializer, bool);
    }

    @Override
    public boolean d(SerializerProvider provider, Object value) {
        // These four overrides cast to Object[], so any other value type throws
        // ClassCastException.
        return isEmptyArray(provider, (Object[]) value);
    }

    @Override
    public boolean v(Object value) {
        return hasSingleElement((Object[]) value);
    }

    @Override
    public void f(Object value, JsonGenerator jgen, SerializerProvider provider) {
        serializeArray((Object[]) value, jgen, provider);
    }

    @Override
    public void z(Object value, JsonGenerator jgen, SerializerProvider provider) {
        // Writes only the elements and skips serializeArray's single-element check and its M1/l1
        // calls.
        serializeElements((Object[]) value, jgen, provider);
    }

    /**
     * This copy takes vts as its type serializer and shares src's dynamicSerializers map instead
     * of starting a new one.
     */
    public ObjectArraySerializer(ObjectArraySerializer src, TypeSerializer vts) {
        super(src);
        this.elementType = src.elementType;
        this.valueTypeSerializer = vts;
        this.staticTyping = src.staticTyping;
        this.dynamicSerializers = src.dynamicSerializers;
        this.elementSerializer = src.elementSerializer;
    }

    public ObjectArraySerializer(ObjectArraySerializer src, BeanProperty property, TypeSerializer vts, JsonSerializer elementSerializer, Boolean unwrapSingle) {
        super(src, property, unwrapSingle);
        this.elementType = src.elementType;
        this.valueTypeSerializer = vts;
        this.staticTyping = src.staticTyping;
        // A resolved copy may carry a different element or type serializer, so it starts from
        // PropertySerializerMap.a() rather than sharing src's map.
        this.dynamicSerializers = PropertySerializerMap.a();
        this.elementSerializer = elementSerializer;
    }
}
