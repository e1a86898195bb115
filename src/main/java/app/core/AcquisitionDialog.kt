/*
 * Builds an AlertDialog from settings gathered in a builder, which the dialog's init reads only
 * once. Those settings decide whether the body is a progress row, a tappable list or a plain
 * message, which buttons appear and how cancelling behaves. Button and item taps call back with
 * the dialog itself and a DialogButton or a position, so one listener can serve several buttons.
 * After construction, setMessage is the only way to change the text; in progress mode it rewrites
 * the label beside the bar.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

enum class DialogButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}

enum class DialogStyle {
    DEFAULT,
    ADAPTIVE
}

/**
 * The constructor is private, so a dialog exists only through Builder.build, and all of its
 * settings are fixed at that point.
 */
class AcquisitionDialog private constructor(builder: Builder) : AlertDialog(builder.context) {

    fun interface ButtonCallback {
        fun onClick(dialog: AcquisitionDialog, which: DialogButton)
    }

    /**
     * These aliases add no method of their own, so a lambda of either type can be given wherever a
     * ButtonCallback is expected.
     */
    fun interface ButtonListener : ButtonCallback

    fun interface DismissListener : ButtonCallback

    /**
     * itemName is the list entry at position, taken from the same array that the adapter shows.
     */
    fun interface ItemClickListener {
        fun onSelection(dialog: AcquisitionDialog, itemView: View?, position: Int, itemName: CharSequence?)
    }

    /**
     * Non-null only when the dialog was built in progress mode; setMessage uses that to decide
     * where the text goes.
     */
    private var progressText: TextView? = null

