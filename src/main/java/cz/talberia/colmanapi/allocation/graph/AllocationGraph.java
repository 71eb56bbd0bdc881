/*
 * Builds and queries a GraphStream graph whose nodes stand for loans, multi-purpose credit lines,
 * collaterals and collateral assets, and whose edges link them. Each node is keyed by the id that
 * GraphElement derives from the entity id and type, and carries four attributes:
 * "graphElementData" (the entity), "section", "classes" and "type". The add methods are idempotent
 * per key, and a credit line pulls in its child loans recursively. Most queries are lazy iterables
 * that filter the live node or edge iterator by the "type" attribute. Other methods refresh
 * entities through EJB managers, prune terminated nodes and edges whose "state" is DELETED, and
 * cut the graph down to one connected component.
 */
package cz.talberia.colmanapi.allocation.graph;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.AttachableToModel;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.CollateralManager;
import cz.talberia.colmanapi.asset.CollateralAssetManager;
import cz.talberia.colmanapi.batch.CSBatchManager;
import cz.talberia.colmanapi.graph.shared.AllocationGraphElement;
import cz.talberia.colmanapi.graph.shared.AllocationGraphSection;
import cz.talberia.colmanapi.loan.BasicLoanManager;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.EJBHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.graphstream.algorithm.ConnectedComponents;
import org.graphstream.algorithm.Dijkstra;
import org.graphstream.graph.Edge;
import org.graphstream.graph.EdgeFactory;
import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.graph.NodeFactory;
import org.graphstream.graph.implementations.AbstractGraph;
import org.graphstream.graph.implementations.AbstractNode;
import org.graphstream.graph.implementations.SingleGraph;
import org.hibernate.Hibernate;

@SuppressWarnings(value = "unchecked")
public class AllocationGraph extends SingleGraph implements ColmanDefaultGraph {

    private Set<ModelingEntity> modelingEntitiesWhichCreatedTheGraph;
    
    /**
     * Each graph instance looks up its EJB managers from EJBHelper when it is constructed, so a
     * graph can only be built where that lookup works.
     */
    private BasicLoanManager loanManager = EJBHelper.getInstance().getEjb(BasicLoanManager.class);
    private CSBatchManager batchManager = EJBHelper.getInstance().getEjb(CSBatchManager.class);
    private CollateralAssetManager assetManager = EJBHelper.getInstance().getEjb(CollateralAssetManager.class);
    

    /**
     * Dispatches on exact equality of getJpaClass() with BasicLoan, Collateral or CollateralAsset.
     * A null element, or any other class, adds nothing and raises no error.
     */
    public void addElement(AttachableToModel<?> element) {
        if (element != null) {
            if (element.getJpaClass().equals(BasicLoan.class)) {
                addLoanProduct((BasicLoan) element);
            } else if (element.getJpaClass().equals(Collateral.class)) {
                addCollateral((Collateral) element);
            } else if (element.getJpaClass().equals(CollateralAsset.class)) {
                addCollateralAsset((CollateralAsset) element);
            }
        }
    }

    /**
     * Lazily yields the loan–collateral edges that touch the given collateral node and whose loan
     * end holds a virtual BasicLoan. Each call to iterator() filters the graph's current edges
     * again.
     */
    public Iterable<Edge> getVirtualLoanEdgesByCollateralNode(final Node collateralNode) {
        return new Iterable<Edge>() {
            @Override
            public Iterator<Edge> iterator() {
                return new ConditionalElementIterator<>(new ConditionalElementIterator.Predicate<Edge>() {
                    @Override
                    public boolean evaluate(Edge e) {
                        Node loanNode = e.getOpposite(collateralNode);
                        BasicLoan loan = (BasicLoan) loanNode.getAttribute("graphElementData");
                        return loan.isVirtual();
                    }
                }, getEachLoanCollateralLink(collateralNode).iterator());
            }
        };
    }


