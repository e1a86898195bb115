package app.core;

/**
 * Default time source for Clock. invoke returns System.currentTimeMillis boxed as a Long.
 */
public final class SystemClockFunction extends FunctionReference implements Action0 {
   public static final SystemClockFunction INSTANCE = new SystemClockFunction();

   public SystemClockFunction() {
      super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
   }

   @Override
   public final Long invoke() {
      return System.currentTimeMillis();
   }
}
