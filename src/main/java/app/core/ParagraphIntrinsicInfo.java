/*
 * Value holder pairing a ParagraphIntrinsics with a start and end index. equals, hashCode and
 * toString are all based on those three fields.
 */
package app.core;

import androidx.compose.ui.text.ParagraphIntrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class ParagraphIntrinsicInfo {
   public final ParagraphIntrinsics intrinsics;
   public final int startIndex;
   /**
    * Both indices are stored as given, and no ordering between start and end is checked.
    */
   public final int endIndex;

   public ParagraphIntrinsicInfo(ParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
      this.intrinsics = intrinsics;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   public final int getEndIndex() {
      return this.endIndex;
   }

   public final ParagraphIntrinsics getIntrinsics() {
      return this.intrinsics;
   }

   public final int getStartIndex() {
      return this.startIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParagraphIntrinsicInfo)) {
         return false;
      } else {
         ParagraphIntrinsicInfo that = (ParagraphIntrinsicInfo)other;
         // Fields are compared in the order intrinsics, start, end, stopping at the first
         // mismatch. Intrinsics.areEqual gives null-safe equality for the intrinsics.
         if (!Intrinsics.areEqual(this.intrinsics, that.intrinsics)) {
            return false;
         } else if (this.startIndex != that.startIndex) {
            return false;
         } else {
            return this.endIndex == that.endIndex;
         }
      }
   }

   @Override
   public int hashCode() {
      // Computes (h * 31 + start) * 31 + end, where Integer.hashCode returns the int itself. So
      // start 2 and end 5 give h * 961 + 67.
      return (this.intrinsics.hashCode() * 31 + Integer.hashCode(this.startIndex)) * 31 + Integer.hashCode(this.endIndex);
   }

   @Override
   public String toString() {
      return "ParagraphIntrinsicInfo(intrinsics=" + this.intrinsics + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ")";
   }
}
