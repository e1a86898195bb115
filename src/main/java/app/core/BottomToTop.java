/*
 * Singleton two-argument function stored at VERTICAL_ANCHORS[1][0]. It links the receiver's bottom
 * edge to the target's top edge after clearing the receiver's bottom-to-bottom and baseline links.
 */
package app.core;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomToTop extends Lambda implements Function2 {
   public static final BottomToTop INSTANCE = new BottomToTop();

   public BottomToTop() {
      super(2);
   }

   public final ConstraintReference applyBottomToTop(ConstraintReference $this$applyBottomToTop, Object other) {
      Intrinsics.checkNotNullParameter($this$applyBottomToTop, "$this$arrayOf");
      Intrinsics.checkNotNullParameter(other, "other");
      // Clearing the other bottom link and the baseline keeps the receiver from carrying two
      // bottom constraints at once; the top links are not touched.
      $this$applyBottomToTop.bottomToBottom((Object)null);
      $this$applyBottomToTop.baselineToBaseline((Object)null);
      ConstraintReference result = $this$applyBottomToTop.bottomToTop(other);
      Intrinsics.checkNotNullExpressionValue(result, "bottomToTop(other)");
      return result;
   }

   @Override
   public Object invoke(Object receiver, Object other) {
      return this.applyBottomToTop((ConstraintReference)receiver, other);
   }
}
