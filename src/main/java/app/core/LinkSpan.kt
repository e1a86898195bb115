/*
 * A click calls the given listener with the clicked view; a null context leaves the text empty.
 */
package app.core

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes

/** A clickable text (from a string resource) that SpanUtils.apply puts in place of a %n$s placeholder. */
class LinkSpan(context: Context?, @StringRes textRes: Int, private val listener: View.OnClickListener) : ClickableSpan() {
    val text: String = context?.getString(textRes).orEmpty()

    override fun onClick(widget: View) = listener.onClick(widget)
}
