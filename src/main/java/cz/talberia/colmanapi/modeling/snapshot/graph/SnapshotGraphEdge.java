/*
 * Edge created by SnapshotGraph's edge factory whose equality and hash code depend only on its id,
 * so two instances with the same id are equal in sets and maps.
 */
package cz.talberia.colmanapi.modeling.snapshot.graph;

import org.graphstream.graph.implementations.AbstractEdge;
import org.graphstream.graph.implementations.AbstractNode;

public class SnapshotGraphEdge extends AbstractEdge {

    protected SnapshotGraphEdge(String id, AbstractNode source, AbstractNode target, boolean directed) {
        super(id, source, target, directed);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SnapshotGraphEdge)) {
            return false;
        }
        // Equality does not consider endpoints or graph, only the id, and this agrees with
        // hashCode below.
        return getId().equals(((SnapshotGraphEdge) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
