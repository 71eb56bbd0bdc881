package cz.talberia.colmanapi.allocation.graph;

import org.graphstream.graph.implementations.AbstractEdge;
import org.graphstream.graph.implementations.AbstractNode;

/**
 * Edge of an {@link AllocationGraph}, as the graph's edge factory creates it.
 */
public class AllocationGraphEdge extends AbstractEdge {

    protected AllocationGraphEdge(String id, AbstractNode source, AbstractNode target, boolean directed) {
        super(id, source, target, directed);
    }

    /**
     * Equality and hash use only the id, so edges between the same elements in different graphs
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllocationGraphEdge)) {
            return false;
        }
        return getId().equals(((AllocationGraphEdge) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
