/*
 * Singleton grouping the anchor functions used to constrain references. It holds a 2x2 table of
 * horizontal three-argument functions, a 2x2 table of vertical two-argument functions and the
 * baseline function. Before linking, each horizontal function calls applyStart or applyEnd. These
 * clear the reference's left or right links and its direction-dependent start or end links, so
 * each side keeps one horizontal constraint.
 */
package app.core;
import kotlin.jvm.functions.Function3;
import androidx.constraintlayout.core.state.ConstraintReference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintSetBuilder {
   public static final ConstraintSetBuilder INSTANCE = new ConstraintSetBuilder();
   /**
    * Row 0 holds the functions that move the receiver's left edge and row 1 those for its right
    * edge; column 0 targets the other item's left edge and column 1 its right edge.
    */
   public static final Function3[][] HORIZONTAL_ANCHORS = new Function3[][]{new Function3[]{LeftToLeft.INSTANCE, LeftToRight.INSTANCE}, new Function3[]{RightToLeft.INSTANCE, RightToRight.INSTANCE}};
   /**
    * Row 0 constrains the receiver's top and row 1 its bottom; column 0 targets the other item's
    * top and column 1 its bottom.
    */
   public static final Function2[][] VERTICAL_ANCHORS = new Function2[][]{new Function2[]{TopToTop.INSTANCE, TopToBottom.INSTANCE}, new Function2[]{BottomToTop.INSTANCE, BottomToBottom.INSTANCE}};
   public static final Function2 BASELINE_ANCHOR = BaselineToBaseline.INSTANCE;

   private ConstraintSetBuilder() {
   }

   public static final void applyStart(ConstraintSetBuilder builder, ConstraintReference reference, LayoutDirection direction) {
      builder.applyStartConstraints(reference, direction);
   }

   public static final void applyEnd(ConstraintSetBuilder builder, ConstraintReference reference, LayoutDirection direction) {
      builder.applyEndConstraints(reference, direction);
   }

   /**
    * Clears both left links, then the links that also land on the left side: the start links under
    * Ltr and the end links under Rtl.
    */
   public final void applyStartConstraints(ConstraintReference reference, LayoutDirection direction) {
      reference.leftToLeft((Object)null);
      reference.leftToRight((Object)null);
      // There is no default branch, so a direction outside these two cases clears only the left
      // links.
      switch (direction) {
         case Ltr:
            reference.startToStart((Object)null);
            reference.startToEnd((Object)null);
            break;
         case Rtl:
            reference.endToStart((Object)null);
            reference.endToEnd((Object)null);
      }

   }

   /**
    * Mirror of applyStartConstraints for the right side: under Ltr the end links are cleared and
    * under Rtl the start links.
    */
   public final void applyEndConstraints(ConstraintReference reference, LayoutDirection direction) {
      reference.rightToLeft((Object)null);
      reference.rightToRight((Object)null);
      switch (direction) {
         case Ltr:
            reference.endToStart((Object)null);
            reference.endToEnd((Object)null);
            break;
         case Rtl:
            reference.startToStart((Object)null);
            reference.startToEnd((Object)null);
      }

   }

   public final Function2[][] getVerticalAnchors() {
      return VERTICAL_ANCHORS;
   }

   public final Function3[][] getHorizontalAnchors() {
      return HORIZONTAL_ANCHORS;
   }

   /**
    * Maps a negative index to a table column and returns a non-negative index unchanged. Under
    * Ltr, index + 2 maps -2 to 0 and -1 to 1. Under any other direction, -index - 1 maps -1 to 0
    * and -2 to 1, so the mapping is mirrored.
    */
   public final int resolveDirectionalIndex(int index, LayoutDirection layoutDirection) {
      Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
      if (index < 0) {
         LayoutDirection ltr = LayoutDirection.Ltr;
         if (layoutDirection == ltr) {
            index += 2;
         } else {
            index = -index - 1;
         }
      }

      return index;
   }
}
