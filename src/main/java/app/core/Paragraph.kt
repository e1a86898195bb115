/*
 * Builds Compose `AndroidParagraph` instances in two ways. One reuses already-measured paragraph
 * intrinsics. The other first creates `AndroidParagraphIntrinsics` from raw text, style, span and
 * placeholder ranges, a font resolver and density. Both pass `maxLines`, `ellipsis` and
 * `constraints` straight through.
 */
package app.core

import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/**
 * Builds an [AndroidParagraph] from already-created [ParagraphIntrinsics].
 *
 * The intrinsics must be the concrete [AndroidParagraphIntrinsics] subtype.
 */
internal fun createParagraphFromIntrinsics(
    intrinsics: ParagraphIntrinsics,
    maxLines: Int,
    ellipsis: Boolean,
    constraints: Constraints
): Paragraph =
    AndroidParagraph(
        intrinsics as AndroidParagraphIntrinsics,
        maxLines,
        ellipsis,
        constraints,
    )

/**
 * Creates new intrinsics on every call. Note that `AndroidParagraphIntrinsics` takes
 * `fontFamilyResolver` before `density`, the reverse of this function's parameter order.
 */
internal fun createParagraph(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    maxLines: Int,
    ellipsis: Boolean,
    constraints: Constraints,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): Paragraph =
    AndroidParagraph(
        AndroidParagraphIntrinsics(
            text,
            style,
            spanStyles,
            placeholders,
            fontFamilyResolver,
            density,
        ),
        maxLines,
        ellipsis,
        constraints,
    )
