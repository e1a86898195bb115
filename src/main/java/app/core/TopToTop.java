/*
 * Singleton two-argument function stored at VERTICAL_ANCHORS[0][0]. It links the receiver's top
 * edge to the target's top edge after clearing its top-to-bottom and baseline links.
 */
package app.core;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopToTop extends Lambda implements Function2 {
   public static final TopToTop INSTANCE = new TopToTop();

   public TopToTop() {
      super(2);
   }

   public final ConstraintReference applyTopToTop(ConstraintReference $this$applyTopToTop, Object other) {
      Intrinsics.checkNotNullParameter($this$applyTopToTop, "$this$arrayOf");
      Intrinsics.checkNotNullParameter(other, "other");
      // The bottom links are not cleared, so a top-and-bottom pair can coexist, while a baseline
      // link cannot.
      $this$applyTopToTop.topToBottom((Object)null);
      $this$applyTopToTop.baselineToBaseline((Object)null);
      ConstraintReference result = $this$applyTopToTop.topToTop(other);
      Intrinsics.checkNotNullExpressionValue(result, "topToTop(other)");
      return result;
   }

   @Override
   public Object invoke(Object receiver, Object other) {
      return this.applyTopToTop((ConstraintReference)receiver, other);
   }
}
