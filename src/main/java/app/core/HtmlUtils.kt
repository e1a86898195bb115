/*
 * Turns an HTML string into styled text in legacy mode, which separates block-level elements with
 * two newlines.
 */
package app.core

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlUtils {
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