    /**
     * Refreshes loans first and then assets, writing the returned objects back into the node
     * attributes so later reads see fresh data.
     */
    public void refreshElements(ModelingEntity modeling, MethodExecutionContext ctx) {

        for (Node node : getEachLoanNode()) {
            BasicLoan loan = (BasicLoan) node.getAttribute("graphElementData");
            // Because && binds tighter than ||, a loan is skipped when its cluster is set and
            // carries the REFRESH_LOANS flag, or when its currency equals the batch base currency,
            // whether or not it has a cluster.
            if (loan.getAllocationCluster() != null && batchManager.hasProcessingFlag("REFRESH_LOANS", loan.getAllocationCluster()) || batchManager.getBaseCurrency().equals(loan.getCurrency())) {
                continue;
            }
            // refreshLoan updates the loan in place, so the same instance is stored back on the
            // node.
            loanManager.refreshLoan(loan, modeling, false, ctx);
            node.removeAttribute("graphElementData");
            node.setAttribute("graphElementData", new Object[]{loan});
        }

        for (Node node : getEachNode(GraphElement.ASSET)) {
            CollateralAsset asset = (CollateralAsset) node.getAttribute("graphElementData");
            if (asset.getAllocationCluster() != null && batchManager.hasProcessingFlag("REFRESH_ASSETS", asset.getAllocationCluster()) || batchManager.getBaseCurrency().equals(asset.getCurrency())) {
                continue;
            }
            // The asset refresh returns a new instance, which replaces the one on the node.
            final CollateralAsset refreshedAsset = assetManager.refreshAssetWithSave(asset, modeling, ctx);
            node.removeAttribute("graphElementData");
            node.setAttribute("graphElementData", new Object[]{refreshedAsset});
            // Collateral nodes already in the graph are re-pointed to the collateral objects
            // reachable from the refreshed asset, so asset and collateral nodes share instances.
            // Collaterals that have no node are ignored.
            for (Collateral collateral : refreshedAsset.getCollaterals()) {                
                Node collateralNode = getNode(GraphElement.COLLATERAL.getElementId(collateral.getId()));
                if (collateralNode != null) {
                    collateralNode.removeAttribute("graphElementData");
                    collateralNode.setAttribute("graphElementData", new Object[] { collateral });
                }
            }
            
        }
    }

    /**
     * Creates new allocation graph edge
     */
    private static class AllocationGraphEdgeFactory implements EdgeFactory<AllocationGraphEdge> {
        @Override
        public AllocationGraphEdge newInstance(String id, Node src, Node dst, boolean directed) {
            // The cast to AbstractNode relies on every node in this graph coming from the graph's
            // own node factory.
            return new AllocationGraphEdge(id, (AbstractNode) src, (AbstractNode) dst, directed);
        }
    }

    /**
     * Creates new allocation graph node
     */
    private static class AllocationGraphNodeFactory implements NodeFactory<AllocationGraphNode> {
        @Override
        public AllocationGraphNode newInstance(String id, Graph graph) {
            return new AllocationGraphNode((AbstractGraph) graph, id);
        }
    }

    /**
     * Create graph with <b>id</b> and <b>strictChecking</b> and <b>autoCreate</b>
     * 
     * @param id
     *            Id of graph
     * @param strictChecking
     *            If true an exception is thrown when a node or edge insertion/removing is tentative twice or if an edge references a missing node.
     * @param autoCreate
     *            If true (and strict checking is false), nodes are automatically
     *            created when referenced when creating a edge, even if not yet
     *            inserted in the graph
     */
    public AllocationGraph(String id, boolean strictChecking, boolean autoCreate) {
        // The factories must be installed before any node or edge is added. Only then are elements
        // created as AllocationGraphNode and AllocationGraphEdge.
        super(id, strictChecking, autoCreate);
        setEdgeFactory(new AllocationGraphEdgeFactory());
        setNodeFactory(new AllocationGraphNodeFactory());
    }

    /**
     * Create graph with <b>id</b>
     * 
     * @param id
     *            Id of graph
     */
    public AllocationGraph(String id) {
        // Defaults to strict checking with no automatic node creation.
        this(id, true, false);
    }

