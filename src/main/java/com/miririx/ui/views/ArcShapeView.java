package com.miririx.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

import com.miririx.ui.R;

/**
 * Draws a single unfilled arc inset into the canvas clip bounds so the stroke is not cut off at
 * the edges.
 */
@Instrumented
public class ArcShapeView extends View {
    public Paint strokePaint;
    public int startAngle;
    public int sweepAngle;
    public int strokeColor;
    public float strokeWidth;
    public RectF arcRect;
    public Rect clipRect;

    public ArcShapeView(Context context) {
        super(context);
        init(context, null);
    }

    public ArcShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArcShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Defaults apply when no attributes are given; -90 puts the arc start at 12 o'clock.
        startAngle = -90;
        sweepAngle = 0;
        strokeColor = Color.BLACK;
        strokeWidth = 1;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcShapeView, 0, 0);
            startAngle = a.getInt(R.styleable.ArcShapeView_startAngle, startAngle);
            sweepAngle = a.getInt(R.styleable.ArcShapeView_sweepAngle, sweepAngle);
            strokeColor = a.getColor(R.styleable.ArcShapeView_arcStrokeColor, Color.BLACK);
            strokeWidth = a.getDimension(R.styleable.ArcShapeView_arcStrokeWidth, strokeWidth);

            // The TypedArray is recycled only after every attribute has been read.
            a.recycle();
        }

        clipRect = new Rect();
        arcRect = new RectF();

        // The paint is built after the attributes are read so it picks up the XML color and width.
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
    }

    /**
     * @return The starting angle of this arc in degrees. This matches the way angle start is defined in most Android
     * APIs, where 0 degrees is at 3 o'clock.
     */
    public int getStartAngle() {
        return startAngle;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * @return The number of angular degrees the arc extends from the start angle.
     */
    public int getSweepAngle() {
        return sweepAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The arc rect is rebuilt from the clip bounds on every draw, so it follows size changes
        // without its own bookkeeping.
        canvas.getClipBounds(clipRect);
        // make room for the stroke using clipBounds
        int strokeFilledSpace = (int) strokeWidth / 2;
        arcRect.set(clipRect.left + strokeFilledSpace, clipRect.top + strokeFilledSpace, clipRect.right - strokeFilledSpace, clipRect.bottom - strokeFilledSpace);

        // The false argument draws the arc without lines to the center, so a sweep of 0 draws
        // nothing.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, strokePaint);
    }

    /**
     * Sets the starting angle of this arc in degrees. This matches the way angle start is defined in most Android
     * APIs, where 0 degrees is at 3 o'clock.
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        // The arc is redrawn in onDraw from the current fields.
        requestLayout();
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        strokePaint.setColor(strokeColor);
        requestLayout();
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        requestLayout();
        invalidate();
    }

    /**
     * Sets number of angular degrees the arc extends from the start angle.
     */
    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        requestLayout();
        invalidate();
    }
}
