/*
 * Singleton three-argument function stored at HORIZONTAL_ANCHORS[0][1]. It links the receiver's
 * left edge to the target's right edge. It first clears the left links and the direction-matched
 * start or end links through applyStart, leaving this as the sole left-side constraint.
 */
package app.core;
import kotlin.jvm.functions.Function3;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeftToRight extends Lambda implements Function3 {
   public static final LeftToRight INSTANCE = new LeftToRight();

   public LeftToRight() {
      super(3);
   }

   public final ConstraintReference applyLeftToRight(ConstraintReference $this$applyLeftToRight, Object other, LayoutDirection layoutDirection) {
      Intrinsics.checkNotNullParameter($this$applyLeftToRight, "$this$arrayOf");
      Intrinsics.checkNotNullParameter(other, "other");
      Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
      // Order matters: applyStartConstraints sets leftToRight to null, so calling it after the
      // link would undo the new target.
      ConstraintSetBuilder.applyStart(ConstraintSetBuilder.INSTANCE, $this$applyLeftToRight, layoutDirection);
      ConstraintReference result = $this$applyLeftToRight.leftToRight(other);
      Intrinsics.checkNotNullExpressionValue(result, "leftToRight(other)");
      return result;
   }

   @Override
   public Object invoke(Object receiver, Object other, Object direction) {
      return this.applyLeftToRight((ConstraintReference)receiver, other, (LayoutDirection)direction);
   }
}
