package com.miririx.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import com.miririx.ui.R;

/**
 * FrameLayout that dynamically adjusts the height or width depending on which value is statically defined.
 * The goal is to maintain a given width to height ratio
 */
@Instrumented
public class RectangularFrameLayout extends FrameLayout {

    public float aspectRatio = 1f;
    public int inputDimension = 1;

    /**
     * @param context the context used to create this view
     */
    public RectangularFrameLayout(Context context) {
        super(context);
    }

    /**
     * @param context the context used to create this view
     * @param attrs   the attributes applied to the view
     */
    public RectangularFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs, 0);
    }

    /**
     * @param context  the context used to create this view
     * @param attrs    the attributes applied to the view
     * @param defStyle the default style of the view
     */
    @SuppressLint("NewApi")
    public RectangularFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs, defStyle);
    }

    public final void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RectangularFrameLayout, defStyle, 0);

        // With inputDimension 1 the width is fixed and the height is derived; any other value
        // reverses this.
        inputDimension = a.getInt(R.styleable.RectangularFrameLayout_inputDimension, 1);
        aspectRatio = a.getFloat(R.styleable.RectangularFrameLayout_aspectRatio, 1);

        a.recycle();
    }

    /**
     * @return the aspect ratio of width to height this view will maintain.
     */
    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * @return the inputDimension 1 means an input width is defined and will be used to compute the new height, any other value means the height is defined
     */
    public int getInputDimension() {
        return inputDimension;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        if(inputDimension == 1){
            // The height is the width divided by the ratio. For example, a width of 300 with a
            // ratio of 1.5 gives a height of 200.
            measuredHeight = (int) (measuredWidth / aspectRatio);
        }else{
            measuredWidth = (int) (measuredHeight * aspectRatio);
        }

        // The children are measured again with EXACTLY specs so they fill the adjusted box rather
        // than the size the superclass chose.
        setMeasuredDimension(measuredWidth,measuredHeight);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    /**
     * @param aspectRatio Defines the aspect ratio of width to height this view will maintain.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * @param inputDimension  sets which dimension is defined. 1 means an input width is defined and will be used to compute the new height, any other value means the height is defined
     */
    public void setInputDimension(int inputDimension) {
        this.inputDimension = inputDimension;
    }
}
