package app.core;

/**
 * Track selection whose hooks onEnabled, onDisabled and onMuteChanged default to doing nothing.
 */
public interface AdaptiveTrackSelection extends TrackSelectionInfo {
  /**
   * A factory for creating {@link AdaptiveTrackSelection AdaptiveTrackSelections}.
   */
  interface Factory {

    /**
     * Creates new {@link AdaptiveTrackSelection AdaptiveTrackSelections} for {@code definitions}.
     *
     * @param definitions A {@link TrackDefinition} for each selection to be created.
     * @param bandwidthMeter A {@link BandwidthSource} passed on to the selections.
     * @param mediaPeriodId The media period id of the selections.
     * @param timeline The {@link MediaTimeline} of the selections.
     * @return The created selections.
     */
    AdaptiveTrackSelection[] createTrackSelections(
        TrackDefinition[] definitions,
        BandwidthSource bandwidthMeter,
        androidx.media3.exoplayer.source.l.b mediaPeriodId,
        MediaTimeline timeline);
  }

  /** A track selection definition. */
  final class TrackDefinition {
    /** The track group for which to create a track selection. */
    public final MediaTrackGroup track;
    /** The indices of the selected tracks in {@code track}. */
    public final int[] tracks;
    /** The type of the selection. */
    public final int trackType;

    /**
     * @param track The {@link MediaTrackGroup}.
     * @param tracks The indices of the selected tracks within the {@link MediaTrackGroup}.
     */
    public TrackDefinition(MediaTrackGroup track, int... tracks) {
      // Defaults the selection type to 0.
      this(track, tracks, /* type= */ 0);
    }

    /**
     * @param track The {@link MediaTrackGroup}.
     * @param tracks The indices of the selected tracks within the {@link MediaTrackGroup}.
     * @param trackType The type of the selection.
     */
    public TrackDefinition(MediaTrackGroup track, int[] tracks, int trackType) {
      // An empty tracks array is logged with an IllegalArgumentException as cause but not thrown;
      // the definition is still built with the empty array.
      if (tracks.length == 0) {
          Logger3.logErrorWithCause("ETSDefinition","Empty tracks are not allowed",new IllegalArgumentException());
      }
      this.track = track;
      // The array is stored as given, so later changes by the caller show through.
      this.tracks = tracks;
      this.trackType = trackType;
    }
  }
  default void onEnabled() {}

  default void onDisabled() {}

  default void onMuteChanged(boolean mute) {}

  void disable();

  void reset();

  int getType();

  void setPlaybackSpeed(float speed);

  TrackFormat getFormat();

  int getSelectedIndex();
}
