/*
 * Singleton three-argument function stored at HORIZONTAL_ANCHORS[0][0]. It links the receiver's
 * left edge to the target's left edge. It first runs applyStart, which clears the left links and
 * the start or end links for the given direction, so the new link is the only left-side
 * constraint.
 */
package app.core;
import kotlin.jvm.functions.Function3;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeftToLeft extends Lambda implements Function3 {
   public static final LeftToLeft INSTANCE = new LeftToLeft();

   public LeftToLeft() {
      super(3);
   }

   public final ConstraintReference applyLeftToLeft(ConstraintReference $this$applyLeftToLeft, Object other, LayoutDirection layoutDirection) {
      Intrinsics.checkNotNullParameter($this$applyLeftToLeft, "$this$arrayOf");
      Intrinsics.checkNotNullParameter(other, "other");
      Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
      // Must run before leftToLeft, because the clearing sets leftToLeft to null and would
      // otherwise erase the new link.
      ConstraintSetBuilder.applyStart(ConstraintSetBuilder.INSTANCE, $this$applyLeftToLeft, layoutDirection);
      ConstraintReference result = $this$applyLeftToLeft.leftToLeft(other);
      Intrinsics.checkNotNullExpressionValue(result, "leftToLeft(other)");
      return result;
   }

   @Override
   public Object invoke(Object receiver, Object other, Object direction) {
      // A wrongly typed argument throws ClassCastException here, and a null one then fails the
      // not-null checks.
      return this.applyLeftToLeft((ConstraintReference)receiver, other, (LayoutDirection)direction);
   }
}
