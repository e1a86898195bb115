/*
 * Converts a Compose AnnotatedString into an Android SpannableString so styled text can be handed
 * to platform text APIs. toSpannableString copies the plain text, then applies each span style
 * range through applySpanStyles, then adds TTS annotations, URL annotations and link annotations,
 * in that order, as spans built through StringAnnotationSpans and the supplied
 * AnnotationSpanFactory. applySpanStyles turns one SpanStyle into platform spans over a single
 * range. copyLinkAnnotation narrows a link range to the Url type for the factory. Every span is
 * set with SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at a range edge is not covered by it.
 */
package app.core

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.fastForEach

/**
 * Adds one span per set attribute over [annotatedStart, annotatedEnd). Color, font size, baseline
 * shift and background are handed to the set* extension helpers, which receive the values
 * unchecked; the other attributes are added only when non-null.
 */
private fun applySpanStyles(
    string: SpannableString,
    spanStyle: SpanStyle,
    annotatedStart: Int,
    annotatedEnd: Int,
    density: Density,
    fontResolver: FontFamily.Resolver
) {
    string.setColor(spanStyle.color, annotatedStart, annotatedEnd)
    string.setFontSize(spanStyle.fontSize, density, annotatedStart, annotatedEnd)
    // Weight and style share one StyleSpan, and a missing half defaults to Normal. For example,
    // fontWeight Bold with no fontStyle passes Bold and Normal to getAndroidTypefaceStyle.
    if (spanStyle.fontWeight != null || spanStyle.fontStyle != null) {
        string.setSpan(
            StyleSpan(
                getAndroidTypefaceStyle(
                    spanStyle.fontWeight ?: FontWeight.Normal,
                    spanStyle.fontStyle ?: FontStyle.Normal
                )
            ),
            annotatedStart,
            annotatedEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (spanStyle.fontFamily != null) {
        // Generic families are matched by name through TypefaceSpan(String). Other families are
        // resolved to a Typeface only on API 28 (P) and above; on older devices they add no family
        // span.
        when (val fontFamily = spanStyle.fontFamily) {
            is GenericFontFamily -> string.setSpan(
                TypefaceSpan(fontFamily.name),
                annotatedStart,
                annotatedEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The resolver result is cast to Typeface, which throws ClassCastException if it
                // holds anything else. Unset synthesis defaults to FontSynthesis.All.
                val resolvedTypeface = fontResolver.resolve(
                    fontFamily,
                    fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
                ).value as Typeface
                string.setSpan(
                    TypefaceSpans.fromTypeface(resolvedTypeface),
                    annotatedStart,
                    annotatedEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    if (spanStyle.textDecoration != null) {
        // Underline and LineThrough are checked separately, so a combined decoration gets both an
        // UnderlineSpan and a StrikethroughSpan.
        if (spanStyle.textDecoration!!.contains(TextDecoration.Underline)) {
            string.setSpan(
                UnderlineSpan(),
                annotatedStart,
                annotatedEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (spanStyle.textDecoration!!.contains(TextDecoration.LineThrough)) {
            string.setSpan(
                StrikethroughSpan(),
                annotatedStart,
                annotatedEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // Only scaleX of the geometric transform becomes a span; its skewX is not applied here.
    if (spanStyle.textGeometricTransform != null) {
        string.setSpan(
            ScaleXSpan(spanStyle.textGeometricTransform!!.scaleX),
            annotatedStart,
            annotatedEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    string.setBaselineShift(spanStyle.baselineShift, annotatedStart, annotatedEnd)
    string.setBackground(spanStyle.background, annotatedStart, annotatedEnd)
}

/**
 * Converts this [AnnotatedString] to a [SpannableString] that carries its span styles and
 * annotations as Android spans.
 */
internal fun AnnotatedString.toSpannableString(
    density: Density,
    fontResolver: FontFamily.Resolver,
    spanFactory: AnnotationSpanFactory,
): SpannableString {
    val spannableString = SpannableString(text)
    // Ranges are applied in list order, and overlapping ranges each add their own spans rather
    // than merging.
    spanStyles?.forEach {
        // The font family is dropped, so no font gets resolved for these spans.
        applySpanStyles(
            spannableString,
            it.item.copy(fontFamily = null),
            it.start,
            it.end,
            density,
            fontResolver
        )
    }
     // Each TTS annotation over the whole text is wrapped by StringAnnotationSpans.create and
     // keeps its own start and end.
     getTtsAnnotations(
        0,
        this.text.length
    ).fastForEach { range ->
        spannableString.setSpan(
            StringAnnotationSpans.create(range.item),
            range.start,
            range.end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val urlAnnotations = this.getUrlAnnotations(0, this.text.length)
    urlAnnotations.fastForEach {
        spannableString.setSpan(
            spanFactory.urlSpan(it.item),
            it.start,
            it.end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Url links reach linkUrlSpan with a range narrowed to LinkAnnotation.Url. Every other link
    // kind, such as Clickable, goes to annotationSpan with the range unchanged.
    val linkAnnotations = this.getLinkAnnotations(0, this.text.length)
    linkAnnotations.fastForEach {
        when (val link = it.item) {
            is LinkAnnotation.Url -> spannableString.setSpan(
                spanFactory.linkUrlSpan(it.copyLinkAnnotation()),
                it.start,
                it.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            else -> spannableString.setSpan(
                spanFactory.annotationSpan(it),
                it.start,
                it.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannableString
}

/**
 * Builds a new range with the same start and end. The unchecked cast throws if the item is not a
 * LinkAnnotation.Url, so this is only called from the Url branch above.
 */
private fun AnnotatedString.Range<LinkAnnotation>.copyLinkAnnotation():
        AnnotatedString.Range<LinkAnnotation.Url> {
    return AnnotatedString.Range(item as LinkAnnotation.Url, start, end)
}
