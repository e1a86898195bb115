/*
 * Abstract holder for an android.graphics.Path, the conic evaluation mode and tolerance used with
 * it, and an eight-float scratch buffer. Loading the class also loads the native library named in
 * the static block, so a missing library makes class initialization fail.
 */
package app.core;
import androidx.graphics.path.PathIterator.ConicEvaluation;

import android.graphics.Path;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConicPath {
   public static final ConicPath.Companion Companion = new ConicPath.Companion((DefaultConstructorMarker)null);
   public final Path path;
   public final ConicEvaluation conicEvaluation;
   public final float tolerance;
   public final float[] pointBuffer;

   static {
      // Runs once, when the class is first initialized; System.loadLibrary throws
      // UnsatisfiedLinkError if the library cannot be loaded.
      System.loadLibrary("androidx.graphics.path");
   }

   public ConicPath(Path path, ConicEvaluation conicEvaluation, float tolerance) {
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(conicEvaluation, "conicEvaluation");
      this.path = path;
      this.conicEvaluation = conicEvaluation;
      this.tolerance = tolerance;
      // Each instance allocates its own eight-float buffer, so instances do not share this scratch
      // space.
      this.pointBuffer = new float[8];
   }

   // Bits of defaultsMask select which arguments fall back to their default values.
   public ConicPath(Path path, ConicEvaluation conicEvaluation, float tolerance, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit 2 replaces conicEvaluation with ConicEvaluation.AsQuadratics and bit 4 replaces
      // tolerance with 0.25F. For example, a mask of 6 ignores both passed values, while a mask of
      // 0 keeps both. The path argument is never defaulted.
      this(path, (defaultsMask & 2) != 0 ? ConicEvaluation.AsQuadratics : conicEvaluation, (defaultsMask & 4) != 0 ? 0.25F : tolerance);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
