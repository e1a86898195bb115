/*
 * Reads the current time in milliseconds through the replaceable static currentTime function,
 * which starts as SystemClockFunction.INSTANCE.
 */
package app.core;
import kotlin.jvm.functions.Function0;

public final class Clock {
   public static final Clock INSTANCE = new Clock();
   public static Function0 currentTime;

   private Clock() {
   }

   public final long getCurrentTimeMillis() {
      return ((Number)currentTime.invoke()).longValue();
   }

   static {
      currentTime = SystemClockFunction.INSTANCE;
   }
}
