package cz.talberia.colmanapi.allocation.graph;

import cz.talberia.colmanapi.allocation.AllocationResultProvider;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.rule.RuleFiringContextImpl;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Set;

import javax.ejb.Local;

import org.graphstream.graph.Edge;
import org.graphstream.graph.Node;

/**
 * Converts single GraphStream elements into the shared display types. An edge needs both endpoints
 * already converted, so convert nodes first. Then pass the results to convertEdge as left, the
 * source, and right, the target. The caller supplies the contents set and the result provider on
 * every node call.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AllocationGraphElementConverter {

    /**
     * Creates from {@link Node} new {@link cz.talberia.colmanapi.graph.shared.AllocationGraphNode}.
     * 
     * @param node
     * @param ctx
     * @param ruleFiringContext
     * @param contents
     * @param resultProvider
     * @return {@link cz.talberia.colmanapi.graph.shared.AllocationGraphNode} for display on streamgraph
     */
    cz.talberia.colmanapi.graph.shared.AllocationGraphNode convertNode(Node node, MethodExecutionContext ctx, RuleFiringContextImpl ruleFiringContext, Set<Long> contents,
            AllocationResultProvider resultProvider);

    /**
     * Creates from {@link Edge} new {@link cz.talberia.colmanapi.graph.shared.AllocationGraphEdge}
     * 
     * @param edge
     * @param left
     *            source of edge, left side
     * @param right
     *            target of edge, right side
     * @param ctx
     * @param ruleFiringContext
     * @return {@link cz.talberia.colmanapi.graph.shared.AllocationGraphEdge} converted from path edge for display
     *         on streamgraph
     */
    cz.talberia.colmanapi.graph.shared.AllocationGraphEdge convertEdge(Edge edge, cz.talberia.colmanapi.graph.shared.AllocationGraphNode left,
            cz.talberia.colmanapi.graph.shared.AllocationGraphNode right, MethodExecutionContext ctx,
            RuleFiringContextImpl ruleFiringContext);

}
