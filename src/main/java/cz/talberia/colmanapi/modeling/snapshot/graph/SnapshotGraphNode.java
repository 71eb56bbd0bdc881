/*
 * Node created by SnapshotGraph's node factory, built on GraphStream's SingleNode, whose equality
 * and hash code depend only on its id.
 */
package cz.talberia.colmanapi.modeling.snapshot.graph;

import org.graphstream.graph.implementations.AbstractGraph;
import org.graphstream.graph.implementations.SingleNode;

public class SnapshotGraphNode extends SingleNode {

    protected SnapshotGraphNode(AbstractGraph graph, String id) {
        super(graph, id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SnapshotGraphNode)) {
            return false;
        }
        // Nodes with the same id are equal even when they belong to different graphs.
        return getId().equals(((SnapshotGraphNode) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