    /**
     * Hibernate.isInitialized guards against touching an uninitialized lazy collection. In that
     * case the parent is loaded again through batchManager and that copy's child loans are
     * returned. An initialized collection is returned as is.
     */
    private ChildLoansProvider defaultChildLoansProvider = new ChildLoansProvider() {

        @Override
        public Iterable<BasicLoan> getChildLoans(BasicLoan parentLoan) {
            if (!Hibernate.isInitialized(parentLoan.getLoans())) {
                return batchManager.find(BasicLoan.class, parentLoan.getId()).getLoans();                
            }
            return parentLoan.getLoans();
        }
    };

    public Node addLoanProduct(BasicLoan loanProduct) {
        return addLoanProduct(loanProduct, defaultChildLoansProvider);
    }

    /**
     * Returns the existing node if one already has this loan's key, so repeated adds and shared
     * children cost nothing. A multi-purpose line gets type MPL and class "creditline"; any other
     * loan gets LOAN and "loan". The node is added before its children are visited, so recursion
     * through shared children ends.
     */
    public Node addLoanProduct(BasicLoan loanProduct, ChildLoansProvider childLoansProvider) {
        final GraphElement origType = loanProduct.isMultiPurposeLine() ? GraphElement.MPL : GraphElement.LOAN;
        Node node = getNode(loanProduct.getId(), origType);
        if (node != null) {
            return node;
        }
        Node loanNode = addNode(origType.getElementId(loanProduct.getId()));
        boolean isDirectlySecuredLoan = !Lists.newArrayList(getEachLoanCollateralLink(loanNode)).isEmpty();
        GraphElement loanSection = isDirectlySecuredLoan ? GraphElement.DIRECTLY_SECURED_LOANS : GraphElement.INDIRECTLY_SECURED_LOANS;

        AllocationGraphSection section = new AllocationGraphSection(loanSection);
        // A one-element array is passed as the attribute's value list. The casts on getAttribute
        // elsewhere read it back as the bare object.
        loanNode.setAttribute("graphElementData", new Object[]{loanProduct});
        loanNode.setAttribute("section", new Object[]{section});
        String cls = loanProduct.isMultiPurposeLine() ? "creditline" : "loan";
        loanNode.setAttribute("classes", new Object[]{Lists.newArrayList(cls)});
        loanNode.setAttribute("type", new Object[]{origType});
        if (loanProduct.isMultiPurposeLine()) {
            // Children recurse through the default provider, not the one passed in. The edge id is
            // the parent node id followed by the child node id; the addEdge override handles the
            // case where such an edge already exists.
            for (BasicLoan loan : childLoansProvider.getChildLoans(loanProduct)) {
                if (loan != null) {
                    Node childLoanNode = addLoanProduct(loan);
                    addEdge(loanNode.getId() + childLoanNode.getId(), loanNode, childLoanNode);
                }
            }
        }
        return loanNode;
    }
    
    @Override
    public void setLoanSectionsAsMplOrLoan() {
        for (BasicLoan loan : getLoans()) {
            final GraphElement origType = loan.isMultiPurposeLine() ? GraphElement.MPL : GraphElement.LOAN;
            Node node = getNode(loan.getId(), origType);
            node.setAttribute("section", new Object[] { new AllocationGraphSection(origType) });
        }        
    }
    
    /**
     * Idempotent per collateral id: an existing node is returned untouched and its data is not
     * replaced.
     */
    public Node addCollateral(Collateral collateral) {
        Node collateralNode = getNode(collateral.getId(), GraphElement.COLLATERAL);
        if (collateralNode != null) {
            return collateralNode;
        }
        collateralNode = addNode(GraphElement.COLLATERAL.getElementId(collateral.getId()));
        collateralNode.setAttribute("graphElementData", new Object[] { collateral });
        collateralNode.setAttribute("section", new Object[] { new AllocationGraphSection(GraphElement.COLLATERAL) });
        collateralNode.setAttribute( "classes", new Object[] {Lists.newArrayList("collateral1") });
        collateralNode.setAttribute("type", new Object[] { GraphElement.COLLATERAL });
        return collateralNode;
    }

