package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Directed acyclic graph that supports topological sort and which can be readily re-usable to avoid expensive
 * reallocation.
 *
 * @param <T> type of object represented by the nodes of the graph
 */
public final class DirectedGraph<T> {

    /**
     * Successor lists go back to this pool on clear() and are reused by obtainList().
     */
    public final ObjectPool nodePool = new BoundedPool(10);
    /**
     * A node with no outgoing edges maps to null; its list is created only on its first edge.
     */
    public final IndexedMap<T, ArrayList<T>> adjacency = new IndexedMap<>();

    // Temporary state only used when sorting.
    public final ArrayList<T> sortedNodes = new ArrayList<>();
    public final HashSet<T> visitedNodes = new HashSet<>();

    /**
     * Both ends must already be nodes. Adding the same edge twice stores it twice.
     */
    public void addEdge(T node, T successorNode) {
        if (adjacency.containsKey(node) && adjacency.containsKey(successorNode)) {
            ArrayList<T> successors = adjacency.get(node);
            if (successors == null) {
                successors = obtainList();
                adjacency.put(node, successors);
            }
            successors.add(successorNode);
        } else {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
    }

    public void addNode(T node) {
        // Keeps the existing successor list if the node is added again.
        if (!adjacency.containsKey(node)) {
            adjacency.put(node, null);
        }
    }

    /**
     * Lists go back to the pool, so lists from getSuccessors must not be kept past clear().
     */
    public void clear() {
        for (int i = 0, count = adjacency.size(); i < count; i++) {
            ArrayList<T> value = adjacency.valueAt(i);
            if (value != null) {
                recycleList(value);
            }
        }
        adjacency.clear();
    }

    public boolean containsNode(T node) {
        return adjacency.containsKey(node);
    }

    public final void recycleList(ArrayList<T> list) {
        list.clear();
        nodePool.release(list);
    }

    public List<T> getSuccessors(T node) {
        // Null for a node with no edges or not in the graph; otherwise the stored list itself.
        List<T> list = adjacency.get(node);
        return list;
    }

    public List<T> getPredecessors(T node) {
        // Stays null when nothing points to the node, never an empty list.
        List<T> result = null;
        for (int i = 0, count = adjacency.size(); i < count; i++) {
            ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(adjacency.keyAt(i));
            }
        }
        return result;
    }

    /**
     * Returns a topologically sorted list of nodes.
     * <p>
     * A RuntimeException is thrown if there is a cyclic dependency between two or more
     * {@link T}s.
     * <p>
     * Note that each node of the graph must be acyclic &mdash; but there may be more than one entry
     * & exit point in the graph.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<T> topologicalSort() {
        // The returned list is this shared field and is overwritten by the next sort.
        sortedNodes.clear();
        visitedNodes.clear();

        // Visit each node
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            T node = adjacency.keyAt(i);
            visit(node, sortedNodes, visitedNodes);
        }
        return sortedNodes;
    }

    /**
     * This is a modified depth-first search algorithm, that uses the graph
     * nodes as input.
     */
    public final void visit(T node,
                       ArrayList<T> sorted,
                       HashSet<T> visited) {
        // Each node is added only after all its successors, so it comes after every node it points
        // to.
        if (sorted.contains(node)) {
            // Node has already been fully visited.
            return;
        }
        // A node seen again while still on the current path closes a cycle.
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        ArrayList<T> edges = adjacency.get(node);
        if (edges != null) {
            for (int i = 0, size = edges.size(); i < size; i++) {
                T neighbor = edges.get(i);
                visit(neighbor, sorted, visited);
            }
        }

        // Now, safe to remove the node from visited.
        visited.remove(node);

        // All edges of the node visited.
        sorted.add(node);
    }

    public boolean isDependedOn(T node) {
        for (int i = 0, count = adjacency.size(); i < count; i++) {
            ArrayList<T> dependencies = adjacency.valueAt(i);
            if (dependencies != null) {
                if (dependencies.contains(node)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = (ArrayList<T>) nodePool.acquire();
        // An empty pool gives null, so a new list is made.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
