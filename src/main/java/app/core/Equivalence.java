/*
 * Strategy for comparing and hashing objects, either through equals and hashCode or by reference.
 * The final equivalent and hash methods deal with null and same-reference cases, so a subclass's
 * doEquivalent and doHash only ever see two distinct non-null references.
 */
package app.core;

import java.io.Serializable;

public abstract class Equivalence {

    public static final class Identity extends Equivalence implements Serializable {
        public static final Identity INSTANCE = new Identity();

        @Override
        public boolean doEquivalent(Object a, Object b) {
            // Returning false is enough here: equivalent has already answered true for a == b, so
            // two distinct references are never identical.
            return false;
        }

        @Override
        public int doHash(Object t) {
            return System.identityHashCode(t);
        }
    }

    public abstract boolean doEquivalent(Object a, Object b);

    public abstract int doHash(Object t);

    public static Equivalence equality() {
        return Equals.INSTANCE;
    }

    public static Equivalence identity() {
        return Identity.INSTANCE;
    }

    public final boolean equivalent(Object a, Object b) {
        return a == b || (a != null && b != null && doEquivalent(a, b));
    }

    public final int hash(Object t) {
        // Null hashes to 0 under every strategy.
        if (t == null) {
            return 0;
        }
        return doHash(t);
    }

    public static final class Equals extends Equivalence implements Serializable {
        public static final Equals INSTANCE = new Equals();

        @Override
        public boolean doEquivalent(Object a, Object b) {
            return a.equals(b);
        }

        @Override
        public int doHash(Object t) {
            return t.hashCode();
        }
    }
}
