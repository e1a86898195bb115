/*
 * Abstract writer for a value extracted from a bean, built on the Jackson databind types it
 * imports. Subclasses test whether the value is present (y), extract it for emptiness checks (w)
 * and for writing (x), and build configured copies (A and B). b merges the contextual handler, the
 * handler in i and the property's inclusion rule into a copy; d decides emptiness from p and t; f
 * and g write the content and look up a handler for each runtime class through u when i is null.
 */
package o;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.RuntimeJsonMappingException;

public abstract class y57 extends yf8 implements va1 {
    /**
     * Marker kept in p meaning the content's own handler decides emptiness; d tests p against it
     * by identity, not equals.
     */
    public static final Object J = p74.a.NON_EMPTY;
    public final g54 e;
    public final j70 f;
    public final xb9 g;
    public final p84 i;
    public final zr5 j;
    public final Object p;
    public final boolean t;
    /**
     * Reassigned with the result of at6.g whenever u resolves a new class; transient, and each
     * copy starts from at6.a().
     */
    public transient at6 serializerCache;

    /**
     * f, j and p start null and t starts false; only the copy constructor carries the property, j
     * and suppression settings.
     */
    public y57(w57 referenceType, boolean staticTyping, xb9 valueTypeSerializer, p84 valueSerializer) {
        super(referenceType);
        e = referenceType.a();
        f = null;
        g = valueTypeSerializer;
        i = valueSerializer;
        j = null;
        p = null;
        t = false;
        serializerCache = at6.a();
    }

