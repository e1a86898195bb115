/*
 * Singleton three-argument function stored at HORIZONTAL_ANCHORS[1][1]. It links the receiver's
 * right edge to the target's right edge. It first runs applyEnd, which clears the right links and
 * the direction-matched start or end links, so this becomes the only right-side constraint.
 */
package app.core;
import kotlin.jvm.functions.Function3;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RightToRight extends Lambda implements Function3 {
   public static final RightToRight INSTANCE = new RightToRight();

   public RightToRight() {
      super(3);
   }

   public final ConstraintReference applyRightToRight(ConstraintReference $this$applyRightToRight, Object other, LayoutDirection layoutDirection) {
      Intrinsics.checkNotNullParameter($this$applyRightToRight, "$this$arrayOf");
      Intrinsics.checkNotNullParameter(other, "other");
      Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
      // Must run before rightToRight, because applyEndConstraints resets rightToRight to null and
      // would otherwise erase the new link.
      ConstraintSetBuilder.applyEnd(ConstraintSetBuilder.INSTANCE, $this$applyRightToRight, layoutDirection);
      ConstraintReference result = $this$applyRightToRight.rightToRight(other);
      Intrinsics.checkNotNullExpressionValue(result, "rightToRight(other)");
      return result;
   }

   @Override
   public Object invoke(Object receiver, Object other, Object direction) {
      return this.applyRightToRight((ConstraintReference)receiver, other, (LayoutDirection)direction);
   }
}
