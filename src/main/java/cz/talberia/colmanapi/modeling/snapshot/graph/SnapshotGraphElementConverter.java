/*
 * Local EJB interface in the cscollateral-ejb module that converts single GraphStream nodes and
 * edges into shared graph types, given an execution context and a rule-firing registry. Node
 * conversion also takes an extra data object.
 */
package cz.talberia.colmanapi.modeling.snapshot.graph;

import cz.talberia.colmanapi.graph.shared.AllocationGraphEdge;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.rule.RuleFiringContextImpl;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

import org.graphstream.graph.Edge;
import org.graphstream.graph.Node;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface SnapshotGraphElementConverter {

    /**
     * Returns the shared-package SnapshotGraphNode type, not this package's class of the same
     * name, so the fully qualified name is required.
     */
    cz.talberia.colmanapi.graph.shared.SnapshotGraphNode<?> convertNode(Node node, MethodExecutionContext executionContext,
        RuleFiringContextImpl registry, Object data);

    AllocationGraphEdge convertEdge(Edge edge, MethodExecutionContext executionContext, RuleFiringContextImpl registry);

}
