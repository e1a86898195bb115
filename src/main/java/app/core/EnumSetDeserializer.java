/*
 * Jackson deserializer that reads an EnumSet from a JSON array or, when unwrapping is allowed,
 * from a single value. createContextual resolves the element deserializer, the null-value provider
 * and the single-value setting per property, then returns a copy through withResolved. deserialize
 * starts from an empty set, while the three-argument form adds into an existing set, matching
 * supportsUpdate returning TRUE. Both paths branch on whether the current token starts an array
 * and share readSingleInto and readArrayInto.
 */
package app.core;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.EnumSet;

public class EnumSetDeserializer
    extends StdDeserializer
    implements ContextualDeserializer
{
    /**
     * Fully resolved type of enumeration for which values are deserialized
     */
    public final JavaType _javaType;

    /**
     * Enumeration class that values of this set have
     */
    public final Class<Enum> _enumClass;

    /**
     * Handler used for individual elements
     */
    public ValueDeserializer<Enum> _enumDeserializer;

    /**
     * TRUE or FALSE comes from a per-property format setting; null means defer to the context's
     * ACCEPT_SINGLE_VALUE_AS_ARRAY feature.
     */
    public final Boolean _unwrapSingle;
    
    public final NullValueProvider _nullProvider;

    /**
     * Derived from the null provider; when true, JSON nulls inside an array are dropped instead of
     * resolved.
     */
    public final boolean _skipNullValues;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    @SuppressWarnings("unchecked")
    public EnumSetDeserializer(JavaType enumType, ValueDeserializer<?> deser)
    {
        super(EnumSet.class);

        _javaType = enumType;
        _enumClass = (Class<Enum>) enumType.getRawClass();
        // Rejects any type whose raw class is not an enum, since createEmptySet later needs an
        // enum class for EnumSet.noneOf.
        if (!ClassUtil.isEnumType(_enumClass)) {
            throw new IllegalArgumentException("Type "+enumType+" not Java Enum type");
        }
        _enumDeserializer = (ValueDeserializer<Enum>) deser;
        _unwrapSingle = null;
        // These stay unset here; a resolved copy built by createContextual can carry them.
        _nullProvider = null;
        _skipNullValues = false;
    }

    @Deprecated
    public EnumSetDeserializer(EnumSetDeserializer base,
            ValueDeserializer<?> deser, Boolean unwrapSingle) {
        this(base, deser, base._nullProvider, unwrapSingle);
    }

    @SuppressWarnings("unchecked")
    public EnumSetDeserializer(EnumSetDeserializer base,
            ValueDeserializer<?> deser, NullValueProvider nuller, Boolean unwrapSingle)
    {
        super(base);
        _javaType = base._javaType;
        _enumClass = base._enumClass;
        _enumDeserializer = (ValueDeserializer<Enum>) deser;
        _nullProvider = nuller;
        _skipNullValues = NullsProviderUtil.isSkipNullValue(nuller);
        _unwrapSingle = unwrapSingle;
    }

    /*
    /**********************************************************************
    /* Deserializer API
    /**********************************************************************
     */

    @Override
    public boolean isCachable() { return _javaType.getContentType() == null; }

    /**
     * DYNAMIC because getEmptyValue builds a new mutable set on every call, so one empty value
     * must not be shared.
     */
    @Override
    public AccessPattern getAccessPattern() { return AccessPattern.DYNAMIC; }

    @Override
    public Object getEmptyValue(DeserializationContext ctxt) {
        return createEmptySet();
    }

    @Override
    public Boolean supportsUpdate(DeserializationConfig config) {
        return Boolean.TRUE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ValueDeserializer<?> createContextual(DeserializationContext ctxt,
            BeanProperty property)
    {
        ValueDeserializer<?> deser = _enumDeserializer;
        // Looks up the ACCEPT_SINGLE_VALUE_AS_ARRAY format feature for this property; the result
        // is null when the property does not set it.
        final Boolean unwrapSingle = findFormatFeature(ctxt, property, EnumSet.class,
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY);

        // With no element deserializer yet, one is found for the type; an existing one is
        // contextualized for this property instead.
        ValueDeserializer<?> valueDeser = (deser == null)
                ? ctxt.findContextualValueDeserializer(_javaType, property)
                : ctxt.handleSecondaryContextualization(deser, property, _javaType);
        final NullValueProvider nuller = findValueNullProvider(ctxt, property, valueDeser);
        return withResolved(valueDeser, nuller, unwrapSingle);
    }

    /**
     * Builds a copy carrying the given element deserializer, null provider and unwrap setting,
     * while the type and enum class come from this instance.
     */
    public EnumSetDeserializer withResolved(ValueDeserializer<?> deser,
            NullValueProvider nuller, Boolean unwrapSingle)
    {
        if ((_unwrapSingle == unwrapSingle) && (_enumDeserializer == deser)
                && (_nullProvider == deser)) {
            return this;
        }
        return new EnumSetDeserializer(this, deser, nuller, unwrapSingle);
    }
    
    /*
    /**********************************************************************
    /* Deserialization
    /**********************************************************************
     */

    @SuppressWarnings("unchecked")
    @Override
    public EnumSet<?> deserialize(JsonParser p, DeserializationContext ctxt)
    {
        EnumSet result = createEmptySet();
        if (!p.isExpectedStartArrayToken()) {
            return readSingleInto(p, ctxt, result);
        }
        return readArrayInto(p, ctxt, result);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt, Object old)
    {
        // Merging entry used when updating an existing value: elements are added to the given set
        // rather than replacing it.
        return deserializeIntoSet(p, ctxt, (EnumSet<?>) old);
    }

    @SuppressWarnings("unchecked")
    public EnumSet<?> deserializeIntoSet(JsonParser p, DeserializationContext ctxt,
            EnumSet result)
    {
        if (!p.isExpectedStartArrayToken()) {
            return readSingleInto(p, ctxt, result);
        }
        return readArrayInto(p, ctxt, result);
    }

    @Override
    public Object deserializeWithType(JsonParser p, DeserializationContext ctxt,
            TypeDeserializer typeDeserializer)
    {
        // Polymorphic type information is handled wholly by the type deserializer, which reads the
        // value from whatever token shape is present.
        return typeDeserializer.deserializeTypedFromAny(p, ctxt);
    }

    /*
    /**********************************************************************
    /* Overridable implementation methods
    /**********************************************************************
     */

    @SuppressWarnings("unchecked")
    public EnumSet readSingleInto(JsonParser p, DeserializationContext ctxt, EnumSet result)
    {
        try {
            Boolean unwrap = _unwrapSingle;

            // Accepts a scalar only when _unwrapSingle is TRUE, or when it is null and the context
            // enables ACCEPT_SINGLE_VALUE_AS_ARRAY. A FALSE setting rejects the scalar even if the
            // feature is on. Example: with _unwrapSingle null and the feature off, the call goes
            // to handleUnexpectedToken for EnumSet.
            if (!(unwrap == Boolean.TRUE) 
                    && (unwrap != null || !ctxt.isEnabled(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY))) {
                return (EnumSet<?>) ctxt.handleUnexpectedToken(EnumSet.class, p);
            }
            // NULL is never treated as an unwrapped array
            if (p.hasToken(JsonToken.VALUE_NULL)) {
                return (EnumSet<?>) ctxt.handleUnexpectedToken(_enumClass, p);
            }
            try {
                // A null result from the element deserializer adds nothing, so the set can stay
                // empty.
                Enum<?> value = _enumDeserializer.deserialize(p, ctxt);
                if (value != null) {
                    result.add(value);
                }
            } catch (Exception e) {
                // Failures are wrapped with the set as the reference and its current size as the
                // index, so the error message carries a path.
                throw JsonMappingException.wrapWithPath(e, result, result.size());
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    public final EnumSet readArrayInto(JsonParser p, DeserializationContext ctxt, EnumSet result)
    {
        try {
            Enum<?> value;
            try {
                // Reads the tokens after START_ARRAY until END_ARRAY. Each element is either a
                // null token or a value handed to the element deserializer.
                while (true) {
                    // First the common case:
                    JsonToken t = p.nextToken();
                    if (t == JsonToken.END_ARRAY) {
                        break;
                    }
                    if (t == JsonToken.VALUE_NULL) {
                        if (_skipNullValues) {
                            continue;
                        }
                        // A null token that is not skipped becomes whatever the null provider
                        // returns; if that is null, nothing is added below.
                        value = (Enum<?>) _nullProvider.getNullValue(ctxt);
                    } else {
                        value = _enumDeserializer.deserialize(p, ctxt);
                    }
                    // Null values are never added, and repeated enum constants collapse because
                    // the result is a set.
                    if (value != null) {
                        result.add(value);
                    }
                }
            } catch (Exception e) {
                throw JsonMappingException.wrapWithPath(e, result, result.size());
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final EnumSet createEmptySet() {
        // Builds a new, empty set typed to the enum class, so each call gives an independent
        // instance.
        return EnumSet.noneOf(_enumClass);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type exists only so callers can write throw sneakyThrow(t)
        // and the compiler accepts the statement.
        throw (T) thrown;
    }
}
