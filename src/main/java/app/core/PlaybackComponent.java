/*
 * Abstract playback stage that holds a SpatialNode state. Subclasses supply process and release,
 * and isEnded and isInitialized return false unless overridden.
 */
package app.core;

public abstract class PlaybackComponent {
    public SpatialNode state;

    public final SpatialNode getState() {
        return state;
    }

    public boolean isEnded() {
        return false;
    }

    public boolean isInitialized() {
        return false;
    }

    public abstract void process(TaskSnapshot snapshot, LoadStage media, long position);


    public abstract void release();

    public final void setState(SpatialNode state) {
        this.state = state;
    }
}
