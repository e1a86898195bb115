/*
 * Carries a description and info text for a finished or in-progress item; only the finished form
 * has an optional info colour.
 */
package app.core

sealed class CompletionInfo(val description: String, private val infoText: String) {
    class CompletedInfo(description: String, infoText: String, val infoColor: String? = null) :
        CompletionInfo(description, infoText)

    class Progress(description: String, infoText: String) : CompletionInfo(description, infoText)

    fun getInfoText(): String = infoText

    fun isCompleted(): Boolean = this is Progress
}
