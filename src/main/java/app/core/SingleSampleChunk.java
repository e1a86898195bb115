/*
 * Chunk over a single format id, passed to the base class as a one-element array, with extra flags
 * and data; the shorter constructors default trackType and flags to 0 and data to null, and
 * priority is 0.
 */
package app.core;

public final class SingleSampleChunk extends BaseChunk {
    public final int flags;
    public final Object data;

    public SingleSampleChunk(TrackGroup source, int format) {
        this(source, format, 0);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    public SingleSampleChunk(TrackGroup source, int format, int trackType) {
        this(source, format, trackType, 0, null);
    }

    public SingleSampleChunk(TrackGroup source, int formatId, int trackType, int flags, Object data) {
        super(source, new int[]{formatId}, trackType);
        this.flags = flags;
        this.data = data;
    }
}
