/*
 * Node with a size, a parent, an attachment state and transform matrices, able to convert points
 * between its own space, other nodes, the root and the window. Positions and sizes are packed into
 * long values. boundingBox$default supplies the boolean argument: it becomes true when bit 2 of
 * the mask is set.
 */
package app.core;

public interface SpatialNode {
    androidx.compose.ui.geometry.Rect boundingBox(SpatialNode spatialNode, boolean z);

    void getMatrix(float[] fArr);

    void getMatrixTo(SpatialNode spatialNode, float[] fArr);

    SpatialNode getParent();

    long getSize();

    boolean isAttached();

    long localPointOf(SpatialNode spatialNode, long j, boolean z);

    static androidx.compose.ui.geometry.Rect boundingBox$default(SpatialNode spatialNode, SpatialNode spatialNode2, boolean z, int i, Object obj) {
        // A non-null last argument throws UnsupportedOperationException, so this helper only
        // serves plain calls.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: localBoundingBoxOf");
        }
        if ((i & 2) != 0) {
            z = true;
        }
        return spatialNode.boundingBox(spatialNode2, z);
    }

    long localPositionOf(SpatialNode spatialNode, long j);

    long localToRoot(long j);

    long mapPoint(long j);

    long mapPointInverse(long j);

    long localToWindow(long j);
}
