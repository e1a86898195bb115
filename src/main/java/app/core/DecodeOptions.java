/*
 * Holds a map from option keys to values and falls back to the key's c() result when a key is
 * unset. a feeds every stored key and value into a MessageDigest through the key's g method.
 * Equality and hashing depend on the map alone, so two instances with the same entries compare
 * equal.
 */
package app.core;

import java.security.MessageDigest;

import app.core.ot;
import app.core.uf0;
import app.core.v56;
import app.core.vf4;

public final class DecodeOptions implements vf4 {

    public final ot values = new uf0();

    public static void updateEntry(v56 option, Object obj, MessageDigest messageDigest) {
        option.g(obj, messageDigest);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Entries are visited by index in the map's own order, and each key is handed its value
        // and the digest.
        for (int i = 0; i < values.size(); i++) {
            updateEntry((v56) values.g(i), values.l(i), messageDigest);
        }
    }

    public Object getValue(v56 option) {
        return values.containsKey(option) ? values.get(option) : option.c();
    }

    /**
     * Entries from options are added to this map; how clashing keys are resolved depends on the
     * map's i method.
     */
    public void putAll(DecodeOptions options) {
        values.i(options.values);
    }

    public DecodeOptions set(v56 option, Object value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DecodeOptions) {
            DecodeOptions other = (DecodeOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
