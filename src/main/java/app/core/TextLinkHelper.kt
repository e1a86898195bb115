/*
 * Sets a view's text and a click listener that hands that text back, replacing any earlier
 * listener.
 */
package app.core

import android.widget.TextView

/** Shows a text that, tapped, calls back with that text. */
object TextLinkHelper {
    fun setLink(textView: TextView, text: String, onClick: (String) -> Unit) {
        textView.text = text
        textView.setOnClickListener { onClick(text) }
    }
}