    /**
     * Idempotent per asset id, like addCollateral. New asset nodes get the "collateral2" class and
     * the ASSET section.
     */
    public Node addCollateralAsset(CollateralAsset collateralAsset) {
        Node assetNode = getNode(collateralAsset.getId(), GraphElement.ASSET);
        if (assetNode != null) {
            return assetNode;
        }
        assetNode = addNode(GraphElement.ASSET.getElementId(collateralAsset.getId()));
        assetNode.setAttribute("graphElementData", new Object[] { collateralAsset });
        assetNode.setAttribute("section", new Object[] { new AllocationGraphSection(GraphElement.ASSET) });
        assetNode.setAttribute("classes", new Object[] { Lists.newArrayList("collateral2")  });
        assetNode.setAttribute("type", new Object[] { GraphElement.ASSET });
        return assetNode;
    }

    @Override
    public Node getNode(Long id, GraphElement element) {
        // Node keys come only from GraphElement.getElementId, so an id alone is ambiguous until
        // combined with its element type.
        return super.getNode(element.getElementId(id));
    }

    public void removeTerminatedElements() {
        removeTerminatedElements(false);
    }
    
    /**
     * Node ids are collected first and removed afterwards, so the node iterator is not changed
     * while it is in use. Every node must carry an AttachableToModel under "graphElementData". A
     * collateral marked for termination is removed only when the flag is set. Removing a node also
     * drops its edges in GraphStream.
     */
    public void removeTerminatedElements(boolean removeMarkedForTerminationElements) {
        List<String> nodesToRemove = Lists.newArrayList();
        for (Node node : this) {
            AttachableToModel<?> element = (AttachableToModel) node.getAttribute("graphElementData");
            if (element.isTerminated() || (removeMarkedForTerminationElements && (element instanceof Collateral)
                    && ((Collateral) element).isMarkedForTermination())) {
                nodesToRemove.add(node.getId());
            }
        }
        removeNodes(nodesToRemove);
    }
    

    @Override
    public void removeNodes(Iterable<String> nodesToRemove) {
        for (String nodeId : nodesToRemove) {
            removeNode(nodeId);
        }
    }

    /**
     * Skips edges that are no longer in this graph, for example ones already dropped together with
     * a removed node.
     */
    public void removeEdges(Iterable<? extends Edge> edges) {
        for (Edge edge : edges) {
            if (null != getEdge(edge.getId())) {
                removeEdge(edge);
            }
        }
    }
    
    /**
     * Collects the edges whose "state" attribute is DELETED. Edges with no state are not included.
     */
    public Collection<? extends Edge> getDeletedEdges() {
        List<Edge> deletedEdges = Lists.newArrayList();
        Iterator<Edge> edgeIterator = getEdgeIterator();
        while (edgeIterator.hasNext()) {
            Edge edge = edgeIterator.next();
            AllocationGraphElement.State state = (AllocationGraphElement.State) edge.getAttribute("state");
            if (state == AllocationGraphElement.State.DELETED) {
                deletedEdges.add(edge);
            }
        }
        return deletedEdges;
    }

    public Collection<Edge> removeDeletedElements() {
        return removeDeletedElements(false);
    }

    /**
     * Terminated nodes are pruned first, which also drops their edges. The DELETED edges that
     * remain are copied into a list before any removal, so the live edge iterator is not changed
     * while it is read. An edge touching a collateral marked for termination is kept unless the
     * flag is set; if both ends are collaterals, node1's collateral decides. Returns only the
     * edges actually removed.
     */
    public Collection<Edge> removeDeletedElements(boolean removeMarkedForTerminationElements) {
        List<Edge> deleteEdges = Lists.newArrayList();
        removeTerminatedElements(removeMarkedForTerminationElements);
        List<Edge> deletedEdges = Lists.newArrayList(Iterables.filter(new Iterable<Edge>() {
            
            @Override
            public Iterator<Edge> iterator() {
                return getEdgeIterator();
            }
        }, new Predicate<Edge>() {
            @Override
            public boolean apply(Edge input) {               
                return input.getAttribute("state") == AllocationGraphElement.State.DELETED;
            }
        }));
        for (Edge edge : deletedEdges) {
            Collateral collateral = null;
            Object data0 = edge.getNode0().getAttribute("graphElementData");
            Object data1 = edge.getNode1().getAttribute("graphElementData");
            if (data0 instanceof Collateral) {
                collateral = (Collateral) data0;
            }
            if (data1 instanceof Collateral) {
                collateral = (Collateral) data1;
            }
            boolean isMarkedForTermination = collateral != null && collateral.isMarkedForTermination();
            if (isMarkedForTermination && !removeMarkedForTerminationElements) {
                continue;
            }
            deleteEdges.add(edge);
        }
        for (Edge deleteEdge : deleteEdges) {
            removeEdge(deleteEdge);
        }
        return deleteEdges;
    }
    
