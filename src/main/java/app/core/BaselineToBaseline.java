/*
 * Singleton two-argument function that constrains a ConstraintReference by its baseline. It clears
 * every top and bottom link on the receiver, then links the receiver's baseline to the given
 * target and returns the reference. ConstraintSetBuilder exposes it as BASELINE_ANCHOR.
 */
package app.core;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaselineToBaseline extends Lambda implements Function2 {
   public static final BaselineToBaseline INSTANCE = new BaselineToBaseline();

   public BaselineToBaseline() {
      super(2);
   }

   public final ConstraintReference applyBaselineToBaseline(ConstraintReference $this$applyBaselineToBaseline, Object other) {
      Intrinsics.checkNotNullParameter($this$applyBaselineToBaseline, "$this$null");
      Intrinsics.checkNotNullParameter(other, "other");
      // All four top and bottom links are set to null first, so the baseline link ends up as the
      // receiver's only vertical constraint; each setter call with null overwrites whatever target
      // that link held.
      $this$applyBaselineToBaseline.topToTop((Object)null);
      $this$applyBaselineToBaseline.topToBottom((Object)null);
      $this$applyBaselineToBaseline.bottomToTop((Object)null);
      $this$applyBaselineToBaseline.bottomToBottom((Object)null);
      ConstraintReference result = $this$applyBaselineToBaseline.baselineToBaseline(other);
      Intrinsics.checkNotNullExpressionValue(result, "baselineToBaseline(other)");
      return result;
   }

   @Override
   public Object invoke(Object receiver, Object other) {
      // Casting a receiver that is not a ConstraintReference throws ClassCastException, and a null
      // receiver or target fails the not-null checks.
      return this.applyBaselineToBaseline((ConstraintReference)receiver, other);
   }
}
