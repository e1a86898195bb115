/*
 * Helpers that turn styled text into clickable or retyped text for TextViews. toClickable and
 * applyTypeface change the text they are given and return it, while applyBold and trim work on
 * copies. attachPopup and apply also set LinkMovementMethod, without which ClickableSpans receive
 * no taps.
 */
package app.core

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView

object SpanUtils {
    fun toClickable(text: Spannable): Spannable {
        for (span in text.getSpans(0, text.length, android.text.style.URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // Each URL span is swapped for a ClickableSpan over the same range, which opens its
            // link through BrowserLauncher.
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = BrowserLauncher.open(widget.context, span.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    fun attachPopup(textView: TextView?, popup: TooltipPopup?) {
        if (textView == null || popup == null) return
        val text = SpannableString(textView.text)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = popup.show(widget)

            // Left empty so the popup text keeps its normal look instead of the default link
            // colour and underline.
            override fun updateDrawState(ds: TextPaint) {}
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun mutableCopy(text: Spannable): SpannableStringBuilder = SpannableStringBuilder(text)

    fun applyTypeface(text: SpannableStringBuilder, typeface: Typeface): SpannableStringBuilder {
        for (span in text.getSpans(0, text.length, StyleSpan::class.java)) {
            if (span.style == Typeface.BOLD) {
                // The bold StyleSpan stays in place, and a TypefaceSpan with the given face is
                // laid over the same range.
                text.setSpan(TypefaceSpan(typeface), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }

    fun applyBold(text: Spannable, typeface: Typeface): SpannableStringBuilder = applyTypeface(mutableCopy(text), typeface)

    fun apply(textView: TextView, vararg links: LinkSpan) {
        val text = SpannableStringBuilder(textView.text)
        links.forEachIndexed { i, link ->
            val placeholder = "%${i + 1}\$s"
            // Example: in Read %1$s and %2$s, link 0 replaces %1$s and link 1 replaces %2$s. The
            // search runs on the already edited text, so the second start is still correct after
            // the first replacement changed the length. Only the first occurrence of each
            // placeholder is replaced, and a placeholder that is missing is skipped.
            val start = text.indexOf(placeholder)
            if (start >= 0) {
                text.replace(start, start + placeholder.length, link.text)
                text.setSpan(link, start, start + link.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun trim(text: Spannable): Spannable {
        val start = text.indexOfFirst { !it.isWhitespace() }.coerceAtLeast(0)
        // Example: two spaces, ab, a space and a newline give start 2 and end 4, so the result is
        // ab. Text that is all whitespace gives start 0 and end 0, which is an empty result.
        return SpannableStringBuilder(text, start, maxOf(start, text.indexOfLast { !it.isWhitespace() } + 1))
    }
}
