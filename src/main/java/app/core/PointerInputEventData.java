/*
 * An immutable value holding one pointer's input state for an event: id, time, on-screen and local
 * position, down flag, pressure, pointer type, hover flag, historical samples, scroll delta and
 * original position. Position-like fields are Compose inline values packed into longs. For that
 * reason equality, hashing and text all go through their equalsImpl, hashCodeImpl and toStringImpl
 * helpers. Objects are built through public constructors that take a DefaultConstructorMarker, and
 * one of them fills in defaults for the last four fields from a bit mask.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PointerInputEventData {
    public final boolean activeHover;
    public final boolean down;
    /**
     * Historical samples for this pointer, compared by list equality rather than by identity.
     */
    public final List historical;
    public final long originalEventPosition;
    public final long pointerId;
    public final long position;
    public final long positionOnScreen;
    public final float pressure;
    public final long scrollDelta;
    public final int type;
    public final long uptimeMillis;

    public final boolean getActiveHover() {
        return this.activeHover;
    }

    public final boolean getDown() {
        return this.down;
    }

    public final List getHistorical() {
        return this.historical;
    }

    /**
     * Checks all eleven fields in two groups and stops at the first mismatch. Pressure uses
     * Float.compare, so NaN matches NaN but 0.0f and -0.0f differ.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) obj;
        if (!PointerId.equalsImpl(this.pointerId, pointerInputEventData.pointerId) || this.uptimeMillis != pointerInputEventData.uptimeMillis || !Offset.equalsImpl(this.positionOnScreen, pointerInputEventData.positionOnScreen) || !Offset.equalsImpl(this.position, pointerInputEventData.position) || this.down != pointerInputEventData.down) {
            return false;
        }
        if (!(Float.compare(this.pressure, pointerInputEventData.pressure) == 0) || !PointerType.equalsImpl(this.type, pointerInputEventData.type) || this.activeHover != pointerInputEventData.activeHover || !Intrinsics.areEqual(this.historical, pointerInputEventData.historical) || !Offset.equalsImpl(this.scrollDelta, pointerInputEventData.scrollDelta) || !Offset.equalsImpl(this.originalEventPosition, pointerInputEventData.originalEventPosition)) {
            return false;
        }
        return true;
    }

    public final long getOriginalEventPosition() {
        return this.originalEventPosition;
    }

    public final long getPointerId() {
        return this.pointerId;
    }

    public final long getPosition() {
        return this.position;
    }

    public final long getPositionOnScreen() {
        return this.positionOnScreen;
    }

    public final float getPressure() {
        return this.pressure;
    }

    public final long getScrollDelta() {
        return this.scrollDelta;
    }

    public final int getType() {
        return this.type;
    }

    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    /**
     * A multiply-by-31 fold over the same eleven fields, in the order equals checks them.
     * Float.hashCode agrees with Float.compare, so pressure hashes consistently with equals.
     */
    public int hashCode() {
        return (((((((((((((((((((PointerId.hashCodeImpl(this.pointerId) * 31) + Long.hashCode(this.uptimeMillis)) * 31) + Offset.hashCodeImpl(this.positionOnScreen)) * 31) + Offset.hashCodeImpl(this.position)) * 31) + Boolean.hashCode(this.down)) * 31) + Float.hashCode(this.pressure)) * 31) + PointerType.hashCodeImpl(this.type)) * 31) + Boolean.hashCode(this.activeHover)) * 31) + this.historical.hashCode()) * 31) + Offset.hashCodeImpl(this.scrollDelta)) * 31) + Offset.hashCodeImpl(this.originalEventPosition);
    }

    public String toString() {
        // Labels pointerId as id and uptimeMillis as uptime; every other field keeps its own name.
        return "PointerInputEventData(id=" + PointerId.toStringImpl(this.pointerId) + ", uptime=" + this.uptimeMillis + ", positionOnScreen=" + Offset.toStringImpl(this.positionOnScreen) + ", position=" + Offset.toStringImpl(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", type=" + PointerType.toStringImpl(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + Offset.toStringImpl(this.scrollDelta) + ", originalEventPosition=" + Offset.toStringImpl(this.originalEventPosition) + ')';
    }

    /**
     * A public entry point that drops the marker and delegates to the private all-fields
     * constructor.
     */
    public PointerInputEventData(long pointerId2, long uptimeMillis2, long positionOnScreen2, long position2, boolean down2, float pressure2, int type2, boolean activeHover2, List historical2, long scrollDelta2, long originalEventPosition2, DefaultConstructorMarker defaultConstructorMarker) {
        this(pointerId2, uptimeMillis2, positionOnScreen2, position2, down2, pressure2, type2, activeHover2, historical2, scrollDelta2, originalEventPosition2);
    }

    /**
     * The historical list is stored by reference, so any later change the caller makes to it is
     * visible through this object.
     */
    private PointerInputEventData(long pointerId2, long uptimeMillis2, long positionOnScreen2, long position2, boolean down2, float pressure2, int type2, boolean activeHover2, List<HistoricalChange> historical2, long scrollDelta2, long originalEventPosition2) {
        this.pointerId = pointerId2;
        this.uptimeMillis = uptimeMillis2;
        this.positionOnScreen = positionOnScreen2;
        this.position = position2;
        this.down = down2;
        this.pressure = pressure2;
        this.type = type2;
        this.activeHover = activeHover2;
        this.historical = historical2;
        this.scrollDelta = scrollDelta2;
        this.originalEventPosition = originalEventPosition2;
    }

    /**
     * A Kotlin default-argument bridge in which bits of i2 select defaults for parameters 7 to 10.
     * For example, i2 = 384 (128 | 256) forces activeHover to false and a new empty ArrayList for
     * historical, while j5 and j6 pass through. Setting bits 512 and 1024 would replace j5 and j6
     * with Offset.Companion.getZero().
     */
    public PointerInputEventData(long j, long j2, long j3, long j4, boolean z, float f, int i, boolean z2, List list, long j5, long j6, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, j2, j3, j4, z, f, i, (i2 & 128) != 0 ? false : z2, (i2 & 256) != 0 ? new ArrayList() : list, (i2 & 512) != 0 ? Offset.Companion.getZero() : j5, (i2 & 1024) != 0 ? Offset.Companion.getZero() : j6, (DefaultConstructorMarker) null);
    }
}
