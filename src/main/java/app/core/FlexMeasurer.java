/*
 * Computes intrinsic sizes for a row or column of weighted children, each a SampleSource whose
 * weight comes from LayoutWeights. The four sum methods return a main-axis total, and the four
 * measureMax methods return the largest cross-axis size after giving each child a main-axis share;
 * within each group the methods differ only in which SampleSource queries measure a child. A
 * weight of 0 marks a fixed child and a positive weight a flexible one. An empty list gives 0 in
 * all eight.
 */
package app.core;

import java.util.List;

public final class FlexMeasurer {
   public static final FlexMeasurer INSTANCE = new FlexMeasurer();

   private FlexMeasurer() {
   }

   // Sums fixed children and scales the largest size-per-weight by the total weight, plus spacing.
   public final int sumMainSize(List items, int constraintMain, int spacingMain) {
      // Otherwise size - 1 gaps are added at the end, so a single child contributes no spacing.
      boolean empty = items.isEmpty();
      int result = 0;
      if (!empty) {
         int size = items.size();
         int maxFractionSize = 0;
         int fixedSize = 0;
         float weightSum = 0.0F;

         for (int index = 0; index < size; index++) {
            // Each element is cast to SampleSource, so a list holding any other type throws
            // ClassCastException.
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            // Every child is measured with the same constraintMain, whatever its weight.
            int mainSize = item.getSampleRate(constraintMain);
            if (weight == 0.0F) {
               fixedSize += mainSize;
            } else if (weight > 0.0F) {
               weightSum += weight;
               // The division is in float before rounding: size 50 at weight 2 gives 25, size 20
               // at weight 1 gives 20, so the maximum is 25.
               maxFractionSize = Math.max(maxFractionSize, Math.round(mainSize / weight));
            }
         }

         // Every flexible child is sized as if it got maxFractionSize per unit of weight, so none
         // ends smaller than it measured. Example: a fixed child of 30, the two flexible children
         // above (weights summing to 3) and spacing 4 give round(25 * 3) + 30 + 2 * 4 = 113.
         result = Math.round(maxFractionSize * weightSum) + fixedSize + (items.size() - 1) * spacingMain;
      }

      return result;
   }

   /**
    * Same computation as sumMainSize, but each child is measured with getSampleSize.
    */
   public final int sumMainSizeQ(List items, int constraintMain, int spacingMain) {
      boolean empty = items.isEmpty();
      int result = 0;
      if (!empty) {
         int size = items.size();
         int maxFractionSize = 0;
         int fixedSize = 0;
         float weightSum = 0.0F;

         for (int index = 0; index < size; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            int mainSize = item.getSampleSize(constraintMain);
            if (weight == 0.0F) {
               fixedSize += mainSize;
            } else if (weight > 0.0F) {
               weightSum += weight;
               maxFractionSize = Math.max(maxFractionSize, Math.round(mainSize / weight));
            }
         }

         result = Math.round(maxFractionSize * weightSum) + fixedSize + (items.size() - 1) * spacingMain;
      }

      return result;
   }

   /**
    * Same computation, measuring with getSampleCount.
    */
   public final int sumMainSizeW(List items, int constraintMain, int spacingMain) {
      boolean empty = items.isEmpty();
      int result = 0;
      if (!empty) {
         int size = items.size();
         int maxFractionSize = 0;
         int fixedSize = 0;
         float weightSum = 0.0F;

         for (int index = 0; index < size; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            int mainSize = item.getSampleCount(constraintMain);
            if (weight == 0.0F) {
               fixedSize += mainSize;
            } else if (weight > 0.0F) {
               weightSum += weight;
               maxFractionSize = Math.max(maxFractionSize, Math.round(mainSize / weight));
            }
         }

         result = Math.round(maxFractionSize * weightSum) + fixedSize + (items.size() - 1) * spacingMain;
      }

      return result;
   }

   /**
    * Same computation, measuring with getSampleTime.
    */
   public final int sumMainSizeW0(List items, int constraintMain, int spacingMain) {
      boolean empty = items.isEmpty();
      int result = 0;
      if (!empty) {
         int size = items.size();
         int maxFractionSize = 0;
         int fixedSize = 0;
         float weightSum = 0.0F;

         for (int index = 0; index < size; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            int mainSize = item.getSampleTime(constraintMain);
            if (weight == 0.0F) {
               fixedSize += mainSize;
            } else if (weight > 0.0F) {
               weightSum += weight;
               maxFractionSize = Math.max(maxFractionSize, Math.round(mainSize / weight));
            }
         }

         result = Math.round(maxFractionSize * weightSum) + fixedSize + (items.size() - 1) * spacingMain;
      }

      return result;
   }

