/*
 * Stores one ff6 given at construction; invoke casts its argument to ff6.a and passes it, that
 * stored value, ay3.b.a() and 0.0f to ff6.a.n.
 */
package app.core;

public final class f04$a extends pk4 implements qb3 {
    public final ff6 val$c;

    public f04$a(ff6 placeable) {
        super(1);
        this.val$c = placeable;
    }

    public final void a(ff6.a $this$layout) {
        ff6.a.n($this$layout, val$c, ay3.b.a(), 0.0f, 2, null);
    }

    @Override
    public Object invoke(Object p1) {
        a((ff6.a) p1);
        return jf9.a;
    }
}
