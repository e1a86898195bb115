/*
 * Lets a subclass compute the constraints for a single measurable. In a, j2 turns the incoming
 * constraints into new ones, which are optionally combined with the incoming ones through l71.g
 * when k2 is true. The child is measured with U, and the resulting ff6 is reported through a55.i0
 * with its Q0 and E0 values and placed by an f04$a. F, q, r and w forward the size directly to the
 * measurable without consulting j2 or k2.
 */
package app.core;

public abstract class f04 extends androidx.compose.ui.e.c implements gm4 {
    public abstract long j2(a55 scope, w45 measurable, long lastConstraints);

    public abstract boolean k2();

    @Override
    public int F(c04 scope, a04 measurable, int size) {
        return measurable.w0(size);
    }

    @Override
    public int q(c04 scope, a04 measurable, int size) {
        return measurable.w(size);
    }

    @Override
    public int r(c04 scope, a04 measurable, int size) {
        return measurable.Q(size);
    }

    @Override
    public int w(c04 scope, a04 measurable, int size) {
        return measurable.R(size);
    }

    @Override
    public final z45 a(a55 measureScope, w45 measurable, long incoming) {
        // j2 receives the untouched incoming constraints; its result is the only input to
        // measuring when k2 is false.
        long incoming2 = j2(measureScope, measurable, incoming);
        // when k2() is set, the computed constraints are clamped to the incoming ones
        ff6 placeable = measurable.U(k2() ? l71.g(incoming, incoming2) : incoming2);
        // Placement is deferred into an f04$a, which keeps the placeable measured above and
        // positions it only when the layout callback runs.
        return a55.i0(measureScope, placeable.Q0(), placeable.E0(), null, new f04$a(placeable), 4, null);
    }
}
