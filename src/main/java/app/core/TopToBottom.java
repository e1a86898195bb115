/*
 * Singleton two-argument function stored at VERTICAL_ANCHORS[0][1]. It links the receiver's top
 * edge to the target's bottom edge after clearing its top-to-top and baseline links.
 */
package app.core;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopToBottom extends Lambda implements Function2 {
   public static final TopToBottom INSTANCE = new TopToBottom();

   public TopToBottom() {
      super(2);
   }

   public final ConstraintReference applyTopToBottom(ConstraintReference $this$applyTopToBottom, Object other) {
      Intrinsics.checkNotNullParameter($this$applyTopToBottom, "$this$arrayOf");
      Intrinsics.checkNotNullParameter(other, "other");
      // Clearing the other top link and the baseline keeps a single top constraint; the bottom
      // links stay as they were.
      $this$applyTopToBottom.topToTop((Object)null);
      $this$applyTopToBottom.baselineToBaseline((Object)null);
      ConstraintReference result = $this$applyTopToBottom.topToBottom(other);
      Intrinsics.checkNotNullExpressionValue(result, "topToBottom(other)");
      return result;
   }

   @Override
   public Object invoke(Object receiver, Object other) {
      return this.applyTopToBottom((ConstraintReference)receiver, other);
   }
}
