/*
 * A value object for one rotary scroll input, holding vertical and horizontal pixel amounts, the
 * event uptime and the source device id.
 */
package app.core;

public final class RotaryScrollEvent {
    public final int deviceId;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final float verticalScrollPixels;

    public RotaryScrollEvent(float verticalScrollPixels2, float horizontalScrollPixels2, long uptimeMillis2, int deviceId2) {
        this.verticalScrollPixels = verticalScrollPixels2;
        this.horizontalScrollPixels = horizontalScrollPixels2;
        this.uptimeMillis = uptimeMillis2;
        this.deviceId = deviceId2;
    }

    /**
     * Equal only to another RotaryScrollEvent whose four fields all match, with the floats
     * compared using ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RotaryScrollEvent) {
            RotaryScrollEvent rotaryScrollEvent = (RotaryScrollEvent) obj;
            if (rotaryScrollEvent.verticalScrollPixels == this.verticalScrollPixels && rotaryScrollEvent.horizontalScrollPixels == this.horizontalScrollPixels && rotaryScrollEvent.uptimeMillis == this.uptimeMillis && rotaryScrollEvent.deviceId == this.deviceId) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines vertical, horizontal, uptime and device id in that order with the usual
        // multiply-by-31 fold.
        return (((((Float.hashCode(this.verticalScrollPixels) * 31) + Float.hashCode(this.horizontalScrollPixels)) * 31) + Long.hashCode(this.uptimeMillis)) * 31) + Integer.hashCode(this.deviceId);
    }

    @Override
    public String toString() {
        // Separators are commas without spaces, for example
        // RotaryScrollEvent(verticalScrollPixels=1.5,horizontalScrollPixels=0.0,uptimeMillis=10,deviceId=3).
        return "RotaryScrollEvent(verticalScrollPixels=" + this.verticalScrollPixels + ",horizontalScrollPixels=" + this.horizontalScrollPixels + ",uptimeMillis=" + this.uptimeMillis + ",deviceId=" + this.deviceId + ')';
    }
}
