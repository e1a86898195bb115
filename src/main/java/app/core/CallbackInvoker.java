/*
 * Holds an mc.a callback and bu9 params; as an ov4.a, each invoke first passes the listener to
 * y09.a, then hands both stored values and a null third argument to xs1.T0.
 */
package app.core;

import app.core.bu9;
import app.core.mc;
import app.core.ov4;
import app.core.xs1;
import app.core.y09;

public final class CallbackInvoker implements ov4.a {
    public final mc.a callback;
    public final bu9 params;

    public CallbackInvoker(mc.a callback, bu9 params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void invoke(Object listener) {
        mc.a callback = this.callback;
        bu9 params = this.params;
        y09.a(listener);
        xs1.T0(callback, params, null);
    }
}
