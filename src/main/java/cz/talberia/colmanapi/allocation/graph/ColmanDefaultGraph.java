/*
 * Declares the loan-centred queries other allocation code runs over a GraphStream graph: edge
 * lookups from a single node, listings of loans and loan nodes, node lookup by id and GraphElement
 * kind, and bulk node removal.
 */
package cz.talberia.colmanapi.allocation.graph;

import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.loan.BasicLoan;

import java.util.Collection;
import java.util.List;

import org.graphstream.graph.Edge;
import org.graphstream.graph.Node;

public interface ColmanDefaultGraph {
    Iterable<Edge> getEachLoanByMPL(Node nodeId);

    Iterable<Edge> getEachLoanCollateralLink(Node nodeId);

    <T extends Node> Collection<T> getNodeSet();

    void setLoanSectionsAsMplOrLoan();

    List<BasicLoan> getLoans();

    /**
     * Takes string element ids, unlike getNode, which needs a Long id together with a GraphElement
     * kind.
     */
    void removeNodes(Iterable<String> removeElementIds);

    org.graphstream.graph.Node getParentLoanNode(org.graphstream.graph.Node node);

    <T extends org.graphstream.graph.Node> Iterable<T> getEachLoanNode();

    <T extends Edge> Iterable<T> getEachLoanCollateralLinkEdge();

    /**
     * The lookup key is the numeric id paired with a GraphElement kind, not a string node id.
     */
    Node getNode(Long id, GraphElement graphElement);

    <T extends Node> Iterable<T> getEachNode(GraphElement graphElement);
}
