/*
 * Gives layout nodes whose implementers write only measure. The four intrinsic-size queries by
 * default run that same measure through IntrinsicMeasureHelper. Each query passes a MeasureBlock
 * adapter that calls back into this node's measure. Intrinsic sizes therefore follow the node's
 * real measurement logic unless an implementer overrides a query with its own answer.
 */
package app.core;

public interface IntrinsicMeasureNode extends LayoutNode {
    /**
     * This is the one abstract method. Both normal layout and, through the defaults below, every
     * intrinsic query depend on it.
     */
    MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j);

    /**
     * The int argument and both scope objects go to the helper unchanged. This default adds only
     * the adapter.
     */
    default int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        // The anonymous adapter captures this node, and each query allocates a new one.
        return IntrinsicMeasureHelper.INSTANCE.maxIntrinsicHeight(new IntrinsicMeasureHelper.MeasureBlock() {
            @Override
            public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
                return IntrinsicMeasureNode.this.measure(measureScope, measurable, j);
            }
        }, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return IntrinsicMeasureHelper.INSTANCE.maxIntrinsicWidth(new IntrinsicMeasureHelper.MeasureBlock() {
            @Override
            public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
                return IntrinsicMeasureNode.this.measure(measureScope, measurable, j);
            }
        }, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return IntrinsicMeasureHelper.INSTANCE.minIntrinsicHeight(new IntrinsicMeasureHelper.MeasureBlock() {
            @Override
            public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
                return IntrinsicMeasureNode.this.measure(measureScope, measurable, j);
            }
        }, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return IntrinsicMeasureHelper.INSTANCE.minIntrinsicWidth(new IntrinsicMeasureHelper.MeasureBlock() {
            @Override
            public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
                return IntrinsicMeasureNode.this.measure(measureScope, measurable, j);
            }
        }, intrinsicMeasureScope, intrinsicMeasurable, i);
    }
}
