/*
 * Holds two booleans that are set once in the constructor and can be read through the getters or
 * the public final fields.
 */
package app.core;

public final class FlagPair {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public FlagPair(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public final boolean getSecondFlag() {
        return this.secondFlag;
    }

    public final boolean getFirstFlag() {
        return this.firstFlag;
    }
}
