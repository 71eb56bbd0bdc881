/*
 * Extends GraphStream's DefaultGraph into an allocation graph whose nodes carry a "type" attribute
 * holding a GraphElement and a "graphElementData" payload. Its factories make every created node a
 * SnapshotGraphNode and every edge a SnapshotGraphEdge. Several queries return lazy Iterables that
 * wrap a ConditionalElementIterator around the graph's or a node's own iterator, filtered by a
 * predicate on those attributes, so each iterator() call rescans the current graph. The
 * loan-collateral link query is built on the generic loan-collateral edge filter, and getLoans and
 * setLoanSectionsAsMplOrLoan are built on the per-type node filter.
 */
package cz.talberia.colmanapi.modeling.snapshot.graph;

import com.google.common.collect.Lists;

import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.dto.BasicLoanDTO;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colmanapi.allocation.graph.ColmanDefaultGraph;
import cz.talberia.colmanapi.allocation.graph.ConditionalElementIterator;
import cz.talberia.colmanapi.graph.shared.AllocationGraphSection;

import java.util.Iterator;
import java.util.List;

import org.graphstream.graph.Edge;
import org.graphstream.graph.EdgeFactory;
import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.graph.NodeFactory;
import org.graphstream.graph.implementations.AbstractGraph;
import org.graphstream.graph.implementations.AbstractNode;
import org.graphstream.graph.implementations.DefaultGraph;

/**
 * Implements ColmanDefaultGraph queries over the typed attributes set on nodes elsewhere.
 */
public class SnapshotGraph extends DefaultGraph implements ColmanDefaultGraph {

    /**
     * The factories are installed right after the superclass is built, so each node or edge added
     * afterwards is created through them and gets id-based equality.
     */
    public SnapshotGraph(String id, boolean strictChecking, boolean autoCreate) {
        super(id, strictChecking, autoCreate);
        setEdgeFactory(new SnapshotGraphEdgeFactory());
        setNodeFactory(new SnapshotGraphNodeFactory());
    }

    public SnapshotGraph(String id) {
        // Turns strict checking on and auto-creation off: in GraphStream, adding an edge to a
        // missing node or touching an unknown id then fails instead of creating nodes silently.
        this(id, true, false);
    }

    private static class SnapshotGraphEdgeFactory implements EdgeFactory<SnapshotGraphEdge> {

        @Override
        public SnapshotGraphEdge newInstance(String id, Node src, Node dst, boolean directed) {
            // The casts hold for endpoints that are this graph's own nodes, which the node factory
            // builds on AbstractNode.
            return new SnapshotGraphEdge(id, (AbstractNode) src, (AbstractNode) dst, directed);
        }
    }

    private static class SnapshotGraphNodeFactory implements NodeFactory<SnapshotGraphNode> {

        @Override
        public SnapshotGraphNode newInstance(String id, Graph graph) {
            return new SnapshotGraphNode((AbstractGraph) graph, id);
        }
    }

    @Override
    public Iterable<Edge> getEachLoanByMPL(final Node mplNode) {
        return new Iterable<Edge>() {
            @Override
            public Iterator<Edge> iterator() {
                return new ConditionalElementIterator<Edge>(new ConditionalElementIterator.Predicate<Edge>() {
                    @Override
                    public boolean evaluate(Edge edge) {
                        // Keeps only the MPL node's edges whose far end holds a BasicLoanDTO as
                        // its data; a neighbour with no data yields null and is skipped.
                        return edge.getOpposite(mplNode).getAttribute("graphElementData") instanceof BasicLoanDTO;
                    }
                }, mplNode.getEdgeIterator());
            }
        };
    }

    @Override
    public Iterable<Edge> getEachLoanCollateralLink(final Node startNode) {
        return new Iterable<Edge>() {
            @Override
            public Iterator<Edge> iterator() {
                return new ConditionalElementIterator<Edge>(new ConditionalElementIterator.Predicate<Edge>() {
                    @Override
                    public boolean evaluate(Edge edge) {
                        Node node0 = edge.getNode0();
                        Node node1 = edge.getNode1();
                        // Matches by comparing ids at either end, so direction is ignored; it
                        // filters every loan-collateral edge in the graph rather than walking only
                        // startNode's edges.
                        return node0.getId().equals(startNode.getId()) || node1.getId().equals(startNode.getId());
                    }
                }, getEachLoanCollateralLinkEdge().iterator());
            }
        };
    }

