/*
 * Queue of WorkItems held in linked Nodes, with peek, add, clear and size, and setHead to install
 * a new head node.
 */
package app.core;

public interface WorkQueue {

    public interface Node {
        WorkItem getValue();

        Node next();
    }

    void clear();

    WorkItem peek();

    void add(WorkItem workItem);

    void setHead(Node node);

    int size();
}
