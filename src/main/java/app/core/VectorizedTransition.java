/*
 * Runs a decay animation on values converted to AnimationVectors. The constructor converts the
 * start value. It then asks the DecaySpec for the end value, the total duration and the velocity
 * at that duration, and stores them. The getters ask the spec for value and velocity at any play
 * time before the finish point. After it, they return the stored target value and the clamped end
 * velocity.
 */
package app.core;

public final class VectorizedTransition implements TimedAnimation
{

    public final DecaySpec animationSpec;

    public final long durationNanos;

    public final Object initialValue;

    public final AnimationVector initialVector;

    public final Object targetValue;

    public final AnimationVector targetVector;

    public final TwoWayConverter typeConverter;

    public final AnimationVector velocityVector;

    public boolean finished;

    public VectorizedTransition(DecaySpec animationSpec, TwoWayConverter typeConverter, Object obj, AnimationVector animationVector) {
        this.animationSpec = animationSpec;
        this.typeConverter = typeConverter;
        this.initialValue = obj;
        // The start value goes through the converter. The fourth argument is passed as the second
        // vector to every spec query.
        this.initialVector = (AnimationVector)getTypeConverter().toVector().invoke(obj);
        this.targetVector = VectorUtils.copyOf(animationVector);
        this.targetValue = getTypeConverter().fromVector().invoke(animationSpec.targetValue(this.initialVector, animationVector));
        // This must come before the next statement, because that statement reads getDurationNanos.
        // Setting it later would query velocity at time 0.
        this.durationNanos = animationSpec.durationNanos(this.initialVector, animationVector);
        AnimationVector endVelocity = VectorUtils.copyOf(animationSpec.velocityAt(getDurationNanos(), this.initialVector, animationVector));
        int dim = endVelocity.getSize();

        // Clamp each component to the spec's velocity threshold
        for(int i = 0; i < dim; ++i) {
            // Example: with a threshold of 0.5, a component of 2.0 becomes 0.5 and -3.0 becomes
            // -0.5. Components inside the band are unchanged.
            endVelocity.set(i, MapCapacity.coerceIn(endVelocity.get(i), -animationSpec.getVelocityThreshold(), animationSpec.getVelocityThreshold()));
        }

        this.velocityVector = endVelocity;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public long getDurationNanos() {
        return this.durationNanos;
    }

    @Override
    public TwoWayConverter getTypeConverter() {
        return this.typeConverter;
    }

    public VectorizedTransition(DecayAnimation decayAnimation, TwoWayConverter typeConverter, Object obj, AnimationVector animationVector) {
        // Builds the vector spec from the DecayAnimation with this same converter, then delegates.
        this(decayAnimation.vectorize(typeConverter), typeConverter, obj, animationVector);
    }

    public VectorizedTransition(DecayAnimation decayAnimation, TwoWayConverter typeConverter, Object obj, Object obj2) {
        // Accepts the fourth argument as a plain value and converts it with the converter's
        // toVector before delegating.
        this(decayAnimation.vectorize(typeConverter), typeConverter, obj, (AnimationVector)typeConverter.toVector().invoke(obj2));
    }

    @Override
    public AnimationVector getVelocityVector(long j) {
        // Before the finish point, velocity is recomputed from the spec. After it, the stored
        // clamped end velocity is returned.
        if (!isFinishedFromNanos(j)) {
            return this.animationSpec.velocityAt(j, this.initialVector, this.targetVector);
        }
        return this.velocityVector;
    }

    @Override
    public Object getValueFromNanos(long j) {
        // Past the finish point the stored targetValue is returned. The value therefore stops
        // exactly at the spec's computed end value.
        return !isFinishedFromNanos(j) ? getTypeConverter().fromVector().invoke(this.animationSpec.valueAt(j, this.initialVector, this.targetVector)) : getTargetValue();
    }

    @Override
    public Object getTargetValue() {
        return this.targetValue;
    }
}
