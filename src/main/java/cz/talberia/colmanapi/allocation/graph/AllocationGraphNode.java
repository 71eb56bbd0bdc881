package cz.talberia.colmanapi.allocation.graph;

import org.graphstream.graph.implementations.AbstractGraph;
import org.graphstream.graph.implementations.SingleNode;

/**
 * Node of an {@link AllocationGraph}, as the graph's node factory creates it.
 */
public class AllocationGraphNode extends SingleNode {

    protected AllocationGraphNode(AbstractGraph graph, String id) {
        super(graph, id);
    }

    /**
     * Equality and hash use only the id, so nodes of the same element in different graphs are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllocationGraphNode)) {
            return false;
        }
        return getId().equals(((AllocationGraphNode) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
