/*
 * Builds a white popup once, holding a black text label padded by 12 dp, and shows it below an
 * anchor view when asked. Tapping the label first dismisses the popup, then forwards the tap to
 * the given listener with the label as the view.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes

class TooltipPopup(context: Context, @StringRes textRes: Int, onClick: View.OnClickListener) {
    private val window: PopupWindow

    init {
        // Converts 12 dp to pixels; for example, density 2.0 gives 24 px on each side.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val label = TextView(context).apply {
            setText(textRes)
            setTextColor(Color.BLACK)
            setPadding(padding, padding, padding, padding)
        }
        // Focusable and given a background below, so it takes key input and a tap outside
        // dismisses it.
        window = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        label.setOnClickListener {
            window.dismiss()
            onClick.onClick(it)
        }
    }

    fun show(anchor: View) {
        window.showAsDropDown(anchor)
    }
}
