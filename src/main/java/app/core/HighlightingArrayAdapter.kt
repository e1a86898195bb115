/*
 * An array adapter of strings that colours the first occurrence of a search text in each row.
 * setHighlightText only stores the text, so rows take it up the next time getView runs. getView
 * expects the row layout to contain an android.R.id.text1 TextView.
 */
package app.core

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class HighlightingArrayAdapter : ArrayAdapter<String> {
    private var highlightText: String? = null

    constructor(context: Context, resource: Int) : super(context, resource)

    constructor(context: Context, resource: Int, objects: List<String>) : super(
        context,
        resource,
        objects
    )

    fun setHighlightText(text: String?) {
        highlightText = text
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val tv = view.findViewById<View>(android.R.id.text1) as TextView
        val item = getItem(position)
        if (highlightText != null) {
            if (item != null) {
                // indexOf finds only the first match and returns -1 when there is none; for
                // example, item "banana" with highlight "an" gives startPos 1 and endPos 3.
                val startPos = item.indexOf(highlightText!!)
                val endPos = startPos + highlightText!!.length

                // Here you can also add some logic in case you have multiple matches within one string.
                if (startPos > -1 && endPos <= item.length) {
                    val spanText: Spannable = SpannableStringBuilder(item)
                    spanText.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.global_mid_blue, context.theme)),
                        startPos,
                        endPos,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The text is replaced only when there is a match; otherwise the row keeps the
                    // plain text that the base adapter set.
                    tv.text = spanText
                }
            }
        }
        return view
    }
}
