/*
 * Holds a source reference and a state object that the constructor builds once from q58.j applied
 * to a ky3 value.
 */
package app.core;

import app.core.br5;
import app.core.ky3;
import app.core.q58;
import app.core.qk;

public final class MutableStateHolder implements qk {

    public final br5 state;

    public MutableStateHolder(StateSource source) {
        this.source = source;
        this.state = q58.j(ky3.b(ky3.b.a()), null, 2, null);
    }

    public final br5 getState() {
        return this.state;
    }
    public StateSource source;
}
