/*
 * A checked text view that keeps its own tint list for the check mark and applies it by recoloring
 * the check mark drawable with SRC_IN mode. The tint is read from XML in the constructor and
 * applied at once to the current check mark. Afterwards, setting a check mark by resource id tints
 * the new drawable whenever a tint list is stored. setCheckMarkTintList only stores the list, so
 * it takes effect on the next such call.
 */
package com.miririx.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.miririx.ui.R;

import app.core.DrawableUtils;
import app.core.ResourceAttr;

/**
 * 
 * A checked text view that can set a tint color for the check mark
 * 
 */
@Instrumented
public class TintedCheckedTextView extends AppCompatCheckedTextView {
	public interface OnCheckedChangeListener {
	}

	public ColorStateList checkMarkTint;

	public TintedCheckedTextView(Context context) {
		this(context, null);
	}

	public TintedCheckedTextView(Context context, AttributeSet attrs) {
		// Passes the platform's checked text view style as the default style.
		this(context, attrs, android.R.attr.checkedTextViewStyle);
	}

	public TintedCheckedTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.TintedCheckedTextView, ResourceAttr.checkedTextViewStyle, 0);

			// Without the attribute, the check mark from the style is left untouched and
			// checkMarkTint stays null.
			if (a.hasValue(R.styleable.TintedCheckedTextView_checkedMarkTint)) {
				this.checkMarkTint = a
						.getColorStateList(R.styleable.TintedCheckedTextView_checkedMarkTint);

				// If we need to tint, get the drawable and tint it
				setCheckMarkDrawable(tintDrawable(getCheckMarkDrawable(),
						checkMarkTint));
			}

			a.recycle();
		}
	}

	public Drawable tintDrawable(Drawable drawable, ColorStateList tintColors) {
		if (drawable != null && tintColors != null) {
			// mutate gives this drawable its own state, so tinting it does not recolor other
			// drawables loaded from the same resource.
			drawable = drawable.mutate();
			drawable = DrawableUtils.tintWithMode(drawable, tintColors,
					PorterDuff.Mode.SRC_IN);
		}

		return drawable;
	}

	@Override
	public ColorStateList getCheckMarkTintList() {
		return this.checkMarkTint;
	}

	@Override
	public void setCheckMarkDrawable(int resid) {
		if (checkMarkTint != null) {
			Drawable checkedDrawable = getContext().getResources().getDrawable(
					resid);
			checkedDrawable = tintDrawable(checkedDrawable, checkMarkTint);
			// Calls the Drawable overload, so the tinted drawable is set directly without being
			// looked up again by id.
			setCheckMarkDrawable(checkedDrawable);
		} else {
			// If we don't have a tint the standard call works fine
			super.setCheckMarkDrawable(resid);
		}
	}

	@Override
	public void setCheckMarkTintList(ColorStateList tint) {
		this.checkMarkTint = tint;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		// The listener is not used.
	}
}