   // Fixed children take their space first; the rest is shared out by weight before measuring the cross size.
   public final int measureMaxMain(List items, int constraintMain, int spacingMain) {
      boolean empty = items.isEmpty();
      int result = 0;
      if (!empty) {
         // Spacing is reserved first and capped at constraintMain, so fixed children only see the
         // space left after all gaps.
         int usedSpace = Math.min((items.size() - 1) * spacingMain, constraintMain);
         int size = items.size();
         int maxCross = 0;
         float weightSum = 0.0F;

         for (int index = 0; index < size; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            if (weight == 0.0F) {
               // Integer.MAX_VALUE means an unbounded axis, so nothing is subtracted; otherwise
               // usedSpace never exceeds constraintMain, since each fixed size is capped at what
               // remains.
               int remaining = constraintMain == Integer.MAX_VALUE ? Integer.MAX_VALUE : constraintMain - usedSpace;
               // A fixed child takes its getSampleCount at an unbounded size, clipped to the
               // remaining space, and its cross size is measured against that clipped amount;
               // children earlier in the list are served first.
               int mainSize = Math.min(item.getSampleCount(Integer.MAX_VALUE), remaining);
               usedSpace += mainSize;
               maxCross = Math.max(maxCross, item.getSampleRate(mainSize));
            } else if (weight > 0.0F) {
               weightSum += weight;
            }
         }

         int weightUnitSpace;
         // With no positive weights the second loop measures nothing, so this 0 is never passed to
         // a child.
         if (weightSum == 0.0F) {
            weightUnitSpace = 0;
         } else if (constraintMain == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
         } else {
            // Leftover space is split per unit of weight and clamped at 0. Example: constraintMain
            // 100, three items and spacing 5 give usedSpace 10; a fixed child of 30 raises it to
            // 40; weights 1 and 2 then give round(60 / 3) = 20 per unit.
            weightUnitSpace = Math.round(Math.max(constraintMain - usedSpace, 0) / weightSum);
         }

         int count = items.size();
         for (int index = 0; index < count; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            if (weight > 0.0F) {
               // Each flexible child gets round(unit * weight) of main space, 20 and 40 in that
               // example, or stays unbounded when the unit is; the result is the largest cross
               // size over all children.
               maxCross = Math.max(maxCross, item.getSampleRate(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
         }

         result = maxCross;
      }

      return result;
   }

   /**
    * Same as measureMaxMain, but cross sizes come from getSampleSize; fixed children still take
    * their main size from getSampleCount.
    */
   public final int measureMaxMainQ(List items, int constraintMain, int spacingMain) {
      boolean empty = items.isEmpty();
      int result = 0;
      if (!empty) {
         int usedSpace = Math.min((items.size() - 1) * spacingMain, constraintMain);
         int size = items.size();
         int maxCross = 0;
         float weightSum = 0.0F;

         for (int index = 0; index < size; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            if (weight == 0.0F) {
               int remaining = constraintMain == Integer.MAX_VALUE ? Integer.MAX_VALUE : constraintMain - usedSpace;
               int mainSize = Math.min(item.getSampleCount(Integer.MAX_VALUE), remaining);
               usedSpace += mainSize;
               maxCross = Math.max(maxCross, item.getSampleSize(mainSize));
            } else if (weight > 0.0F) {
               weightSum += weight;
            }
         }

         int weightUnitSpace;
         if (weightSum == 0.0F) {
            weightUnitSpace = 0;
         } else if (constraintMain == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
         } else {
            weightUnitSpace = Math.round(Math.max(constraintMain - usedSpace, 0) / weightSum);
         }

         int count = items.size();
         for (int index = 0; index < count; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            if (weight > 0.0F) {
               maxCross = Math.max(maxCross, item.getSampleSize(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
         }

         result = maxCross;
      }

      return result;
   }

   /**
    * Same allocation, but fixed children take their main size from getSampleRate and cross sizes
    * come from getSampleCount.
    */
   public final int measureMaxCross(List items, int constraintMain, int spacingMain) {
      boolean empty = items.isEmpty();
      int result = 0;
      if (!empty) {
         int usedSpace = Math.min((items.size() - 1) * spacingMain, constraintMain);
         int size = items.size();
         int maxCross = 0;
         float weightSum = 0.0F;

         for (int index = 0; index < size; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            if (weight == 0.0F) {
               int remaining = constraintMain == Integer.MAX_VALUE ? Integer.MAX_VALUE : constraintMain - usedSpace;
               int mainSize = Math.min(item.getSampleRate(Integer.MAX_VALUE), remaining);
               usedSpace += mainSize;
               maxCross = Math.max(maxCross, item.getSampleCount(mainSize));
            } else if (weight > 0.0F) {
               weightSum += weight;
            }
         }

         int weightUnitSpace;
         if (weightSum == 0.0F) {
            weightUnitSpace = 0;
         } else if (constraintMain == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
         } else {
            weightUnitSpace = Math.round(Math.max(constraintMain - usedSpace, 0) / weightSum);
         }

         int count = items.size();
         for (int index = 0; index < count; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            if (weight > 0.0F) {
               maxCross = Math.max(maxCross, item.getSampleCount(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
         }

         result = maxCross;
      }

      return result;
   }

   /**
    * Same allocation, with fixed main sizes from getSampleRate and cross sizes from getSampleTime.
    */
   public final int measureMaxCrossMin(List items, int constraintMain, int spacingMain) {
      boolean empty = items.isEmpty();
      int result = 0;
      if (!empty) {
         int usedSpace = Math.min((items.size() - 1) * spacingMain, constraintMain);
         int size = items.size();
         int maxCross = 0;
         float weightSum = 0.0F;

         for (int index = 0; index < size; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            if (weight == 0.0F) {
               int remaining = constraintMain == Integer.MAX_VALUE ? Integer.MAX_VALUE : constraintMain - usedSpace;
               int mainSize = Math.min(item.getSampleRate(Integer.MAX_VALUE), remaining);
               usedSpace += mainSize;
               maxCross = Math.max(maxCross, item.getSampleTime(mainSize));
            } else if (weight > 0.0F) {
               weightSum += weight;
            }
         }

         int weightUnitSpace;
         if (weightSum == 0.0F) {
            weightUnitSpace = 0;
         } else if (constraintMain == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
         } else {
            weightUnitSpace = Math.round(Math.max(constraintMain - usedSpace, 0) / weightSum);
         }

         int count = items.size();
         for (int index = 0; index < count; index++) {
            SampleSource item = (SampleSource)items.get(index);
            float weight = LayoutWeights.getWeight(LayoutWeights.getParentData(item));
            if (weight > 0.0F) {
               maxCross = Math.max(maxCross, item.getSampleTime(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
         }

         result = maxCross;
      }

      return result;
   }
}
