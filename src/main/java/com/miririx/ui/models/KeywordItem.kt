/*
 * Pairs a keyword with a selection flag; its item id is the keyword's string hash, so isSelected
 * does not affect it.
 */
package com.miririx.ui.models

import app.core.Identifiable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class KeywordItem(val keyword: String, val isSelected: Boolean = false) : Identifiable {
    override val itemId: Long
        get() = keyword.hashCode().toLong()
}
