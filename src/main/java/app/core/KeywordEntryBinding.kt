/*
 * Finds the keyword entry screen's views once, when the binding is built. Each lookup uses !!, so
 * a layout without one of these ids fails with a NullPointerException at construction, not later
 * when the view is used.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.miririx.contributor.R
import com.miririx.contributor.views.KeywordSuggestion
import com.miririx.contributor.views.KeywordSuggestionsAutoComplete
import com.miririx.ui.views.ImageCarouselView

/** The views of fragment_keyword_entry. */
class KeywordEntryBinding(root: View) : BaseBinding(null, root, 0) {
    val photoGallery: ImageCarouselView = root.findViewById<ImageCarouselView>(R.id.photo_gallery)!!
    val makeCorrectContainer: View = root.findViewById<View>(R.id.make_correct_container)!!
    val buttonClear: View = root.findViewById<View>(R.id.button_clear)!!
    val keywordSuggestions: RecyclerView = root.findViewById<RecyclerView>(R.id.keyword_suggestions)!!
    val keywordAutoComplete: KeywordSuggestionsAutoComplete = root.findViewById<KeywordSuggestionsAutoComplete>(R.id.keyword_auto_complete)!!
    val hldKeywordSuggestion: KeywordSuggestion = root.findViewById<KeywordSuggestion>(R.id.hld_keyword_suggestion)!!
    val scroller: ScrollView = root.findViewById<ScrollView>(R.id.scroller)!!
    val stateLoading: View = root.findViewById<View>(R.id.state_loading)!!

    companion object {
        /**
         * Inflates fragment_keyword_entry into the container, attaching it only when attachToRoot
         * is true, and binds the result. The base binding receives no component and zero local
         * fields.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
            KeywordEntryBinding(inflater.inflate(R.layout.fragment_keyword_entry, container, attachToRoot))
    }
}
