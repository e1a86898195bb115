/*
 * Thin wrappers over view helpers: click binding, visibility, scrolling a list to the top, action
 * bar changes and tinted drawables.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Both methods delegate to the same ViewClickBinder.bind call and behave identically.
 */
object ClickUtils {
    fun setOnClickListener(view: View, listener: View.OnClickListener?) = ViewClickBinder.bind(view, listener)

    fun setClickListener(view: View, listener: View.OnClickListener?) = ViewClickBinder.bind(view, listener)
}

object VisibilityUtils {
    fun show(view: View) = ViewVisibility.show(view)

    fun hide(view: View) = ViewVisibility.hide(view)

    fun setVisible(view: View, visible: Boolean) = ViewVisibility.setVisible(view, visible)
}

object RecyclerViewUtils {
    /**
     * Only scrolls to position 0; it leaves the adapter and its items as they are.
     */
    fun release(recyclerView: RecyclerView) = recyclerView.scrollToPosition(0)
}

typealias ActionBarController = ActionBar

fun ActionBar.setBackButtonVisible(visible: Boolean) = setDisplayHomeAsUpEnabled(visible)

fun ActionBar.hideTitle() {
    title = null
}

/**
 * Throws if context is null or the tinted drawable comes back null.
 */
fun DrawableUtils.getDrawable(context: Context?, drawableRes: Int, colorRes: Int): Drawable =
    getTintedDrawable(context!!, drawableRes, colorRes)!!