    @Override
    public p84 b(hv7 provider, j70 property) {
        xb9 typeSerializer = g;
        if (typeSerializer != null) {
            typeSerializer = typeSerializer.a(property);
        }
        // l is tried first; only when it gives null does the method fall back to i, or look one up
        // for e when z allows choosing statically.
        p84 serializer = l(provider, property);
        if (serializer == null) {
            serializer = i;
            if (serializer == null) {
                if (z(provider, property, e)) {
                    serializer = v(provider, e, property);
                }
            } else {
                serializer = provider.f0(serializer, property);
            }
        }
        y57 result;
        // This instance is reused when nothing changed, so repeated resolution makes no new copy.
        if (f == property && g == typeSerializer && i == serializer) {
            result = this;
        } else {
            result = B(property, typeSerializer, serializer, j);
        }
        if (property != null) {
            // For example, NON_EMPTY sets suppressed to J and keeps nulls suppressed, while any
            // value reaching the default branch clears both, so null content gets written.
            p74.b inclusion = property.c(provider.l(), c());
            if (inclusion != null) {
                p74.a include = inclusion.f();
                if (include != p74.a.USE_DEFAULTS) {
                    // Works out which content values the inclusion setting suppresses.
                    boolean suppressNulls = true;
                    Object suppressed;
                    switch (include) {
                        case NON_DEFAULT:
                            suppressed = t70.a(e);
                            // An array default goes through ht.b, since d compares p with equals
                            // and arrays compare by identity.
                            if (suppressed != null && suppressed.getClass().isArray()) {
                                suppressed = ht.b(suppressed);
                            }
                            break;
                        case NON_ABSENT:
                            suppressed = null;
                            // Content is checked only when e.c() is true; otherwise only absent or
                            // null values are dropped.
                            if (e.c()) {
                                suppressed = J;
                            }
                            break;
                        case NON_EMPTY:
                            suppressed = J;
                            break;
                        case CUSTOM:
                            suppressed = provider.h0(null, inclusion.e());
                            // If the custom filter yields null, suppressNulls stays true;
                            // otherwise i0 decides whether nulls are suppressed too.
                            if (suppressed == null) {
                                break;
                            }
                            suppressNulls = provider.i0(suppressed);
                            break;
                        case NON_NULL:
                            suppressed = null;
                            break;
                        default:
                            suppressed = null;
                            suppressNulls = false;
                            break;
                    }
                    // A copy is made only when the suppression settings differ from p and t.
                    if (p != suppressed || t != suppressNulls) {
                        result = result.A(suppressed, suppressNulls);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean d(hv7 provider, Object bean) {
        // An absent value is always empty; null content is empty only when t is set, and with p
        // null any non-null content is non-empty.
        if (!y(bean)) {
            return true;
        }
        Object value = w(bean);
        if (value == null) {
            return t;
        }
        if (p == null) {
            return false;
        }
        p84 serializer = i;
        if (serializer == null) {
            try {
                if (false) {
                    throw (JsonMappingException) null;
                }
                serializer = u(provider, value.getClass());
            } catch (JsonMappingException exception) {
                // Rethrown unchecked because d declares no checked exception.
                throw new RuntimeJsonMappingException(exception);
            }
        }
        Object suppressed = p;
        // With p equal to J the content handler's own d decides; any other p marks the content
        // empty only when it equals p.
        if (suppressed == J) {
            return serializer.d(provider, value);
        }
        return suppressed.equals(value);
    }

    @Override
    public boolean e() {
        // True when j is set, which also makes f and g write nothing for null content.
        return j != null;
    }

    @Override
    public void f(Object bean, h74 gen, hv7 provider) {
        Object value = x(bean);
        if (value == null) {
            // Null content is written as null through provider.E unless j is set, in which case
            // nothing is written.
            if (j == null) {
                provider.E(gen);
            }
            return;
        }
        p84 serializer = i;
        if (serializer == null) {
            serializer = u(provider, value.getClass());
        }
        xb9 typeSerializer = g;
        // When g is set, type information is written alongside the content through the handler's g
        // method.
        if (typeSerializer != null) {
            serializer.g(value, gen, provider, typeSerializer);
        } else {
            serializer.f(value, gen, provider);
        }
    }

    @Override
    public void g(Object bean, h74 gen, hv7 provider, xb9 typeSerializer) {
        Object value = x(bean);
        if (value == null) {
            if (j == null) {
                provider.E(gen);
            }
            return;
        }
        p84 serializer = i;
        (serializer == null ? u(provider, value.getClass()) : serializer).g(value, gen, provider, typeSerializer);
    }

    @Override
    public p84 h(zr5 transformer) {
        // The handler in i is transformed first and then j is combined with the incoming
        // transformer via zr5.a; this instance is returned only when both end up unchanged.
        p84 serializer = i;
        if (serializer != null) {
            serializer = serializer.h(transformer);
        }
        zr5 unwrapper = j;
        if (unwrapper != null) {
            transformer = zr5.a(transformer, unwrapper);
        }
        if (i == serializer && j == transformer) {
            return this;
        }
        return B(f, g, serializer, transformer);
    }

    // Finds the serializer for a runtime class and caches it per class.
    public final p84 u(hv7 provider, Class cls) {
        p84 serializer = serializerCache.h(cls);
        if (serializer == null) {
            p84 found;
            // When e.w() is true the lookup uses a type built from e and the runtime class via
            // provider.i; otherwise it uses the class alone.
            if (e.w()) {
                found = provider.T(provider.i(e, cls), f);
            } else {
                found = provider.R(cls, f);
            }
            zr5 unwrapper = j;
            // j is applied before caching, so cached entries already carry it.
            serializer = unwrapper != null ? found.h(unwrapper) : found;
            serializerCache = serializerCache.g(cls, serializer);
        }
        return serializer;
    }

    public final p84 v(hv7 provider, g54 type, j70 property) {
        return provider.T(type, property);
    }

    /**
     * Returns true to pick the content handler statically: false when e.H(), true when e.F() or
     * e.O(), then a STATIC or DYNAMIC answer from the introspector for property.a(), and otherwise
     * the USE_STATIC_TYPING feature.
     */
    public boolean z(hv7 provider, j70 property, g54 type) {
        if (type.H()) {
            return false;
        }
        if (type.F()) {
            return true;
        }
        if (type.O()) {
            return true;
        }
        wm introspector = provider.V();
        if (introspector != null && property != null && property.a() != null) {
            o84.b typing = introspector.T(property.a());
            if (typing == o84.b.STATIC) {
                return true;
            }
            if (typing == o84.b.DYNAMIC) {
                return false;
            }
        }
        return provider.j0(l25.USE_STATIC_TYPING);
    }

    /**
     * Shares e with base but starts an empty cache, because cached entries carry the old j applied
     * in u.
     */
    public y57(y57 base, j70 property, xb9 valueTypeSerializer, p84 valueSerializer, zr5 unwrapper, Object suppressableValue, boolean suppressNulls) {
        super(base);
        e = base.e;
        serializerCache = at6.a();
        f = property;
        g = valueTypeSerializer;
        i = valueSerializer;
        j = unwrapper;
        p = suppressableValue;
        t = suppressNulls;
    }

    /**
     * A returns a copy with new p and t; B returns a copy with new f, g, i and j.
     */
    public abstract y57 A(Object p0, boolean p1);

    public abstract y57 B(j70 p0, xb9 p1, p84 p2, zr5 p3);

    public abstract Object w(Object p0);

    public abstract Object x(Object p0);

    public abstract boolean y(Object p0);
}
