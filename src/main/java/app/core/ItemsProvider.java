/*
 * Stateless neighbor source for a depth-first search: each node is cast to ClassNode and its
 * neighbors come from ClassNodes.neighborsOf.
 */
package app.core;

public class ItemsProvider implements DepthFirstSearch.Neighbors {
    public static final ItemsProvider INSTANCE = new ItemsProvider();

    @Override
    public Iterable getNeighbors(Object current) {
        return ClassNodes.neighborsOf((ClassNode) current);
    }
}
