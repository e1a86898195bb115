/*
 * Singleton three-argument function stored at HORIZONTAL_ANCHORS[1][0]. It links the receiver's
 * right edge to the target's left edge. It first runs applyEnd, which clears the right links and
 * the start or end links for the given direction, leaving one right-side constraint.
 */
package app.core;
import kotlin.jvm.functions.Function3;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RightToLeft extends Lambda implements Function3 {
   public static final RightToLeft INSTANCE = new RightToLeft();

   public RightToLeft() {
      super(3);
   }

   public final ConstraintReference applyRightToLeft(ConstraintReference $this$applyRightToLeft, Object other, LayoutDirection layoutDirection) {
      Intrinsics.checkNotNullParameter($this$applyRightToLeft, "$this$arrayOf");
      Intrinsics.checkNotNullParameter(other, "other");
      Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
      // Order matters: applyEndConstraints sets rightToLeft to null, so running it after the link
      // would undo the new target.
      ConstraintSetBuilder.applyEnd(ConstraintSetBuilder.INSTANCE, $this$applyRightToLeft, layoutDirection);
      ConstraintReference result = $this$applyRightToLeft.rightToLeft(other);
      Intrinsics.checkNotNullExpressionValue(result, "rightToLeft(other)");
      return result;
   }

   @Override
   public Object invoke(Object receiver, Object other, Object direction) {
      return this.applyRightToLeft((ConstraintReference)receiver, other, (LayoutDirection)direction);
   }
}
