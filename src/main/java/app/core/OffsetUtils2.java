/*
 * Packs the x and y of a Positioned value's point into one long through OffsetFactory.
 */
package app.core;

public abstract class OffsetUtils2 {

    public static final long packOffset(Positioned v) {
        return OffsetFactory.of(v.getPoint().getX(), v.getPoint().getY());
    }

}
