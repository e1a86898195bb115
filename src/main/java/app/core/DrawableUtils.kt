/*
 * Loads or wraps drawables and applies a color or color-state tint through DrawableCompat, passing
 * nulls through instead of failing.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    @JvmStatic
    fun getTintedDrawable(context: Context, drawableRes: Int, colorRes: Int): Drawable? {
        // mutate gives this drawable its own state, so the tint does not reach others loaded from
        // the same resource; no drawable yields null.
        val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate() ?: return null
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
        return drawable
    }

    @JvmStatic
    fun tint(drawable: Drawable?, tint: ColorStateList?): Drawable? {
        // With either argument null, the drawable comes back untouched.
        if (drawable == null || tint == null) return drawable
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTintList(wrapped, tint)
        return wrapped
    }

    @JvmStatic
    fun tintWithMode(drawable: Drawable?, tint: ColorStateList?, mode: PorterDuff.Mode): Drawable? {
        drawable ?: return null
        val wrapped = DrawableCompat.wrap(drawable)
        // A null tint is still passed on, and setTintList(null) clears any tint.
        DrawableCompat.setTintList(wrapped, tint)
        DrawableCompat.setTintMode(wrapped, mode)
        return wrapped
    }
}
