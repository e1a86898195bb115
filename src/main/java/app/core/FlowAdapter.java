/*
 * Static helper that wraps a SourceFlow in a new WrappedFlowImpl on each call.
 */
package app.core;

public abstract class FlowAdapter {
    public static final WrappedFlow wrap(SourceFlow source) {
        return new WrappedFlowImpl(source);
    }
}
