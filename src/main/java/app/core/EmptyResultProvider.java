/*
 * Singleton ResultSource whose getResult returns Results.empty(); the private constructor leaves
 * INSTANCE as the shared instance.
 */
package app.core;

import java.util.List;

public final class EmptyResultProvider implements ResultSource {
   public static final EmptyResultProvider INSTANCE = new EmptyResultProvider();

   private EmptyResultProvider() {
   }

   @Override
   public final Object getResult() {
      List defaults = ResultDefaults.list;
      return Results.empty();
   }
}