    @Override
    public <T extends Edge> Iterable<T> getEachLoanCollateralLinkEdge() {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new ConditionalElementIterator<T>(new ConditionalElementIterator.Predicate<Edge>() {
                    @Override
                    public boolean evaluate(Edge edge) {
                        GraphElement nodeType1 = edge.getNode0().getAttribute("type");
                        GraphElement nodeType2 = edge.getNode1().getAttribute("type");
                        // The check is symmetric: one end must be LOAN or MPL and the other
                        // COLLATERAL. For example, LOAN–COLLATERAL and COLLATERAL–MPL pass, while
                        // LOAN–MPL and any edge with an untyped end fail.
                        return ((nodeType1 == GraphElement.LOAN || nodeType1 == GraphElement.MPL) && nodeType2 == GraphElement.COLLATERAL) ||
                            ((nodeType2 == GraphElement.LOAN || nodeType2 == GraphElement.MPL) && nodeType1 == GraphElement.COLLATERAL);
                    }
                }, getEdgeIterator());
            }
        };
    }

    @Override
    public void setLoanSectionsAsMplOrLoan() {
        // Overwrites each MPL and LOAN node's "section" attribute, giving every node its own new
        // AllocationGraphSection instance.
        for (Node node : this.<Node>getEachNode(GraphElement.MPL)) {
            node.setAttribute("section", new AllocationGraphSection(GraphElement.MPL));
        }
        for (Node node : this.<Node>getEachNode(GraphElement.LOAN)) {
            node.setAttribute("section", new AllocationGraphSection(GraphElement.LOAN));
        }
    }

    @Override
    public Node getNode(Long id, GraphElement element) {
        // The node id is derived by the GraphElement from the numeric id; an id not in the graph
        // gives GraphStream's null result.
        return getNode(element.getElementId(id));
    }

    @Override
    public List<BasicLoan> getLoans() {
        List<BasicLoan> loans = Lists.newArrayList();
        // LOAN nodes come first, then MPL nodes, each in the graph's node iteration order. The
        // generic getAttribute assignment expects a BasicLoan payload, so a payload of another
        // type fails here with ClassCastException.
        for (Node node : getEachNode(GraphElement.LOAN)) {
            BasicLoan loan = node.getAttribute("graphElementData");
            loans.add(loan);
        }
        for (Node node : getEachNode(GraphElement.MPL)) {
            BasicLoan loan = node.getAttribute("graphElementData");
            loans.add(loan);
        }
        return loans;
    }

    @Override
    public <T extends Node> Iterable<T> getEachNode(final GraphElement graphElement) {
        return new Iterable<T>() {
            /**
             * {@inheritDoc}
             *
             * @see java.lang.Iterable#iterator()
             */
            @Override
            public Iterator<T> iterator() {
                return new ConditionalElementIterator<T>(new ConditionalElementIterator.Predicate<Node>() {
                    @Override
                    public boolean evaluate(Node e) {
                        // A node with no "type" attribute yields null and only matches when
                        // graphElement is also null.
                        GraphElement ge = e.getAttribute("type");
                        return ge == graphElement;
                    }
                }, getNodeIterator());
            }
        };
    }

    @Override
    public Node getParentLoanNode(Node basicLoanNode) {
        // Returns the first neighbour, in edge iteration order, whose data is a BasicLoanDTO that
        // reports itself as a MultiPurposeLine. It returns null when there is none, so with
        // several such neighbours only the first is found.
        Iterator<Edge> edgeIterator = basicLoanNode.getEdgeIterator();
        while (edgeIterator.hasNext()) {
            Edge edge = edgeIterator.next();
            Node opposite = edge.getOpposite(basicLoanNode);
            Object attribute = opposite.getAttribute("graphElementData");
            if (attribute instanceof BasicLoanDTO && ((BasicLoanDTO) attribute).instanceOf(MultiPurposeLine.class)) {
                return opposite;
            }
        }
        return null;
    }

    @Override
    public void removeNodes(Iterable<String> nodesToRemove) {
        // Removal follows the iteration order and stops at the first failure: with strict
        // checking, an unknown id throws and leaves earlier removals in place. GraphStream also
        // drops each removed node's edges.
        for (String nodeId : nodesToRemove) {
            removeNode(nodeId);
        }
    }

    @Override
    public <T extends Node> Iterable<T> getEachLoanNode() {
        return new Iterable<T>() {
            /**
             * {@inheritDoc}
             *
             * @see java.lang.Iterable#iterator()
             */
            @Override
            public Iterator<T> iterator() {
                return new ConditionalElementIterator<T>(new ConditionalElementIterator.Predicate<Node>() {
                    @Override
                    public boolean evaluate(Node e) {
                        GraphElement ge = e.getAttribute("type");
                        // Unlike getEachNode, this accepts any type contained in
                        // GraphElement.GRAPH_LOANS rather than a single type.
                        return GraphElement.GRAPH_LOANS.contains(ge);
                    }
                }, getNodeIterator());
            }
        };
    }

}
