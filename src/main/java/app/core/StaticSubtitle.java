/*
 * Holds a fixed subtitle as two parallel lists: eventTimesUs, which the binary searches require to
 * be sorted, and cues, where entry i holds the cues shown from event i onward. cues needs an entry
 * for every event time.
 */
package app.core;
import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
   public final List cues;
   public final List eventTimesUs;

   @Override
   public int getEventTimeCount() {
      return eventTimesUs.size();
   }

   public StaticSubtitle(List<List<androidx.media3.common.text.Cue>> cues, List<Long> eventTimesUs) {
      this.cues = cues;
      this.eventTimesUs = eventTimesUs;
   }

   @Override
   public int getNextEventTimeIndex(long timeUs) {
      // Example: with times [0, 100], timeUs 50 gives 1, while timeUs 100 gives 2, which equals
      // the size, so -1 is returned.
      int index = androidx.media3.common.util.Util.binarySearchCeil(this.eventTimesUs, timeUs, false, false);
      return index < this.eventTimesUs.size() ? index : -1;
   }

   @Override
   public long getEventTime(int index) {
      androidx.media3.common.util.Assertions.checkArgument(index >= 0);
      androidx.media3.common.util.Assertions.checkArgument(index < this.eventTimesUs.size());
      return ((Long)this.eventTimesUs.get(index)).longValue();
   }

   @Override
   public List getCues(long timeUs) {
      // Example: with times [0, 100], timeUs 100 gives index 1, and timeUs -5 gives -1, so an
      // empty list is returned.
      int index = androidx.media3.common.util.Util.binarySearchFloor(this.eventTimesUs, timeUs, true, false);
      return index == -1 ? Collections.emptyList() : (List)this.cues.get(index);
   }
}
