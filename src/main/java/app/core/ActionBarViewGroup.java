/*
 * Base ViewGroup for a bar container that gives subclasses measuring and layout helpers, animated
 * show and hide, and touch and hover handling. setVisibilityAnimated records its animation in
 * currentAnimation through the shared listener, whose callbacks later apply the target visibility
 * through superSetVisibility, so the overridden setVisibility does not cancel the animation that
 * is finishing. contentHeight is reloaded from the action bar style on each configuration change.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

public abstract class ActionBarViewGroup extends ViewGroup {
    public ActionMenuView menuView;
    public int contentHeight;
    public ViewPropertyAnimation currentAnimation;
    public androidx.appcompat.widget.a menuPresenter;
    /**
     * Set when super.onTouchEvent declines an ACTION_DOWN, so the rest of that gesture skips
     * super.
     */
    public boolean touchBlocked;
    public boolean hoverBlocked;
    public final Context themedContext;
    public final VisibilityAnimListener listener = new VisibilityAnimListener();

    public ActionBarViewGroup(Context context) {
        this(context, null);
    }

    public ActionBarViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue outValue = new TypedValue();
        // A resolved attribute with resource id 0 leaves themedContext as the plain context.
        if (context.getTheme().resolveAttribute(ThemeAttrs.actionBarPopupTheme, outValue, true) && outValue.resourceId != 0) {
            themedContext = new ContextThemeWrapper(context, outValue.resourceId);
        } else {
            themedContext = context;
        }
    }

    /**
     * Returns the width left after the child and extraSpacing, never below zero: 200 remaining, a
     * 150-wide child and spacing 10 give 40, while 100, 95 and 10 give 0.
     */
    public int measureChildRemaining(View child, int remainingSpace, int parentHeightSpec, int extraSpacing) {
        child.measure(MeasureSpec.makeMeasureSpec(remainingSpace, MeasureSpec.AT_MOST), parentHeightSpec);
        return Math.max(0, remainingSpace - child.getMeasuredWidth() - extraSpacing);
    }

    /**
     * Centers the child vertically: top 0, parentHeight 56 and a child 24 tall give childTop 16.
     * With reverse the child ends at start, and the negative return lets callers move start
     * leftward.
     */
    public int layoutChildAligned(View child, int start, int top, int parentHeight, boolean reverse) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        int childTop = top + (parentHeight - childHeight) / 2;

        if (reverse) {
            child.layout(start - childWidth, childTop, start, childTop + childHeight);
        } else {
            child.layout(start, childTop, start + childWidth, childTop + childHeight);
        }

        int widthChange = childWidth;
        return reverse ? -widthChange : widthChange;
    }

    /**
     * Cancels any running fade first. When showing from a non-visible state, alpha starts at 0 so
     * the fade-in is seen; visibility itself is applied only by the listener callbacks.
     */
    public ViewPropertyAnimation setVisibilityAnimated(int visibility, long duration) {
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        if (visibility == VISIBLE) {
            if (getVisibility() != VISIBLE) {
                setAlpha(0f);
            }
            ViewPropertyAnimation anim = ViewAnimationHelper.animate(this).alpha(1f);
            anim.setDuration(duration);
            anim.setListener(listener.attach(anim, visibility));
            return anim;
        }
        ViewPropertyAnimation anim = ViewAnimationHelper.animate(this).alpha(0f);
        anim.setDuration(duration);
        anim.setListener(listener.attach(anim, visibility));
        return anim;
    }

    /**
     * While an animation is recorded, a hide in progress already reads as its target value.
     */
    public int getAnimatedVisibility() {
        return currentAnimation != null ? listener.targetVisibility : getVisibility();
    }

    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getLayoutDimension falls back to 0 when the style has no height, and setContentHeight
        // requests a new layout.
        TypedArray styledAttr = getContext().obtainStyledAttributes(null, Styleables.ActionBar,
            ThemeAttrs.actionBarStyle, 0);
        setContentHeight(styledAttr.getLayoutDimension(Styleables.ActionBar_height, 0));
        styledAttr.recycle();
        if (menuPresenter != null) {
            menuPresenter.H(newConfig);
        }
    }

    /**
     * Always consumes hover events; once super declines HOVER_ENTER, the rest of that hover
     * sequence skips super until exit or cancel.
     */
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            hoverBlocked = false;
        }
        if (!hoverBlocked) {
            boolean handled = super.onHoverEvent(event);
            if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                hoverBlocked = true;
            }
        }
        if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
            hoverBlocked = false;
        }
        return true;
    }

    /**
     * Returning true keeps the gesture coming to this view even when super declines ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchBlocked = false;
        }
        if (!touchBlocked) {
            boolean handled = super.onTouchEvent(event);
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                touchBlocked = true;
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchBlocked = false;
        }
        return true;
    }

    public void setContentHeight(int height) {
        contentHeight = height;
        requestLayout();
    }

    /**
     * Only a real change cancels the animation, so setting the current value again leaves a fade
     * running.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility()) {
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    /**
     * One listener is shared by every animation. Once onViewShown sets canceled, onViewHidden
     * applies no visibility until onViewUpdated clears the flag.
     */
    public class VisibilityAnimListener implements ViewLifecycleCallbacks {
        public boolean canceled = false;
        public int targetVisibility;

        @Override
        public void onViewShown(View view) {
            canceled = true;
        }

        @Override
        public void onViewHidden(View v) {
            if (canceled) return;
            currentAnimation = null;
            ActionBarViewGroup.dispatchVisibilityAfterHide(ActionBarViewGroup.this, targetVisibility);
        }

        @Override
        public void onViewUpdated(View v) {
            ActionBarViewGroup.dispatchVisibility(ActionBarViewGroup.this, VISIBLE);
            canceled = false;
        }

        public VisibilityAnimListener attach(ViewPropertyAnimation animation, int targetVis) {
            currentAnimation = animation;
            targetVisibility = targetVis;
            return this;
        }
    }

    /**
     * For example, 100 and 30 give 130, or 70 when reversed.
     */
    public static int signedOffset(int current, int delta, boolean reversed) {
        return reversed ? current - delta : current + delta;
    }

    /**
     * Both helpers go to the superclass setVisibility, bypassing the cancel in this class's
     * override.
     */
    public static void dispatchVisibility(ActionBarViewGroup group, int visibility) {
        group.superSetVisibility(visibility);
    }

    public static void dispatchVisibilityAfterHide(ActionBarViewGroup group, int visibility) {
        group.superSetVisibility(visibility);
    }

    // Applies the visibility without cancelling the running animation.
    private void superSetVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
