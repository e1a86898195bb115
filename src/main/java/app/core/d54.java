/*
 * Exposes an annotation's value arguments as a map. The constructor stores the result of c.e().h
 * for a c54 bound to this in g, and j() reads it through ng8.a with the property reference in
 * h[0].
 */
package app.core;

import java.util.Map;

public final class d54 extends a34 {
    public static final ie4[] h = {r77.i(new ws6(r77.b(d54.class), "allValueArguments",
            "getAllValueArguments()Ljava/util/Map;"))};
    public final zy5 g;

    public d54(w24 annotation, oo4 c) {
        super(c, annotation, pc8.a.H);
        g = c.e().h(new c54(this));
    }

    public static Map f(d54 descriptor) {
        return g(descriptor);
    }

    /**
     * An f34 or b44 argument becomes a one-entry map keyed by b34.a_4.d(). Any other argument, or
     * a null value from e34, falls back to t25.i().
     */
    public static final Map g(d54 descriptor) {
        x24 argument = descriptor.b();
        boolean isArray = argument instanceof f34;
        Map map = null;
        e61 value;
        if (isArray) {
            value = e34.a_4.d(((f34) descriptor.b()).e());
        } else if (argument instanceof b44) {
            value = e34.a_4.d(is0.e(descriptor.b()));
        } else {
            value = null;
        }
        if (value != null) {
            map = s25.f(o89.a(b34.a_4.d(), value));
        }
        return map == null ? t25.i() : map;
    }

    @Override
    public Map j() {
        return (Map) ng8.a(g, this, h[0]);
    }
}
