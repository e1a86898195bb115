/*
 * Function0 returning System.currentTimeMillis() boxed as a Long; the super call records
 * System.currentTimeMillis as the referenced function, and Clock uses INSTANCE as its default time
 * source.
 */
package app.core;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SystemClockFunction extends FunctionReferenceImpl implements Function0 {
   public static final SystemClockFunction INSTANCE = new SystemClockFunction();

   public SystemClockFunction() {
      super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
   }

   @Override
   public final Long invoke() {
      return System.currentTimeMillis();
   }
}
