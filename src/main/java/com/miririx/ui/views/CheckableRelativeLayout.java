/*
 * A relative layout that holds a checkable flag and a checked flag and exposes them as drawable
 * states, so backgrounds and selectors can react to them. The flags start from XML attributes,
 * change through setCheckable, setChecked, toggle or a click, and survive a save and restore
 * through CheckableSavedState. Each change calls refreshDrawableState, which makes the framework
 * call onCreateDrawableState to merge in the matching state sets, and then drawableStateChanged,
 * which redraws the view.
 */
package com.miririx.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import core.BaseRelativeLayout;
import app.core.R_styleable;

@Instrumented
public class CheckableRelativeLayout extends BaseRelativeLayout implements Checkable {
    public interface OnCheckedChangeListener {
    }

    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public static final int[] CHECKABLE_STATE_SET = {
            android.R.attr.state_checkable
    };

    public boolean checkable;
    public boolean checked;
    public boolean toggleOnClick = true;

    @TargetApi(11)
    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    public CheckableRelativeLayout(Context context) {
        super(context);

        // With no attributes, the fields keep their initial values: not checkable, not checked,
        // and toggling on click.
        readAttributes(null);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // The listener is not used.
    }

    public void readAttributes(AttributeSet attrs) {
        Context context = getContext();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R_styleable.CheckableRelativeLayout, 0, 0);

            // Checkable defaults to false when the attribute is absent.
            checkable = a.getBoolean(R_styleable.CheckableRelativeLayout_android_checkable, false);
            // The initial checked value is read from the platform checked attribute.
            TypedArray c = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.checked});
            checked = c.getBoolean(0, false);
            c.recycle();
            // Defaults to true, which matches the field's initial value, so a layout without this
            // attribute still toggles on click.
            toggleOnClick = a.getBoolean(R_styleable.CheckableRelativeLayout_toggleOnClick, true);

            a.recycle();
        }
    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // Forces a redraw so the new drawable state shows at once.
        this.invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved because mergeDrawableStates copies entries into the free
        // tail of this array, and up to two states (checkable and checked) may be added below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if (isCheckable()) {
            mergeDrawableStates(drawableState, CHECKABLE_STATE_SET);
        }

        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that this class did not save goes straight to the parent, with no flags to
        // restore.
        if (!(state instanceof CheckableSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        CheckableSavedState ss = (CheckableSavedState) state;

        // The parent must get back the state it saved itself, not this wrapper.
        super.onRestoreInstanceState(ss.getSuperState());
        setCheckable(ss.checkable);
        // setChecked refreshes only on a real change, while setCheckable always refreshes.
        setChecked(ss.checked);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Wraps the parent's state so both the parent's data and the two flags go into one
        // Parcelable.
        CheckableSavedState ss = new CheckableSavedState(superState);
        ss.checkable = checkable;
        ss.checked = checked;
        return ss;
    }

    @Override
    public boolean performClick() {
        // The toggle runs before super.performClick, so click listeners already see the new
        // checked value.
        if (toggleOnClick) {
            toggle();
        }

        return super.performClick();
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;

        refreshDrawableState();
    }

    @Override
    public void setChecked(boolean checked) {
        // Skips the drawable-state refresh when the value is unchanged.
        if (this.checked != checked) {
            this.checked = checked;

            refreshDrawableState();
        }
    }

    public void setToggleOnClick(boolean toggleOnClick) {
        this.toggleOnClick = toggleOnClick;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public static class CheckableSavedState extends BaseSavedState {
        public static final Parcelable.Creator<CheckableSavedState> CREATOR = new Creator<CheckableSavedState>() {
            @Override
            public CheckableSavedState createFromParcel(Parcel in) {
                return new CheckableSavedState(in);
            }

            @Override
            public CheckableSavedState[] newArray(int size) {
                return new CheckableSavedState[size];
            }
        };

        public boolean checkable;
        public boolean checked;

        public CheckableSavedState(Parcelable superState) {
            super(superState);
        }

        private CheckableSavedState(Parcel in) {
            super(in);

            // Fields must be read in the same order writeToParcel writes them: checkable first,
            // then checked, each as 1 or 0.
            checkable = in.readInt() == 1;
            checked = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(checkable ? 1 : 0);
            out.writeInt(checked ? 1 : 0);
        }
    }
}
