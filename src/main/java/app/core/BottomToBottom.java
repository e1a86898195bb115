/*
 * Singleton two-argument function stored at VERTICAL_ANCHORS[1][1]. It links the receiver's bottom
 * edge to the target's bottom edge after clearing the receiver's bottom-to-top and baseline links,
 * so that only one bottom constraint remains.
 */
package app.core;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomToBottom extends Lambda implements Function2 {
   public static final BottomToBottom INSTANCE = new BottomToBottom();

   public BottomToBottom() {
      super(2);
   }

   public final ConstraintReference applyBottomToBottom(ConstraintReference $this$applyBottomToBottom, Object other) {
      Intrinsics.checkNotNullParameter($this$applyBottomToBottom, "$this$arrayOf");
      Intrinsics.checkNotNullParameter(other, "other");
      // Top links are left alone, so a top constraint set earlier stays in place alongside this
      // bottom one.
      $this$applyBottomToBottom.bottomToTop((Object)null);
      $this$applyBottomToBottom.baselineToBaseline((Object)null);
      ConstraintReference result = $this$applyBottomToBottom.bottomToBottom(other);
      Intrinsics.checkNotNullExpressionValue(result, "bottomToBottom(other)");
      return result;
   }

   @Override
   public Object invoke(Object receiver, Object other) {
      return this.applyBottomToBottom((ConstraintReference)receiver, other);
   }
}
