/*
 * Abstract holder with no members; both constructors end in the private no-argument one.
 */
package app.core;

public abstract class Utilities {

    private Utilities() {
    }

    public Utilities(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

}
