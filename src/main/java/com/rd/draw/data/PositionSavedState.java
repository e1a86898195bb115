/*
 * Saved view state that adds three ints, a position, a selected position and a scroll state, to
 * whatever state the superclass keeps, so a view can restore them after being recreated. The
 * Parcel constructor reads the parent state first and then the three ints, in the same order
 * writeToParcel writes them.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {

    private int position;
    private int selectedPosition;
    private int scrollState;

    /**
     * Wraps the parent's saved state; the three ints stay 0 until the setters are called.
     */
    public PositionSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    private PositionSavedState(Parcel in) {
        super(in);
        position = in.readInt();
        selectedPosition = in.readInt();
        scrollState = in.readInt();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeInt(selectedPosition);
        out.writeInt(scrollState);
    }
    /**
     * A raw Creator whose createFromParcel and newArray pass the work to typed helpers that return
     * PositionSavedState.
     */
    public static final Creator<PositionSavedState> CREATOR = new Creator() {
        @Override public Object createFromParcel(Parcel p0) {
            return fromParcel(p0);
        }

        public PositionSavedState fromParcel(Parcel p0) {
            return new PositionSavedState(p0);
        }

        @Override public Object[] newArray(int p0) {
            return newArrayOf(p0);
        }

        public PositionSavedState[] newArrayOf(int p0) {
            return new PositionSavedState[p0];
        }
    };

}
