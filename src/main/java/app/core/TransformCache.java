/*
 * Caches the float array form of a Matrix filled by a transform callback, plus its inverse,
 * recomputing each only after invalidate. getInverseValues calls getMatrixValues, so an inverse
 * request first refreshes stale forward values. Callers must call invalidate whenever the
 * callback's output may change, or stale arrays are returned.
 */
package app.core;

import android.graphics.Matrix;
import kotlin.jvm.internal.Intrinsics;

public final class TransformCache {
   public final Function2 transform;
   public Matrix matrix;
   public Matrix previousMatrix;
   public float[] matrixValues;
   public float[] inverseValues;
   public boolean matrixDirty;
   public boolean inverseDirty;
   public boolean inverseValid;

   public TransformCache(Function2 transform) {
      this.transform = transform;
      this.matrixDirty = true;
      this.inverseDirty = true;
      this.inverseValid = true;
   }

   /**
    * Two Matrix objects alternate. First call: a new M1 is filled, converted and becomes
    * previousMatrix, leaving matrix null. Next: a new M2 is filled; if it differs it is converted
    * and M1 becomes the scratch matrix, so at most two are allocated. An equal result leaves
    * values and roles as they were.
    */
   public final float[] getMatrixValues(Object target) {
      float[] cached = this.matrixValues;
      float[] values = cached;
      if (cached == null) {
         values = ComposeMatrix.c(null, 1, null);
         this.matrixValues = values;
      }

      if (!this.matrixDirty) {
         return values;
      } else {
         Matrix existing = this.matrix;
         Matrix current = existing;
         if (existing == null) {
            current = new Matrix();
            this.matrix = current;
         }

         this.transform.invoke(target, current);
         Matrix previous = this.previousMatrix;
         if (previous != null) {
            if (!Intrinsics.areEqual(current, previous)) {
               MatrixConversions.b(values, current);
               this.matrix = previous;
               this.previousMatrix = current;
            }
         } else {
            MatrixConversions.b(values, current);
            this.matrix = previous;
            this.previousMatrix = current;
         }

         this.matrixDirty = false;
         return values;
      }
   }

   public final float[] getInverseValues(Object target) {
      float[] cached = this.inverseValues;
      float[] values = cached;
      if (cached == null) {
         values = ComposeMatrix.c(null, 1, null);
         this.inverseValues = values;
      }

      // The inversion result is kept as inverseValid; when false the method returns null until the
      // next invalidate.
      if (this.inverseDirty) {
         this.inverseValid = MatrixInverter.a(this.getMatrixValues(target), values);
         this.inverseDirty = false;
      }

      cached = values;
      if (!this.inverseValid) {
         cached = null;
      }

      return cached;
   }

   public final void invalidate() {
      this.matrixDirty = true;
      this.inverseDirty = true;
   }
}
