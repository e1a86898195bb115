/*
 * Shifts input timestamps onto a continuous output timeline by adding one offset, fixed by the
 * first adjustment after construction or reset. Long.MIN_VALUE + 1 marks an unset value
 * throughout, and every instance method is synchronized on the object. The wrap methods first
 * unwrap a 33-bit tick count relative to the last input, then convert ticks to microseconds before
 * the shared adjustTimestamp step.
 */
package app.core;

public final class TimestampAdjuster2 {
   public long lastAdjustedPts;
   public long lastPts;
   /**
    * Read only when lastPts is Long.MAX_VALUE - 1; the first adjustment then takes its base from
    * the calling thread's value.
    */
   public final ThreadLocal<Long> threadValue = new ThreadLocal();
   public long timestampOffset;

   public TimestampAdjuster2(long firstSampleTimestampUs) {
      this.reset(firstSampleTimestampUs);
   }

   public final synchronized long getLastTimestampUs() {
      long first = this.lastPts;
      // Long.MAX_VALUE and Long.MAX_VALUE - 1 select special cases in reset and adjustTimestamp
      // rather than real timestamps, so both read as unset.
      return first != Long.MAX_VALUE && first != 9223372036854775806L ? first : -9223372036854775807L;
   }

   public final synchronized long adjustTimestamp(long pts) {
      long result = -9223372036854775807L;
      if (pts == -9223372036854775807L) {
         return result;
      } else {
         if (!this.isInitialized()) {
            long base = this.lastPts;
            // In shared mode the base timestamp comes from the current thread.
            if (base == 9223372036854775806L) {
               base = (Long)Assertions.checkNotNull(this.threadValue.get());
            }

            // Maps this first pts onto the base: base 1000 and pts 400 give offset 600 and output
            // 1000; notifyAll wakes any thread waiting on this object.
            this.timestampOffset = base - pts;
            this.notifyAll();
         }

         result = pts + this.timestampOffset;
         // The raw input, not the output, is kept, so the wrap methods compare ticks on the input
         // scale and getCurrentTimestamp adds the offset back.
         this.lastAdjustedPts = pts;
         return result;
      }
   }

   // Chooses the 33-bit wrap of pts closest to the last adjusted timestamp.
   public final synchronized long adjustToNearestWrap(long pts) {
      if (pts == -9223372036854775807L) {
         return -9223372036854775807L;
      } else {
         long lastAdjusted = this.lastAdjustedPts;
         if (lastAdjusted != -9223372036854775807L) {
            long lastTicks = usToTicks(lastAdjusted);
            // Adding 2^32, half a cycle, rounds to the nearest cycle. Example: lastTicks
            // 8589934692 gives wrapCount 1; pts 8589934500 yields candidates 8589934500 and
            // 17179869092, and the first, 192 away, wins.
            long wrapCount = (4294967296L + lastTicks) / 8589934592L;
            long prevCycleTimestamp = (wrapCount - 1L) * 8589934592L + pts;
            pts += wrapCount * 8589934592L;
            if (Math.abs(prevCycleTimestamp - lastTicks) < Math.abs(pts - lastTicks)) {
               pts = prevCycleTimestamp;
            }
         }

         return this.adjustTimestamp(ticksToUs(pts));
      }
   }

   // Chooses the first 33-bit wrap of pts that is not before the last adjusted timestamp.
   public final synchronized long adjustToNextWrap(long pts) {
      if (pts == -9223372036854775807L) {
         return -9223372036854775807L;
      } else {
         long lastAdjusted = this.lastAdjustedPts;
         if (lastAdjusted != -9223372036854775807L) {
            long lastTicks = usToTicks(lastAdjusted);
            long wrapCount = lastTicks / 8589934592L;
            long sameCycleTimestamp = wrapCount * 8589934592L + pts;
            pts += (wrapCount + 1L) * 8589934592L;
            // With lastTicks 8589934692, pts 50 lands at 8589934642, which is behind it, so
            // 17179869234 is used.
            if (sameCycleTimestamp >= lastTicks) {
               pts = sameCycleTimestamp;
            }
         }

         return this.adjustTimestamp(ticksToUs(pts));
      }
   }

   public final synchronized long getCurrentTimestamp() {
      long result;
      if (this.lastAdjustedPts != -9223372036854775807L) {
         result = this.lastAdjustedPts + this.timestampOffset;
      } else {
         result = this.getLastTimestampUs();
      }

      return result;
   }

   public final synchronized long getTimestampOffset() {
      return this.timestampOffset;
   }

   public final synchronized boolean isInitialized() {
      boolean initialized;
      if (this.timestampOffset != -9223372036854775807L) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   public final synchronized void reset(long firstSampleTimestampUs) {
      this.lastPts = firstSampleTimestampUs;
      long offset;
      // Long.MAX_VALUE sets offset 0, so the instance counts as initialized and outputs equal
      // inputs; any other value leaves the offset unset until the first adjustment.
      if (firstSampleTimestampUs == Long.MAX_VALUE) {
         offset = 0L;
      } else {
         offset = -9223372036854775807L;
      }

      this.timestampOffset = offset;
      this.lastAdjustedPts = -9223372036854775807L;
   }

   public static final long ticksToUs(long ticks) {
      return ticks * 1000000L / 90000L;
   }

   public static final long usToTicks(long us) {
      return 90000L * us / 1000000L;
   }
}
