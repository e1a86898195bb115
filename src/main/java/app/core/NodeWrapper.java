/*
 * Holds a NodeTag and returns it as the node this provider supplies.
 */
package app.core;

public class NodeWrapper
        extends NodeBase
        implements NodeProvider {
    public NodeTag node;

    public NodeWrapper(NodeTag node) {
        this.node = node;
    }

    @Override
    public NodeTag getNode() {
        return node;
    }
}