    init {
        val context = builder.context
        builder.title?.let { setTitle(it) }
        val items = builder.items
        // Progress mode wins over items, and items win over a plain message. A builder with both
        // progress and items shows only the bar, and its message becomes the bar's label.
        if (builder.progress) {
            // Converts 24 dp to pixels; for example, a density of 2.0 gives 48 px of padding on
            // every side.
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.HORIZONTAL
            layout.setPadding(padding, padding, padding, padding)
            val bar = ProgressBar(context)
            bar.isIndeterminate = builder.indeterminate
            // The maximum is set only for a determinate bar, so an indeterminate bar ignores
            // progressMax.
            if (!builder.indeterminate) bar.max = builder.progressMax
            layout.addView(bar)
            val text = TextView(context)
            text.setPadding(padding, 0, 0, 0)
            text.text = builder.message
            layout.addView(text)
            progressText = text
            setView(layout)
        } else if (items != null) {
            val list = ListView(context)
            list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
            // The dialog is dismissed first, and then the listener gets the tapped row and its
            // text; a null listener makes a tap only close the dialog.
            list.setOnItemClickListener { _, itemView, position, _ ->
                dismiss()
                builder.itemClickListener?.onSelection(this, itemView, position, items[position])
            }
            setView(list)
        } else {
            // This goes through the overridden setMessage, which falls back to the platform
            // message because progressText is still null in this branch.
            builder.message?.let { setMessage(it) }
        }
        // A button appears only when its text was set. AlertDialog closes after any button tap, so
        // a missing callback turns the button into a plain close.
        builder.positiveText?.let { text ->
            setButton(BUTTON_POSITIVE, text) { _, _ -> builder.positiveCallback?.onClick(this, DialogButton.POSITIVE) }
        }
        builder.negativeText?.let { text ->
            setButton(BUTTON_NEGATIVE, text) { _, _ -> builder.negativeCallback?.onClick(this, DialogButton.NEGATIVE) }
        }
        builder.neutralText?.let { text ->
            setButton(BUTTON_NEUTRAL, text) { _, _ -> builder.neutralCallback?.onClick(this, DialogButton.NEUTRAL) }
        }
        setCancelable(builder.cancelable)
        // Left alone when the builder never set it, so the platform default applies.
        builder.canceledOnTouchOutside?.let { setCanceledOnTouchOutside(it) }
        // The colour waits for the show event because AlertDialog creates its buttons only then. A
        // show listener that a caller sets later replaces this one and drops the colour.
        builder.positiveColor?.let { color ->
            setOnShowListener {
                getButton(BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, color))
            }
        }
    }

    /**
     * In progress mode the new text replaces the label beside the bar; otherwise it becomes the
     * standard dialog message.
     */
    override fun setMessage(message: CharSequence?) {
        val text = progressText
        if (text != null) text.text = message else super.setMessage(message)
    }

    /**
     * Many setters are aliases that write the same field, so the last call wins; for example,
     * content(a) followed by setMessage(b) leaves b.
     */
    class Builder(val context: Context) {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        internal var positiveText: CharSequence? = null
        internal var negativeText: CharSequence? = null
        internal var neutralText: CharSequence? = null
        internal var positiveColor: Int? = null
        internal var positiveCallback: ButtonCallback? = null
        internal var negativeCallback: ButtonCallback? = null
        internal var neutralCallback: ButtonCallback? = null
        internal var cancelable = true
        /**
         * Null means the builder never set it, and init then leaves the dialog's own setting
         * untouched.
         */
        internal var canceledOnTouchOutside: Boolean? = null
        internal var progress = false
        internal var indeterminate = false
        internal var progressMax = 0
        internal var items: Array<CharSequence>? = null
        internal var itemClickListener: ItemClickListener? = null
        internal var style = DialogStyle.DEFAULT

        fun title(titleRes: Int) = title(context.getText(titleRes))
        fun title(title: CharSequence?) = apply { this.title = title }
        fun setTitle(titleRes: Int) = title(titleRes)
        fun setTitle(title: CharSequence?) = title(title)

        fun message(messageRes: Int) = message(context.getText(messageRes))
        fun message(message: CharSequence?) = apply { this.message = message }
        fun setMessage(messageRes: Int) = message(messageRes)
        fun setMessage(message: CharSequence?) = message(message)
        fun content(messageRes: Int) = message(messageRes)
        fun content(message: CharSequence?) = message(message)
        fun setContent(messageRes: Int) = message(messageRes)
        fun setContent(message: CharSequence?) = message(message)

        fun positiveText(textRes: Int) = apply { positiveText = context.getText(textRes) }
        fun setPositiveText(textRes: Int) = positiveText(textRes)
        fun setPositiveButton(textRes: Int) = positiveText(textRes)
        fun negativeText(textRes: Int) = apply { negativeText = context.getText(textRes) }
        fun setNegativeText(textRes: Int) = negativeText(textRes)
        fun setNegativeButton(textRes: Int) = negativeText(textRes)
        fun neutralText(textRes: Int) = apply { neutralText = context.getText(textRes) }
        fun setNeutralText(textRes: Int) = neutralText(textRes)
        /**
         * Takes a colour resource id, which ContextCompat resolves only when the dialog is shown.
         */
        fun positiveColor(colorRes: Int) = apply { positiveColor = colorRes }

        fun onPositive(callback: ButtonCallback?) = apply { positiveCallback = callback }
        fun setOnPositiveClick(callback: ButtonCallback?) = onPositive(callback)
        fun setPositiveListener(callback: ButtonCallback?) = onPositive(callback)
        /**
         * Sets the positive button's callback only; the negative and neutral callbacks keep their
         * values.
         */
        fun setButtonListener(callback: ButtonCallback?) = onPositive(callback)
        fun onNegative(callback: ButtonCallback?) = apply { negativeCallback = callback }
        fun setNegativeListener(callback: ButtonCallback?) = onNegative(callback)
        fun onNeutral(callback: ButtonCallback?) = apply { neutralCallback = callback }
        fun setNeutralListener(callback: ButtonCallback?) = onNeutral(callback)

        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setCancelable(cancelable: Boolean) = cancelable(cancelable)
        fun setCanceledOnTouchOutside(canceled: Boolean) = apply { canceledOnTouchOutside = canceled }

        /**
         * Turns on progress mode; max matters only when indeterminate is false.
         */
        fun setProgress(indeterminate: Boolean, max: Int) = apply {
            progress = true
            this.indeterminate = indeterminate
            progressMax = max
        }

        /**
         * Also turns on progress mode. Passing false without calling setProgress leaves a
         * determinate bar whose max is 0.
         */
        fun setIndeterminate(indeterminate: Boolean) = apply {
            progress = true
            this.indeterminate = indeterminate
        }

        /**
         * Read only when progress mode is off; the entries come from a string-array resource.
         */
        fun setItems(arrayRes: Int) = apply { items = context.resources.getTextArray(arrayRes) }
        fun setItemClickListener(listener: ItemClickListener?) = apply { itemClickListener = listener }
        fun setStyle(style: DialogStyle) = apply { this.style = style }

        fun build(): AcquisitionDialog = AcquisitionDialog(this)
    }
}
