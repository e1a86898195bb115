/*
 * Base state carrying a start time, step counter and finished flag; reset clears all three after
 * the parent's reset, and subclasses define advance.
 */
package app.core;

public abstract class TimedStateBase extends BaseState {
   public long startTime;
   public int step;
   public boolean finished;

   @Override
   public void reset() {
      super.reset();
      this.startTime = 0L;
      this.step = 0;
      this.finished = false;
   }

   public abstract void advance();

   public interface StateListener {
      void onStateChanged(TimedStateBase state);
   }
}
