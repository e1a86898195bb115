/*
 * Custom view that fills a triangle pointing up, down, left or right with an anti-aliased paint.
 * Direction and fill color come from XML attributes in init, defaulting to UP and -16777216, and
 * the setters change them later; onDraw rebuilds the path from the current direction on each draw.
 */
package com.miririx.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

import com.miririx.ui.R;

@Instrumented
public class TriangleShapeView extends View {
    public Direction direction;
    public int fillColor;
    public Paint paint;

    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }

    public TriangleShapeView(Context context) {
        super(context);
        init(context, null);
    }

    public TriangleShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TriangleShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final Path createTrianglePath(Direction direction) {
        Point p2;
        Point p1;
        Point p0;
        // Only the width is used for both axes, so the triangle fills a width-by-width square from
        // the top-left corner; for width 100 and UP the points are (50, 0), (0, 100) and (100,
        // 100), and an odd width such as 101 puts the apex at 50.
        int width = getWidth();
        if (direction == Direction.UP) {
            p0 = new Point(width / 2, 0);
            p1 = new Point(0, width);
            p2 = new Point(width, width);
        } else if (direction == Direction.DOWN) {
            p0 = new Point(0, 0);
            p1 = new Point(width / 2, width);
            p2 = new Point(width, 0);
        } else if (direction == Direction.RIGHT) {
            p0 = new Point(0, 0);
            p1 = new Point(width, width / 2);
            p2 = new Point(0, width);
        } else if (direction == Direction.LEFT) {
            p0 = new Point(width, 0);
            p1 = new Point(0, width / 2);
            p2 = new Point(width, width);
        } else {
            // A null direction leaves every point null, so moveTo throws NullPointerException.
            p0 = null;
            p1 = null;
            p2 = null;
        }
        Path p = new Path();
        p.moveTo(p0.x, p0.y);
        p.lineTo(p1.x, p1.y);
        p.lineTo(p2.x, p2.y);
        p.close();
        return p;
    }

    public void init(Context context, AttributeSet attrs) {
        this.direction = Direction.UP;
        this.fillColor = -16777216;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TriangleShapeView, 0, 0);
            // The attribute's integer indexes Direction.values(), so it must lie between 0 and 3
            // in declaration order; the array is recycled after both reads.
            this.direction = Direction.values()[array.getInt(R.styleable.TriangleShapeView_direction, this.direction.ordinal())];
            this.fillColor = array.getColor(R.styleable.TriangleShapeView_triangleFillColor, this.fillColor);
            array.recycle();
        }
        // The paint is created after the color is resolved, so it starts with the attribute color.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.fillColor);
    }

    public Direction getDirection() {
        return this.direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        requestLayout();
        invalidate();
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        // The paint is updated too, because onDraw draws with the paint rather than the field.
        this.paint.setColor(fillColor);
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(createTrianglePath(this.direction), this.paint);
    }
}
