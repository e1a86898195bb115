/*
 * Provides a ConstraintHelper that also receives MotionLayout transition callbacks and spreads one
 * progress value across views. Most hooks are empty so subclasses override only what they need,
 * chiefly applyProgressToView. setProgress stores the value and applies it to each referenced
 * view. A helper that references no views applies it instead to every sibling in the parent that
 * is not itself a MotionHelper. The onShow and onHide flags come from XML attributes read in init.
 */
package app.core;
import androidx.constraintlayout.motion.widget.MotionLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

public class MotionHelper extends ConstraintHelper implements MotionLayout.TransitionListener {
    public float progress;
    /**
     * Both flags default to false and change only when the matching XML attribute is set.
     */
    public boolean onShow = false;
    public boolean onHide = false;
    /**
     * Refilled on each setProgress call that has referenced views.
     */
    public View[] helperViews;

    public MotionHelper(Context context) {
        super(context);
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }

    /**
     * This no-op is the per-view hook that setProgress calls. Subclasses put their effect here.
     */
    public void applyProgressToView(View view, float progress) {
    }

    public float getProgress() {
        return progress;
    }

    public boolean isOnHide() {
        return onHide;
    }

    public boolean isOnShow() {
        return onShow;
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        // Without attrs, as with the one-argument constructor, the flags keep their defaults.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MotionHelper);
            int indexCount = array.getIndexCount();
            // Only attributes actually present are visited. The current field value serves as the
            // fallback default.
            for (int j = 0; j < indexCount; j++) {
                int index = array.getIndex(j);
                if (index == R.styleable.MotionHelper_onShow) {
                    onShow = array.getBoolean(index, onShow);
                } else if (index == R.styleable.MotionHelper_onHide) {
                    onHide = array.getBoolean(index, onHide);
                }
            }
            // The TypedArray is recycled after reading, and no value is taken from it afterwards.
            array.recycle();
        }
    }

    public void onPostDraw(Canvas canvas) {
    }

    public void onPreDraw(Canvas canvas) {
    }

    public void onSetup(MotionLayout motionLayout, HashMap hashmap) {
    }

    public void onTransitionStart(MotionLayout motionlayout) {
    }

    public void setProgress(float progress) {
        int j;
        float value = progress;
        this.progress = value;
        // mCount is the number of views this helper references through ConstraintHelper.
        int count = this.mCount;
        if (count > 0) {
            // The views are looked up again on every call, so they follow the current references.
            // The parent must be a ConstraintLayout, or the cast throws.
            helperViews = getViews((ConstraintLayout) getParent());
            for (j = 0; j < this.mCount; j++) {
                applyProgressToView(helperViews[j], value);
            }
        } else {
            // Without referenced views, apply to every sibling that is not a helper itself
            ViewGroup parent = (ViewGroup) getParent();
            int childCount = parent.getChildCount();
            for (j = 0; j < childCount; j++) {
                View view = parent.getChildAt(j);
                // Skipping MotionHelper instances keeps this helper and any other helpers from
                // receiving the progress.
                if (!(view instanceof MotionHelper)) {
                    applyProgressToView(view, value);
                }
            }
        }
    }

    /**
     * False by default. Subclasses return true to signal that they react to progress changes.
     */
    public boolean shouldUpdateOnProgress() {
        return false;
    }


    public MotionHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MotionHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
