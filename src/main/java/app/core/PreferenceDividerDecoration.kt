/*
 * Adds spacing and dividers between the rows of a preference list shown in a RecyclerView.
 * getItemOffsets reserves room for each row, depending on whether its neighbours are categories
 * and which divider kinds are turned on. The space below a row is the spacing plus the divider
 * height, and the space above it is the spacing alone. onDrawOver then paints the drawable just
 * above each visible child's decorated top. Both methods do nothing when there is no drawable or
 * the height is zero. The setters return the decoration for chaining, and their flags are read
 * again on every offset and draw pass.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

class PreferenceDividerDecoration(
  private var divider: Drawable?,
  private var dividerHeight: Int
  ) : RecyclerView.ItemDecoration() {

  private var spacing = 0
  private var drawPreferenceDividers = true
  private var drawCategoryDividers = true

  /**
   * Reads the drawable and its pixel height from resources; if getDrawable yields null, every
   * offset is empty and nothing is drawn.
   */
  constructor(context: Context, dividerResource: Int, heightResource: Int): this(
    ContextCompat.getDrawable(context, dividerResource),
    context.resources.getDimensionPixelSize(heightResource)
  )

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    if (divider == null || dividerHeight == 0) {
      outRect.setEmpty()
      return
    }

    // Positions here index the PreferenceGroupAdapter's items, so neighbours are looked up by
    // position minus or plus one.
    val adapter = parent.getAdapter() as PreferenceGroupAdapter
    val itemCount = adapter.itemCount
    val position = parent.getChildAdapterPosition(view)
    val preference = adapter.getItem(position)

    // A single row gets no offsets, which also keeps the position-0 branch from reading item 1
    // when it does not exist.
    if (itemCount == 1) {
      outRect.set(0, 0, 0, 0)
      return
    }

    var bottom = 0
    var top = 0

    // For the first row followed by a category with category dividers on, bottom becomes spacing
    // plus height, for example 0 + 2 = 2.
    if (position == 0) {
      val nextPreference = adapter.getItem(1)

      if (
        (nextPreference is PreferenceCategory && this.drawCategoryDividers) ||
        (preference !is PreferenceCategory && this.drawPreferenceDividers)
      ) {
        bottom += spacing + dividerHeight
      }
    } else if (position == itemCount - 1) {
      val previousPreference = adapter.getItem(position - 1)

      if (
        (preference is PreferenceCategory && this.drawCategoryDividers) ||
        (previousPreference !is PreferenceCategory && this.drawPreferenceDividers)
      ) {
        top += spacing
      }
    } else {
      // Middle rows add only spacing on top, because the divider height is reserved in the bottom
      // of the row above.
      val isPreferenceCategory = preference is PreferenceCategory
      val previousPreference = adapter.getItem(position - 1)
      val nextPreference = adapter.getItem(position + 1)

      if (
        isPreferenceCategory && drawCategoryDividers ||
        (previousPreference !is PreferenceCategory) && drawPreferenceDividers
      ) {
        top += spacing
      }

      if (nextPreference is PreferenceCategory && drawCategoryDividers ||
        !isPreferenceCategory && drawPreferenceDividers
      ) {
        bottom += spacing + dividerHeight
      }
    }

    outRect.set(0, top, 0, bottom)
  }

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (divider == null || dividerHeight == 0) {
      return
    }

    val dividerLeft = parent.paddingLeft
    val dividerRight = parent.width - parent.paddingRight

    val adapter = parent.adapter as? PreferenceGroupAdapter ?: return

    val childCount = parent.childCount

    // Records whether the previous visible child was a category, so that a preference directly
    // after one gets no second divider.
    var didPreviousPreferenceRenderDivider = false

    for (index in 0 until childCount) {
      val child = parent.getChildAt(index)
      val position = parent.getChildAdapterPosition(child)
      val preference = adapter.getItem(position)
      val isFirstItem = position == 0

      // This pass counts any PreferenceGroup except a PreferenceScreen as a category, while the
      // offset pass checks only for PreferenceCategory.
      val isCurrentPreferenceCategory =  // Check if the current preference is a category
        preference is PreferenceGroup && preference !is PreferenceScreen

      if (isCurrentPreferenceCategory) {
        if (drawCategoryDividers && !isFirstItem) {
          val layoutManager = parent.layoutManager!!

          drawDivider(
            canvas,
            dividerLeft,
            dividerRight,
            child,
            layoutManager.getDecoratedTop(child)
          )
        }

        didPreviousPreferenceRenderDivider = true
      } else {
        if (drawPreferenceDividers && !didPreviousPreferenceRenderDivider && !isFirstItem) {
          val layoutManager = parent.layoutManager!!

          drawDivider(
            canvas,
            dividerLeft,
            dividerRight,
            child,
            layoutManager.getDecoratedTop(child)
          )
        }

        didPreviousPreferenceRenderDivider = false
      }
    }
  }

  fun drawDivider(
    canvas: Canvas,
    dividerLeft: Int,
    dividerRight: Int,
    child: View,
    droidParent: Int
  ) {
    val layoutParams = child.layoutParams as RecyclerView.LayoutParams
    // The divider ends at the child's top margin. With decorated top 100, margin 0 and height 2,
    // the bounds run from 98 to 100.
    val dividerTop = droidParent - layoutParams.topMargin - dividerHeight
    divider!!.setBounds(dividerLeft, dividerTop, dividerRight, dividerTop + dividerHeight)
    divider!!.draw(canvas)
  }

  /**
   * Returns this for chaining; the change shows on the next layout and draw.
   */
  fun setDrawCategoryDividers(draw: Boolean): PreferenceDividerDecoration {
    this.drawCategoryDividers = draw
    return this
  }

  fun setDrawPreferenceDividers(draw: Boolean): PreferenceDividerDecoration {
    this.drawPreferenceDividers = draw
    return this
  }
}
