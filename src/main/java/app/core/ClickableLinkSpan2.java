/*
 * Makes a span of text clickable without an underline, running the click listener held as the
 * second element of its pair.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan2 extends ClickableSpan {
   public final Pair link;

   public ClickableLinkSpan2(Pair link) {
      super();
      this.link = link;
   }

   @Override
   public void onClick(View textView) {
      Intrinsics.checkNotNullParameter(textView, "textView");
      // The text view is redrawn before the listener runs. The pair's second value must be a
      // View.OnClickListener, or the cast throws.
      textView.invalidate();
      ((View.OnClickListener)this.link.getSecond()).onClick(textView);
   }

   @Override
   public void updateDrawState(TextPaint textPaint) {
      Intrinsics.checkNotNullParameter(textPaint, "textPaint");
      // The base class styling runs first, and only the underline it sets is turned off.
      super.updateDrawState(textPaint);
      textPaint.setUnderlineText(false);
   }
}
