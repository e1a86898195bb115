package app.core;

import android.os.SystemClock;

/** A [TimeProvider] that is based on the system clock. */
public class SystemClockTimeSource implements TimeProvider {

  /**
   * Milliseconds since boot, counting deep sleep. Wall-clock changes do not affect it.
   */
  @Override
  public long currentTime() {
    return SystemClock.elapsedRealtime();
  }
}
