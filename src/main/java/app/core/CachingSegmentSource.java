package app.core;

import android.util.SparseArray;

/**
 * Caches Segment
 */
public final class CachingSegmentSource implements SegmentSource {
    public final SegmentSource delegate;
    /**
     * Holds only type-3 segments, keyed by track id.
     */
    public final SparseArray<CachedSegment> cache;
    public final SegmentParser.Pool pool;

  /**
   * Instantiates a new Caching segment source.
   *
   * @param delegate the delegate
   * @param pool the pool
   */
  public CachingSegmentSource(SegmentSource delegate,
        SegmentParser.Pool pool) {
      this.delegate = delegate;
      this.pool = pool;
      cache = new SparseArray<>();
    }

  /**
   * Release all.
   */
  public void releaseAll() {
      for (int i = 0; i < cache.size(); i++) {
        cache.valueAt(i).release();
      }
    }

  /**
   * Flush.
   */
  @Override
    public void flush() {
      delegate.flush();
    }

  /**
   * Returns the segment for a track; segments of type 3 are wrapped and cached per track.
   *
   * @param track the track
   * @param type the type
   *
   * @return the segment
   */
  @Override
    public Segment obtainSegment(int track, int type) {
      // Other segment types are not cached and come straight from the delegate on each call.
      if (type != 3) {
        return delegate.obtainSegment(track, type);
      }
      CachedSegment existing = cache.get(track);
      if (existing != null) {
        return existing;
      }
      // A track's first type-3 request asks the delegate once; later requests return the same
      // wrapper.
      CachedSegment cached = new CachedSegment(
					delegate.obtainSegment(track, type), pool);
      cache.put(track, cached);
      return cached;
    }

  /**
   * Sets metadata.
   *
   * @param format the format
   */
  @Override
    public void setMetadata(FormatInfo format) {
      delegate.setMetadata(format);
    }
}
