package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
   public final LinkHolder link;

   public ClickableLinkSpan(LinkHolder link) {
      super();
      this.link = link;
   }

   @Override
   public void onClick(View textView) {
      Checks.checkNotNullParameter(textView, "textView");
      textView.invalidate();
      ((View.OnClickListener)this.link.getListener()).onClick(textView);
   }

   @Override
   public void updateDrawState(TextPaint textPaint) {
      Checks.checkNotNullParameter(textPaint, "textPaint");
      // The base class styling runs first, and only the underline it sets is turned off.
      super.updateDrawState(textPaint);
      textPaint.setUnderlineText(false);
   }
}
