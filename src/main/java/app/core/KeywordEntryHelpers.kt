/*
 * View and coroutine helpers that work independently of each other. The text watcher is the only
 * one with state: a single pending job that each keystroke replaces.
 */
package app.core

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Calls onQuery with the typed text once typing pauses, while the lifecycle lives. */
class DebouncedQueryTextWatcher(private val lifecycle: Lifecycle, private val onQuery: (String) -> Unit) : TextWatcher {
    /**
     * At most one query job waits at a time; each change cancels it, so only the last text typed
     * before a pause is sent.
     */
    private var job: Job? = null

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        job?.cancel()
        val query = s.toString()
        // A blank text still cancels the pending query but sends nothing, so clearing the field
        // never starts a query.
        if (query.isBlank()) return
        job = lifecycle.coroutineScope.launch {
            // If c, a and t are typed less than 300 ms apart, only cat is sent, 300 ms after the
            // last key. The job also ends when the lifecycle is destroyed.
            delay(300)
            onQuery(query)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

/** Equal space around each item. */
class SpacingItemDecorator(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each item gets the spacing on all four sides, so neighbours end up two spacings apart: a
        // spacing of 8 gives 16 between items and 8 at the list edges.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}

object KeyboardUtils {
    fun hideKeyboard(context: Context?, view: View) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

object ThemeUtils {
    fun themeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        // Returns 0 when the theme does not resolve the attribute.
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }
}

object TintUtils {
    fun tint(context: Context, drawable: Drawable?, color: Int) {
        // mutate keeps the tint off other users of the same drawable state; a null drawable is
        // ignored.
        drawable?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

fun Fragment.launchWithViewLifecycle(block: suspend CoroutineScope.() -> Unit) = viewLifecycleOwner.lifecycleScope.launch(block = block)

fun ViewModel.launchCoroutine(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

fun <T> MutableList<T>.replaceAll(items: List<T>) {
    // Copying first keeps list.replaceAll(list) working; without the copy, clear would also empty
    // the source and nothing would be added back.
    val copy = items.toList()
    clear()
    addAll(copy)
}

object ResourceUtils {
    /**
     * Reads the resource value as a float, following references.
     */
    fun getFloat(context: Context, id: Int): Float = TypedValue().also { context.resources.getValue(id, it, true) }.float
}
