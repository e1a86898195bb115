package app.core

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints a drawable, when there is one, with a colour list in a blend mode. */
object DrawableTints {
    @JvmStatic
    fun applyTint(drawable: Drawable?, tint: ColorStateList?, mode: PorterDuff.Mode) {
        drawable ?: return
        DrawableCompat.setTintList(drawable, tint)
        DrawableCompat.setTintMode(drawable, mode)
    }
}
