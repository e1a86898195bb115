/*
 * After every text change, applies a StyleSpan of the given typeface style across the whole
 * Editable. The inclusive bounds let text typed at either end take the style too.
 */
package com.miririx.ui.views

import android.text.Editable
import android.text.Spanned
import android.text.style.StyleSpan
import app.core.SimpleTextWatcher

class StyleSpanTextWatcher(private val typefaceType: Int) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)
        editable?.setSpan(
            StyleSpan(typefaceType),
            0,
            editable.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}
