package com.miririx.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A custom {@link LinearLayout} that forces to be equal to the same width and height.
 */
@Instrumented
public class SquareLinearLayout extends LinearLayout {

	/**
	 * squareSize only grows, so the view never shrinks after it has measured larger.
	 */
	public int squareSize = 1;

	public SquareLinearLayout(Context context) {
		super(context);
	}

	public SquareLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("NewApi")
	public SquareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		// Use the larger value of the two dimensions
		int sizeToUse = width > height ? width : height;

		if (sizeToUse > squareSize) {
			// Update our square size
			squareSize = sizeToUse;
		}

		setMeasuredDimension(squareSize, squareSize);
	}
}
