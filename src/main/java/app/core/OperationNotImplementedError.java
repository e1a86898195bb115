/*
 * Error that signals an unimplemented operation, with a default message when none is given.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class OperationNotImplementedError extends Error {
   public OperationNotImplementedError() {
      this(null, 1, null);
   }

   public OperationNotImplementedError(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }

   public OperationNotImplementedError(String message, int mask, DefaultConstructorMarker marker) {
      // Kotlin default-argument bridge: bit 1 of mask means the message was omitted, so the fixed
      // default text is used instead.
      this((mask & 1) != 0 ? "An operation is not implemented." : message);
   }
}
