/*
 * Chooses a Selection and a duration for a composer and flags; Defaults offers helpers that decide
 * by ColorFactory.brightness.
 */
package app.core;

public interface PlaybackPolicy {

    Defaults DEFAULT = Defaults.INSTANCE;

    Selection getSelection(ComposerHandle composer, int flags);

    long getDuration(ComposerHandle composer, int flags);

    final class Defaults {

        public static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }

        public final Selection selectPolicy(long playTimeSeconds, boolean isLiveStream) {
            // Live streams get light above brightness 0.5 and dark otherwise; non-live input
            // always gets the standard selection.
            return isLiveStream
                    ? ColorFactory.brightness(playTimeSeconds) > 0.5 ? Selections.light() : Selections.dark() : Selections.standard();
        }

        public final long adjustTime(long time, boolean isLiveStream) {
            float progress = ColorFactory.brightness(time);
            // Non-live input with brightness below 0.5 becomes the fallback; every other case
            // returns time unchanged.
            return !isLiveStream && progress < 0.5 ? ColorValue.Companion.getFallback() : time;
        }
    }
}
