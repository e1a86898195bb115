/*
 * Builds a measured paragraph from plain text, a text style, and span and placeholder ranges, then
 * reports its width, its height and whether its fonts need resolving again. All the work happens
 * once in init. A typeface-resolving lambda is set up, the style is applied to the paint, and any
 * part of the style the paint cannot hold becomes a span over the whole text. The styled character
 * sequence and the layout metrics are then built from the result. Typeface results that are not
 * immutable are kept as a chain of trackers, so staleness can be checked later.
 */
package app.core

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density

internal class TextParagraph(
    private val text: String,
    internal val textStyle: TextStyle,
    private val spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    private val placeholders: List<AnnotatedString.Range<Placeholder>>,
    internal val fontFamilyResolver: FontFamily.Resolver,
    private val density: Density,
) : ParagraphMetrics {
    /**
     * Head of the tracker chain: each non-immutable typeface result adds a tracker that links to
     * the previous head, and null means every result so far was immutable.
     */
    private var fallbackTypeface: TypefaceTracker? = null

    internal val textPaint: StyledTextPaint = StyledTextPaint(Paint.ANTI_ALIAS_FLAG, density.density)

    /**
     * Set once at construction: false when the style has no font fallback, otherwise whether the
     * fallback font had loaded by then.
     */
    private val fallbackEnabled: Boolean = when {
        !hasFontFallback(textStyle) -> false
        else -> FontFallbackStatus.fontLoaded.value
    }

    /**
     * Text direction flags used to build the layout metrics.
     */
    internal val flags = resolveTextDirection(
        textStyle.textDirection,
        textStyle.localeList
    )

    internal val layout: TextLayoutMetrics
    internal val layoutText: CharSequence

    init {
        val resolveTypeface = {
                fontFamily: FontFamily?,
                fontWeight: FontWeight,
                fontStyle: FontStyle,
                fontSynthesis: FontSynthesis,
            ->
            fontFamilyResolver.resolve(
                fontFamily = fontFamily,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontSynthesis = fontSynthesis,
            ).let {
                if (it !is TypefaceResult.Immutable) {
                    val tracker = TypefaceTracker(it, fallbackTypeface)
                    fallbackTypeface = tracker
                    tracker.typeface
                } else {
                    it.value as Typeface
                }
            }
        }
        applyTextMotion(textPaint, textStyle.textMotion)
        // A style the paint could not take is prepended as a span over the whole text.
        val finalSpanStyles = applySpanStyle(
            textPaint,
            textStyle.toSpanStyle(),
            resolveTypeface,
            density,
            spanStyles.isNotEmpty(),
        )?.let { remainingStyle ->
            spanStyles.toMutableList().also {
                // Index 0 puts the leftover style ahead of the caller's spans; for the text "Hi"
                // it covers 0 to 2. When applySpanStyle returns null, spanStyles is used
                // unchanged.
                it.add(0, AnnotatedString.Range(remainingStyle, 0, text.length))
            }
        } ?: spanStyles

        // This reads textPaint.textSize, which is only set once applySpanStyle has written the
        // style to the paint, so it must stay after that call.
        layoutText =
            createCharSequence(
                text = text,
                contextFontSize = textPaint.textSize,
                textStyle = textStyle,
                spanStyles = finalSpanStyles,
                placeholders = placeholders,
                density = density,
                resolveTypeface = resolveTypeface,
                fallbackEnabled = fallbackEnabled,
            )
        layout = TextLayoutMetrics(
            charSequence = layoutText,
            textPaint = textPaint,
            width = flags
        )
    }

    override val width: Float
        get() = layout.width

    override val height: Float
        get() = layout.height

    /**
     * True when the latest tracker reports stale. Also true when fallback was off at construction
     * only because the font had not loaded, and the font has loaded since.
     */
    override val hasStaleResolvedFonts: Boolean
        get() = (fallbackTypeface?.isStale ?: false) ||
            (!fallbackEnabled && hasFontFallback(textStyle) && FontFallbackStatus.fontLoaded.value)
}