    @Override
    public <T extends Node> Iterable<T> getEachNode(final GraphElement graphElement) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new ConditionalElementIterator<>(new ConditionalElementIterator.Predicate<Node>() {
                    @Override
                    public boolean evaluate(Node e) {
                        GraphElement ge = (GraphElement) e.getAttribute("type");
                        return ge == graphElement;
                    }
                }, getNodeIterator());
            }
        };
    }

    @Override
    public <T extends Node> Iterable<T> getEachLoanNode() {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new ConditionalElementIterator<>(new ConditionalElementIterator.Predicate<Node>() {
                    @Override
                    public boolean evaluate(Node e) {
                        GraphElement ge = (GraphElement) e.getAttribute("type");
                        return GraphElement.GRAPH_LOANS.contains(ge);

                    }
                }, getNodeIterator());
            }
        };
    }

    @Override
    public <T extends Edge> Iterable<T> getEachLoanCollateralLinkEdge() {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new ConditionalElementIterator<>(new ConditionalElementIterator.Predicate<Edge>() {
                    @Override
                    public boolean evaluate(Edge edge) {
                        GraphElement nodeType1 = (GraphElement) edge.getNode0().getAttribute("type");
                        GraphElement nodeType2 = (GraphElement) edge.getNode1().getAttribute("type");
                        return ((nodeType1 == GraphElement.LOAN || nodeType1 == GraphElement.MPL) && nodeType2 == GraphElement.COLLATERAL) ||
                                ((nodeType2 == GraphElement.LOAN || nodeType2 == GraphElement.MPL) && nodeType1 == GraphElement.COLLATERAL);

                    }
                }, getEdgeIterator());
            }
        };
    }

    /**
     * Matches only edges between a LOAN and an MPL node in either direction, so MPL–MPL edges are
     * not included.
     */
    public <T extends Edge> Iterable<T> getEachLoanCreditLineEdge() {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new ConditionalElementIterator<>(new ConditionalElementIterator.Predicate<Edge>() {
                    @Override
                    public boolean evaluate(Edge edge) {
                        GraphElement nodeType1 = (GraphElement) edge.getNode0().getAttribute("type");
                        GraphElement nodeType2 = (GraphElement) edge.getNode1().getAttribute("type");
                        return (nodeType1 == GraphElement.LOAN && nodeType2 == GraphElement.MPL) ||
                                (nodeType2 == GraphElement.LOAN && nodeType1 == GraphElement.MPL);
                    }
                }, getEdgeIterator());
            }
        };
    }
    

    /**
     * Overwrites any existing "length" on every edge with 1, so Dijkstra's weighted distance
     * equals the number of hops.
     */
    private void initEdgeLength() {
        Iterator<Edge> edgeIterator = getEdgeIterator();
        while(edgeIterator.hasNext()) {
            edgeIterator.next().setAttribute("length", 1);
        }
    }
    
    /**
     * Builds a new Dijkstra run from the source on each call, using "length" as the edge weight.
     * For example, a loan linked to a collateral that is linked to an asset gives a length of 2
     * from loan to asset. A non-finite length would turn into Integer.MAX_VALUE through Java's
     * double-to-int conversion.
     */
    public int getPathLength(Node from, Node to) {
        initEdgeLength();
        Dijkstra dijkstra = new Dijkstra(Dijkstra.Element.EDGE, null, "length");
        dijkstra.init(this);
        dijkstra.setSource(from);
        dijkstra.compute();
        return new Double(dijkstra.getPathLength(to)).intValue();
    }

    @Override
    public Iterable<Edge> getEachLoanCollateralLink(final Node startNode) {
        return new Iterable<Edge>() {
            @Override
            public Iterator<Edge> iterator() {
                return new ConditionalElementIterator<>(new ConditionalElementIterator.Predicate<Edge>() {
                    @Override
                    public boolean evaluate(Edge edge) {
                        Node node0 = edge.getNode0();
                        Node node1 = edge.getNode1();

                        return node0.getId().equals(startNode.getId()) || node1.getId().equals(startNode.getId());
                    }
                }, getEachLoanCollateralLinkEdge().iterator());
            }
        };
    }

    @Override
    public Iterable<Edge> getEachLoanByMPL(final Node mplNode) {
        return new Iterable<Edge>() {
            @Override
            public Iterator<Edge> iterator() {
                return new ConditionalElementIterator<>(new ConditionalElementIterator.Predicate<Edge>() {
                    @Override
                    public boolean evaluate(Edge edge) {
                        return edge.getOpposite(mplNode).getAttribute("graphElementData") instanceof BasicLoan;
                    }
                }, mplNode.getEdgeIterator());
            }
        };
    }

    @Override
    public Node getParentLoanNode(Node basicLoanNode) {
        return getParentLoanNode(basicLoanNode, false);
    }
    
    /**
     * The first edge, in the node's own edge order, that leads to a multi-purpose line decides the
     * result. In strict mode, a DELETED state on that edge gives null at once, and no other edge
     * is tried.
     */
    public Node getParentLoanNode(Node basicLoanNode, boolean strict) {
        Iterator<Edge> edgeIterator = basicLoanNode.getEdgeIterator();
        while (edgeIterator.hasNext()) {
            Edge edge = edgeIterator.next();
            Node opposite = edge.getOpposite(basicLoanNode);
            Object attribute = opposite.getAttribute("graphElementData");
            if (attribute instanceof BasicLoan && ((BasicLoan) attribute).isMultiPurposeLine()) {
                return strict && edge.getAttribute("state") == AllocationGraphElement.State.DELETED ? null : opposite;
            }
        }
        return null;
    }

    /**
     * LOAN ids come first, then MPL ids. Lists.transform returns a lazily computed view, so each
     * element read pulls the entity from the node again.
     */
    public List<Long> getLoanIds() {
        List<Node> loanList = Lists.newArrayList(getEachNode(GraphElement.LOAN));
        loanList.addAll(Lists.newArrayList(getEachNode(GraphElement.MPL)));
        return Lists.transform(loanList, new Function<Node, Long>() {
            @Override
            public Long apply(Node input) {
                return ((BasicLoan) input.getAttribute("graphElementData")).getId();
            }
        });
    }

    /**
     * A lazy view over a snapshot of the collateral nodes, in node iterator order.
     */
    public List<Long> getCollateralIds() {
        List<Node> collateralList = Lists.newArrayList(getEachNode(GraphElement.COLLATERAL));
        return Lists.transform(collateralList, new Function<Node, Long>() {
            @Override
            public Long apply(Node input) {
                return ((Collateral) input.getAttribute("graphElementData")).getId();
            }
        });
    }

    public List<Long> getAssetIds() {
        List<Node> assetList = Lists.newArrayList(getEachNode(GraphElement.ASSET));
        return Lists.transform(assetList, new Function<Node, Long>() {
            @Override
            public Long apply(Node input) {
                return ((CollateralAsset) input.getAttribute("graphElementData")).getId();
            }
        });
    }

    /**
     * Loans are listed before multi-purpose lines, matching the order used by getLoanIds.
     */
    @Override
    public List<BasicLoan> getLoans() {
        List<BasicLoan> loans = Lists.newArrayList();
        for (Node node : getEachNode(GraphElement.LOAN)) {
            BasicLoan loan = (BasicLoan) node.getAttribute("graphElementData");
            loans.add(loan);
        }
        for (Node node : getEachNode(GraphElement.MPL)) {
            BasicLoan loan = (BasicLoan) node.getAttribute("graphElementData");
            loans.add(loan);
        }
        return loans;
    }

    public List<Collateral> getCollaterals() {
        List<Collateral> collaterals = Lists.newArrayList();
        for (Node node : getEachNode(GraphElement.COLLATERAL)) {
            Collateral c = (Collateral) node.getAttribute("graphElementData");
            collaterals.add(c);
        }
        return collaterals;
    }

    public List<CollateralAsset> getAssets() {
        List<CollateralAsset> assets = Lists.newArrayList();
        for (Node node : getEachNode(GraphElement.ASSET)) {
            CollateralAsset a = (CollateralAsset) node.getAttribute("graphElementData");
            assets.add(a);
        }
        return assets;
    }
    
    /**
     * Each functional-unit asset is loaded again through CollateralManager, so the set holds those
     * loaded FunctionalUnit instances rather than the graph's objects. Duplicates collapse by
     * FunctionalUnit equality.
     */
    public Set<FunctionalUnit> getFunctionalUnits() { 
        Set<FunctionalUnit> assets = Sets.newHashSet();
        for (Node node : getEachNode(GraphElement.ASSET)) {
            CollateralAsset a = (CollateralAsset)node.getAttribute("graphElementData");            
            if (a.instanceOf(FunctionalUnit.class)) {  
                a = EJBHelper.getInstance().getEjb(CollateralManager.class).find(FunctionalUnit.class, a.getId());
                assets.add((FunctionalUnit)a);
            }                        
        }
        return assets;
    }


    /**
     * Keeps only asset nodes with no edges at all, whatever lies at the other end.
     */
    public List<CollateralAsset> getAssetsWithoutLink() {
        List<CollateralAsset> assets = Lists.newArrayList();
        for (Node node : getEachNode(GraphElement.ASSET)) {
            if (!node.getEdgeIterator().hasNext()) {
                CollateralAsset a = (CollateralAsset) node.getAttribute("graphElementData");
                assets.add(a);
            }
        }
        return assets;
    }
    
    public List<Node> getAssetNodesWithoutLink() {
        List<Node> assetNodes = Lists.newArrayList();
        for (Node node : getEachNode(GraphElement.ASSET)) {
            if (!node.getEdgeIterator().hasNext()) {
                assetNodes.add(node);
            }
        }
        return assetNodes;
    }
    
    /**
     * Walks COLLATERAL nodes and keeps those with no loan–collateral edge. Links to assets do not
     * count.
     */
    public List<Node> getAssetNodesWithoutLoanLink() {
        List<Node> assetNodes = Lists.newArrayList();
        for (Node node : getEachNode(GraphElement.COLLATERAL)) {
            if (!getEachLoanCollateralLink(node).iterator().hasNext()) {
                assetNodes.add(node);
            }
        }
        return assetNodes;
    }


    /**
     * Works on this graph in place and returns it. The component holding a node with the given
     * node's id is kept and every other node is removed. If no component contains that id, the
     * graph is left unchanged. The exists check is linear, so the pruning costs roughly nodes
     * times component size.
     */
    public AllocationGraph filter(Node node) {
        ConnectedComponents connectedComponents = new ConnectedComponents(this);
        connectedComponents.setCountAttribute("x");
        connectedComponents.compute();

        ConnectedComponents.ConnectedComponent contains = null;

        for (ConnectedComponents.ConnectedComponent connectedComponent : connectedComponents) {
            if (exists(connectedComponent.getEachNode(), node)) {
                contains = connectedComponent;
                break;
            }
        }
        if (contains != null) {
            List<String> nodesToRemove = Lists.newArrayList();
            for (Node n : getEachNode()) {
                if (!exists(contains.getEachNode(), n)) {
                    nodesToRemove.add(n.getId());
                }
            }
            removeNodes(nodesToRemove);
        }

        return this;
    }
    
    /**
     * Matches by node id rather than by object, so a node taken from another graph instance can
     * still be found.
     */
    private boolean exists(Iterable<Node> in, Node node) {
        boolean exists = false;
        for (Node n : in) {
            if (n.getId().equals(node.getId())) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    public Set<ModelingEntity> getModelingEntitiesWhichCreatedTheGraph() {
        return modelingEntitiesWhichCreatedTheGraph;
    }

    public void setModelingEntitiesWhichCreatedTheGraph(Set<ModelingEntity> modelingEntitiesWhichCreatedTheGraph) {
        this.modelingEntitiesWhichCreatedTheGraph = modelingEntitiesWhichCreatedTheGraph;
    }

    /**
     * If the plain add yields null, it retries with this graph's own nodes looked up by id, which
     * covers nodes passed in from another graph. It then falls back to an existing edge under
     * either concatenation: for node ids a and b it looks up "ab", then "ba". That matches the id
     * scheme used for credit-line child edges.
     */
    @Override
    public <T extends Edge> T addEdge(String id, Node node1, Node node2) {
        Edge edge = super.addEdge(id, node1, node2);
        if (edge == null) {
            edge = super.addEdge(id, (Node) getNode(node1.getId()), (Node) getNode(node2.getId()));
            if (edge == null) {
                edge = getEdge(node1.getId() + node2.getId());
                if (edge == null) {
                    edge = getEdge(node2.getId() + node1.getId());
                }
            }
        }
        return (T)edge;
    }

    /**
     * The loan node key comes from loan.getGraphElement(). A loan not in the graph gives an empty
     * list, not null.
     */
    public List<Collateral> getEachCollaterals(BasicLoan loan) {
        List<Collateral> connectedCollaterals = Lists.newArrayList();
        Node loanNode = getNode(loan.getId(), loan.getGraphElement());
        if (loanNode == null) {
            return connectedCollaterals;
        }
        for (Edge edge : getEachLoanCollateralLink(loanNode)) {
            Node collateralNode = edge.getOpposite(loanNode);
            connectedCollaterals.add((Collateral) collateralNode.getAttribute("graphElementData"));
        }
        return connectedCollaterals;
    }

    /**
     * The mirror of getEachCollaterals: it lists the loans on every loan–collateral edge of the
     * collateral's node, and gives an empty list when the node is absent.
     */
    public List<BasicLoan> getEachLoans(Collateral collateral) {

        List<BasicLoan> connectedLoans = Lists.newArrayList();

        Node collateralNode = getNode(collateral.getId(), collateral.getGraphElement());

        if (collateralNode == null) {
            return connectedLoans;
        }

        for (Edge edge : getEachLoanCollateralLink(collateralNode)) {
            Node loanNode = edge.getOpposite(collateralNode);
            connectedLoans.add((BasicLoan) loanNode.getAttribute("graphElementData"));
        }

        return connectedLoans;
    }

    /**
     * loanNumber must not be null, since equals is called on it. The first loan with a matching
     * number wins, scanning LOAN nodes before MPL nodes.
     */
    public Node getLoanNodeByLoanNumber(String loanNumber) {
        for (BasicLoan loan : getLoans()) {
            if (loanNumber.equals(loan.getLoanNumber())) {
                return getNode(loan.getId(), loan.getGraphElement());
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AllocationGraph))
            return false;

        final AllocationGraph that = (AllocationGraph) o;

        // Node lists are compared by size and then containsAll, so the result depends on the
        // equality that GraphStream nodes and edges define. Repeated elements are not counted.
        final List<Node> thisNodes = Lists.newArrayList(this);
        final List<Node> thatNodes = Lists.newArrayList(that);

        if (thisNodes.size() != thatNodes.size()) {
            return false;
        }
        if (!thisNodes.containsAll(thatNodes)) {
            return false;
        }

        final List<Edge> thisEdges = Lists.newArrayList(getEachEdge());
        final List<Edge> thatEdges = Lists.newArrayList(that.getEachEdge());

        if (thisEdges.size() != thatEdges.size()) {
            return false;
        }
        if (!thisEdges.containsAll(thatEdges)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return loanManager != null ? loanManager.hashCode() : 0;
    }

    /**
     * A loan node counts as directly secured only if at least one loan–collateral edge touches it.
     */
    public List<Node> getDirectlySecuredLoanNodes() {
        List<Node> nodes = Lists.newArrayList();
        for (Node node : getEachLoanNode()) {
            if (getEachLoanCollateralLink(node).iterator().hasNext()) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * Iterates the node's edges and sets the attribute on each neighbour. A neighbour reached
     * through several edges is simply set again with the same value.
     */
    public void markEachOppositeNode(Node node, String attributeId , Object value) {
        for (Edge edge : node) {
            Node opposite = edge.getOpposite(node);
            if (opposite != null) {
                opposite.setAttribute(attributeId, new Object[] { value });
            }
        }
    }

}
