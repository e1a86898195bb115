/*
 * Renders an HTML string into a TextView and makes each link in it call a supplied action with the
 * link's URL instead of the default URL handling. Each URLSpan is swapped for a ClickableLinkSpan2
 * built from the URL and a click listener that forwards to onLinkClick.
 */
package app.core;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

public final class LinkTextHelper {
   public static final LinkTextHelper instance = new LinkTextHelper();

   private LinkTextHelper() {
   }

   public final void setTextWithLinks(TextView textView, String string, Function1 action) {
      Intrinsics.checkNotNullParameter(textView, "<this>");
      Intrinsics.checkNotNullParameter(string, "string");
      Intrinsics.checkNotNullParameter(action, "action");
      textView.setText(HtmlCompat.fromHtml(string, 0));
      // Copies the parsed text into a mutable SpannableString so its spans can be replaced;
      // getSpans returns an array, so the removals below do not disturb the iteration.
      SpannableString spanned = new SpannableString(textView.getText());
      Iterator iterator = ArrayIteratorKt.iterator((URLSpan[])spanned.getSpans(0, spanned.length(), URLSpan.class));

      while(iterator.hasNext()) {
         URLSpan urlSpan = (URLSpan)iterator.next();
         Pair linkHolder = new Pair(urlSpan.getURL(), (View.OnClickListener)(v1) -> onLinkClick(action, urlSpan, v1));
         int spanStart = spanned.getSpanStart(urlSpan);
         int spanEnd = spanned.getSpanEnd(urlSpan);
         int spanFlags = spanned.getSpanFlags(urlSpan);
         // Replaces each URL span with one that routes clicks to the action.
         spanned.removeSpan(urlSpan);
         spanned.setSpan(new ClickableLinkSpan2(linkHolder), spanStart, spanEnd, spanFlags);
         // Clickable spans need LinkMovementMethod to receive taps; the movement method and text
         // are set again after each span, and when the text has no links neither call runs.
         textView.setMovementMethod(LinkMovementMethod.getInstance());
         textView.setText(spanned, TextView.BufferType.SPANNABLE);
      }
   }

   public static final void onLinkClick(Function1 action, URLSpan span, View it) {
      String url = span.getURL();
      Intrinsics.checkNotNullExpressionValue(url, "getURL(...)");
      action.invoke(url);
   }
}
