/*
 * Tracks one animated value together with its velocity, frame timestamps and running flag, and
 * implements State so readers observe the value through a snapshot MutableState. The velocity is
 * kept as an AnimationVector and is turned back into the value type through the TwoWayConverter
 * when asked for. Callers set the frame time, the finish time and the running flag through plain
 * setters. Only the value itself is snapshot-observable.
 */
package app.core;
import androidx.compose.animation.core.AnimationStateKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class AnimationState implements State {
    public final TwoWayConverter converter;
    public long finishedTimeNanos;
    public boolean isRunning;
    public long lastFrameTimeNanos;
    /**
     * Created with structuralEqualityPolicy, so writing a value equal to the current one does not
     * count as a change for snapshot readers.
     */
    public final MutableState valueState;
    public AnimationVector velocityVector;

    /**
     * Default-argument entry: each set bit in mask replaces one argument with its default. Bit 4
     * sets the velocity to null, which then becomes a zero vector. Bits 8 and 16 set the two times
     * to Long.MIN_VALUE, and bit 32 sets isRunning to false. For example, mask 56 keeps the given
     * velocity but resets both times and the running flag.
     */
    public AnimationState(TwoWayConverter converter, Object initialValue, AnimationVector animationVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning, int mask, DefaultConstructorMarker marker) {
        this(converter, initialValue, (mask & 4) != 0 ? null : animationVector, (mask & 8) != 0 ? Long.MIN_VALUE : lastFrameTimeNanos, (mask & 16) != 0 ? Long.MIN_VALUE : finishedTimeNanos, (mask & 32) != 0 ? false : isRunning);
    }

    public final long getFinishedTimeNanos() {
        return this.finishedTimeNanos;
    }

    public final long getLastFrameTimeNanos() {
        return this.lastFrameTimeNanos;
    }

    @Override
    public Object getValue() {
        return this.valueState.getValue();
    }

    public final TwoWayConverter getConverter() {
        return this.converter;
    }

    /**
     * Converts the stored vector back to the value type with the converter's convertFromVector
     * function, so the result depends on the converter passed at construction.
     */
    public final Object getVelocity() {
        return this.converter.getConvertFromVector().invoke(this.velocityVector);
    }

    public final AnimationVector getVelocityVector() {
        return this.velocityVector;
    }

    public final boolean isRunning() {
        return this.isRunning;
    }

    public final void setFinishedTimeNanos(long finishedTimeNanos) {
        this.finishedTimeNanos = finishedTimeNanos;
    }

    public final void setLastFrameTimeNanos(long lastFrameTimeNanos) {
        this.lastFrameTimeNanos = lastFrameTimeNanos;
    }

    public String toString() {
        return "AnimationState(value=" + getValue() + ", velocity=" + getVelocity() + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }

    public final void setRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }

    /**
     * Writes through valueState, so getValue and any snapshot readers see the new value.
     */
    public void updateValue(Object t) {
        this.valueState.setValue(t);
    }

    public final void setVelocityVector(AnimationVector animationVector) {
        this.velocityVector = animationVector;
    }

    public AnimationState(TwoWayConverter converter, Object initialValue, AnimationVector animationVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        AnimationVector copyOf;
        this.converter = converter;
        this.valueState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        // Fall back to a zero vector when no usable velocity is given
        if (animationVector == null || (copyOf = AnimationVectorsKt.copy(animationVector)) == null) {
            copyOf = AnimationStateKt.createZeroVectorFrom(converter, initialValue);
        }
        this.velocityVector = copyOf;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }
}
