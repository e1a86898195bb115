/*
 * Mutable major, minor and patch numbers with getters and setters, and no checks on the values.
 */
package app.core;

public final class Version {
    public int major;
    public int minor;
    public int patch;

    /**
     * Arguments go in the order major, minor, patch. equals is not overridden, so two instances
     * with the same numbers compare unequal.
     */
    public Version(int i, int i2, int i3) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    public final int getPatch() {
        return this.patch;
    }

    public final void setMajor(int i) {
        this.major = i;
    }

    public final void setMinor(int i) {
        this.minor = i;
    }

    public final void setPatch(int i) {
        this.patch = i;
    }
}
