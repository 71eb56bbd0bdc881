/*
 * Exercises the allocation graph, which holds credit lines, loans, collaterals and assets as nodes
 * linked by edges. Each test starts from the graph built in buildGraph and probes one group of
 * operations: node creation and attributes, queries by kind and link, and parent and path lookups.
 * Other tests cover removal of deleted, terminated or disconnected elements, graph equality, and
 * refreshing elements through the mocked managers of GraphFixture. Node ids read kind, underscore,
 * entity id, and assertions compare sorted id lists.
 */
package cz.talberia.colmanapi.allocation.graph;

import static cz.talberia.colmanapi.allocation.graph.GraphFixture.asset;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.collateral;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.creditLine;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.loan;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.common.collect.Lists;

import cz.talberia.colman.model.allocation.AllocationCluster;
import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.graph.shared.AllocationGraphElement;
import cz.talberia.colmanapi.graph.shared.AllocationGraphSection;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.graphstream.graph.Edge;
import org.graphstream.graph.Node;
import org.hibernate.collection.internal.PersistentSet;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AllocationGraphTest {
	/**
	 * Holds the mocked managers the graph calls into; tests stub them through this field, for
	 * example batchManager.find for reloading a credit line.
	 */
	private GraphFixture fixture;
	private BasicLoan loan2;
	private BasicLoan loan3;
	private MultiPurposeLine mpl1;
	private Collateral collateral10;
	private CollateralAsset asset20;
	private AllocationGraph graph;
	private Node mplNode;
	private Node loan2Node;
	private Node loan3Node;
	private Node collateralNode;
	private Node assetNode;

	/**
	 * Credit line 1 with loans 2 and 3; collateral 10 secures loan 2 and is backed by asset 20.
	 */
	@BeforeEach
	void buildGraph() {
		// The fixture is created first so its mocks are in place before adding elements, which can
		// already call them, as when a lazy credit line is reloaded.
		fixture = new GraphFixture();
		loan2 = loan(2, "L-2");
		loan3 = loan(3, "L-3");
		mpl1 = creditLine(1, loan2, loan3);
		collateral10 = collateral(10);
		asset20 = asset(new CollateralAsset(), 20);
		graph = new AllocationGraph("g");
		// Adding the credit line also adds a node for each of its loans and an edge from the line
		// to each loan, named line node id plus loan node id, for example MPL_1LOAN_2.
		graph.addElement(mpl1);
		graph.addElement(collateral10);
		graph.addElement(asset20);
		mplNode = graph.getNode(1L, GraphElement.MPL);
		loan2Node = graph.getNode(2L, GraphElement.LOAN);
		loan3Node = graph.getNode(3L, GraphElement.LOAN);
		collateralNode = graph.getNode(10L, GraphElement.COLLATERAL);
		assetNode = graph.getNode(20L, GraphElement.ASSET);
		// These links get the ids chosen here and appear under exactly these names in the edge
		// list checked below.
		graph.addEdge("L2C10", loan2Node, collateralNode);
		graph.addEdge("C10A20", collateralNode, assetNode);
	}

	private static List<String> ids(Iterable<? extends org.graphstream.graph.Element> elements) {
		List<String> ids = Lists.newArrayList();
		for (org.graphstream.graph.Element element : elements) {
			ids.add(element.getId());
		}
		// Sorting makes the assertions independent of the graph's iteration order.
		Collections.sort(ids);
		return ids;
	}

	@Test
	void buildsNodesForEachKindWithTheirAttributes() {
		assertEquals(Arrays.asList("ASSET_20", "COLLATERAL_10", "LOAN_2", "LOAN_3", "MPL_1"), ids(graph));
		// Each node keeps its entity as data and carries a type, style classes and a section.
		assertSame(mpl1, mplNode.getAttribute(GraphConstant.GRAPH_ELEMENT_DATA));
		assertEquals(GraphElement.MPL, mplNode.getAttribute(GraphConstant.TYPE));
		assertEquals(Collections.singletonList("creditline"), mplNode.getAttribute(GraphConstant.CLASSES));
		assertEquals(Collections.singletonList("loan"), loan2Node.getAttribute(GraphConstant.CLASSES));
		// A loan under a credit line starts in the indirectly secured section, not the plain loan
		// section.
		assertEquals(GraphElement.INDIRECTLY_SECURED_LOANS.getSectionKey(), ((AllocationGraphSection) loan2Node.getAttribute(GraphConstant.SECTION)).sectionKey);
		assertEquals(Collections.singletonList("collateral2"), assetNode.getAttribute(GraphConstant.CLASSES));
		assertEquals(Arrays.asList("C10A20", "L2C10", "MPL_1LOAN_2", "MPL_1LOAN_3"), ids(graph.getEachEdge()));

		// A functional unit is still typed as an asset node, a null element is ignored without
		// error, and adding a known loan product returns its existing node.
		graph.addElement(asset(new FunctionalUnit(), 21));
		graph.addElement(null);
		assertEquals(GraphElement.ASSET, graph.getNode(21L, GraphElement.ASSET).getAttribute(GraphConstant.TYPE));
		assertSame(mplNode, graph.addLoanProduct(mpl1));
	}

	@Test
	void childReachedTwiceGetsOneNodeAndAnEdgeFromEachLine() {
		MultiPurposeLine mpl5 = creditLine(5, loan3);
		// Loan 3 belongs to both lines but keeps one node, with an edge from each line; the
		// loan-node query also lists the line nodes.
		graph.addLoanProduct(mpl5);
		assertEquals(Arrays.asList("LOAN_2", "LOAN_3", "MPL_1", "MPL_5"), ids(graph.getEachLoanNode()));
		assertEquals(Arrays.asList("MPL_1LOAN_3", "MPL_5LOAN_3"), ids(graph.getEachLoanByMPL(loan3Node)));
	}

	@Test
	void defaultChildLoanProviderReloadsALineWhoseLoansAreNotInitialised() {
		MultiPurposeLine lazyLine = creditLine(7);
		lazyLine.setLoans(new PersistentSet());
		when(fixture.batchManager.find(BasicLoan.class, 7L)).thenReturn(creditLine(7, loan(8, "L-8")));
		graph.addLoanProduct(lazyLine);
		assertNotNull(graph.getEdge("MPL_7LOAN_8"));
	}

	@Test
	void addEdgeReusesTheEdgeBetweenTheSameNodes() {
		// The graph is built with both flags false; adding an edge between nodes that are already
		// linked, even reversed and under another id, returns the existing edge.
		AllocationGraph loose = new AllocationGraph("loose", false, false);
		Node loan = loose.addLoanProduct(loan2);
		Node col = loose.addCollateral(collateral10);
		Edge edge = loose.addEdge("LOAN_2COLLATERAL_10", loan, col);
		assertSame(edge, loose.addEdge("other", col, loan));
		assertEquals(1, loose.getEdgeCount());
	}

	@Test
	void queriesLoansCollateralsAndAssets() {
		assertEquals(new HashSet<BasicLoan>(Arrays.asList(loan2, loan3, mpl1)), new HashSet<BasicLoan>(graph.getLoans()));
		// Only the credit line's position is fixed: it comes last, after its two loans, and the id
		// list follows the same order.
		assertSame(mpl1, graph.getLoans().get(2));
		assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L, 3L)), new HashSet<Long>(graph.getLoanIds()));
		assertEquals(Long.valueOf(1L), graph.getLoanIds().get(2));
		assertEquals(Collections.singletonList(collateral10), graph.getCollaterals());
		assertEquals(Collections.singletonList(10L), graph.getCollateralIds());
		assertEquals(Collections.singletonList(asset20), graph.getAssets());
		assertEquals(Collections.singletonList(20L), graph.getAssetIds());
		// Only the loan-to-collateral edge is returned, not the collateral's link to its asset.
		assertEquals(Collections.singletonList("L2C10"), ids(graph.getEachLoanCollateralLink(collateralNode)));
		assertEquals(Arrays.asList("MPL_1LOAN_2", "MPL_1LOAN_3"), ids(graph.getEachLoanByMPL(mplNode)));
		assertEquals(Arrays.asList("MPL_1LOAN_2", "MPL_1LOAN_3"), ids(graph.getEachLoanCreditLineEdge()));
		assertEquals(Collections.singletonList(collateral10), graph.getEachCollaterals(loan2));
		// An unknown loan yields an empty list rather than null.
		assertTrue(graph.getEachCollaterals(loan(99, "L-99")).isEmpty());
		assertEquals(Collections.singletonList(loan2), graph.getEachLoans(collateral10));
		assertSame(loan3Node, graph.getLoanNodeByLoanNumber("L-3"));
		// Credit lines are found by their number too.
		assertSame(mplNode, graph.getLoanNodeByLoanNumber("MPL-1"));
		assertNull(graph.getLoanNodeByLoanNumber("L-9"));
		// Only loan 2 has a direct collateral edge; loan 3 and the line have none.
		assertEquals(Collections.singletonList(loan2Node), graph.getDirectlySecuredLoanNodes());
		// Path lengths count edges: asset 20 to collateral 10 to loan 2 is 2, and one more hop up
		// to the line makes 3.
		assertEquals(2, graph.getPathLength(assetNode, loan2Node));
		assertEquals(3, graph.getPathLength(assetNode, mplNode));
	}

	@Test
	void findsParentLineAndHonoursDeletedLinksWhenStrict() {
		assertSame(mplNode, graph.getParentLoanNode(loan2Node));
		assertNull(graph.getParentLoanNode(mplNode));
		// The lenient lookup ignores a DELETED state on the line edge, while the strict lookup
		// then finds no parent.
		graph.getEdge("MPL_1LOAN_2").setAttribute(GraphConstant.STATE, AllocationGraphElement.State.DELETED);
		assertSame(mplNode, graph.getParentLoanNode(loan2Node, false));
		assertNull(graph.getParentLoanNode(loan2Node, true));
	}

	@Test
	void findsAssetsAndCollateralsWithoutLinks() {
		CollateralAsset lonely = asset(new CollateralAsset(), 30);
		Node lonelyNode = graph.addCollateralAsset(lonely);
		Node unusedCollateral = graph.addCollateral(collateral(11));
		graph.addEdge("C11A30", unusedCollateral, lonelyNode);
		CollateralAsset alone = asset(new CollateralAsset(), 31);
		Node aloneNode = graph.addCollateralAsset(alone);
		// Asset 30 has an edge to collateral 11, so only the unlinked asset 31 is reported.
		assertEquals(Collections.singletonList(alone), graph.getAssetsWithoutLink());
		assertEquals(Collections.singletonList(aloneNode), graph.getAssetNodesWithoutLink());
		// This returns collateral 11's node, which links an asset but no loan; collateral 10 is
		// linked to loan 2.
		assertEquals(Collections.singletonList(unusedCollateral), graph.getAssetNodesWithoutLoanLink());
		// An unreachable node gives Integer.MAX_VALUE rather than an error.
		assertEquals(Integer.MAX_VALUE, graph.getPathLength(aloneNode, loan2Node));
	}

	@Test
	void virtualLoanEdgesOfACollateral() {
		BasicLoan virtualLoan = loan(4, "V-4");
		virtualLoan.setVirtual(true);
		graph.addEdge("L4C10", graph.addLoanProduct(virtualLoan), collateralNode);
		// Only the edge from the virtual loan is returned, not L2C10 from the ordinary loan 2.
		assertEquals(Collections.singletonList("L4C10"), ids(graph.getVirtualLoanEdgesByCollateralNode(collateralNode)));
	}

	@Test
	void graphsWithTheSameNodesAndEdgesAreEqual() {
		AllocationGraph other = new AllocationGraph("other");
		other.addElement(mpl1);
		other.addElement(collateral10);
		other.addElement(asset20);
		// Equality ignores the graph ids and compares nodes and edges, which match by id alone;
		// with the same nodes but without the two links, the graphs still differ.
		assertNotEquals(graph, other);
		other.addEdge("L2C10", other.getNode(2L, GraphElement.LOAN), other.getNode(10L, GraphElement.COLLATERAL));
		other.addEdge("C10A20", other.getNode(10L, GraphElement.COLLATERAL), other.getNode(20L, GraphElement.ASSET));
		assertEquals(graph, other);
		other.addLoanProduct(loan(6, "L-6"));
		assertNotEquals(graph, other);
	}

	@Test
	void removesDeletedEdgesButKeepsThoseOfACollateralMarkedForTermination() {
		graph.getEdge("C10A20").setAttribute(GraphConstant.STATE, AllocationGraphElement.State.DELETED);
		graph.getEdge("MPL_1LOAN_3").setAttribute(GraphConstant.STATE, AllocationGraphElement.State.DELETED);
		// Every edge in the DELETED state is listed, whatever kinds of node it joins.
		assertEquals(Arrays.asList("C10A20", "MPL_1LOAN_3"), ids(graph.getDeletedEdges()));
		collateral10.setMarkedForTermination(true);

		// C10A20 is deleted but kept, together with the collateral node, because collateral 10 is
		// marked for termination; only MPL_1LOAN_3 is removed and returned.
		assertEquals(Collections.singletonList("MPL_1LOAN_3"), ids(graph.removeDeletedElements()));
		assertNotNull(graph.getEdge("C10A20"));
		assertNotNull(graph.getNode("COLLATERAL_10"));

		// With true, the collateral marked for termination goes as well: its node is removed,
		// though the returned list is empty.
		assertTrue(graph.removeDeletedElements(true).isEmpty());
		assertNull(graph.getNode("COLLATERAL_10"));
	}

	@Test
	void removesTerminatedNodesAndGivenEdges() {
		loan3.setTerminated(true);
		graph.removeTerminatedElements();
		assertNull(graph.getNode("LOAN_3"));
		Edge link = graph.getEdge("L2C10");
		graph.removeNode(collateralNode);
		// Removing loan 3 and the collateral node already dropped their edges, including L2C10.
		// removeEdges accepts that stale link without error and removes MPL_1LOAN_2, leaving no
		// edges.
		graph.removeEdges(Arrays.asList(link, graph.getEdge("MPL_1LOAN_2")));
		assertEquals(0, graph.getEdgeCount());
	}

	/**
	 * Adds loan 4 secured by collateral 10, collateral 11 on loan 3 backed by asset 21, and the
	 * unlinked collateral 12 and asset 22; returns the node of asset 22.
	 */
	private Node addLinkedAndLoneElements() {
		graph.addEdge("L4C10", graph.addLoanProduct(loan(4, "L-4")), collateralNode);
		Node collateral11 = graph.addCollateral(collateral(11));
		graph.addEdge("L3C11", loan3Node, collateral11);
		graph.addEdge("C11A21", collateral11, graph.addCollateralAsset(asset(new CollateralAsset(), 21)));
		graph.addCollateral(collateral(12));
		return graph.addCollateralAsset(asset(new CollateralAsset(), 22));
	}

	@Test
	void filterKeepsTheComponentOfTheNode() {
		addLinkedAndLoneElements();
		// filter works in place and returns the same graph, keeping only nodes connected to the
		// given one. Collateral 12 and asset 22 are dropped, while loan 3 and asset 21 stay
		// because they are reached through the line.
		assertSame(graph, graph.filter(loan2Node));
		assertEquals(Arrays.asList("ASSET_20", "ASSET_21", "COLLATERAL_10", "COLLATERAL_11", "LOAN_2", "LOAN_3", "LOAN_4", "MPL_1"), ids(graph));

		// Rebuilds a fresh fixture and graph before the next case.
		buildGraph();
		graph.filter(addLinkedAndLoneElements());
		// The unlinked asset 22 is its own component, so only its node survives.
		assertEquals(Collections.singletonList("ASSET_22"), ids(graph));

		AllocationGraph elsewhere = new AllocationGraph("elsewhere");
		// A node from another graph, whose id is absent here, leaves the graph's single node in
		// place.
		graph.filter(elsewhere.addLoanProduct(loan(9, "L-9")));
		assertEquals(1, graph.getNodeCount());
	}

	@Test
	void marksNeighboursAndResetsLoanSections() {
		// Only direct neighbours of collateral 10 are marked; the line, two edges away, is not.
		graph.markEachOppositeNode(collateralNode, GraphConstant.IS_CROSSED, Boolean.TRUE);
		assertEquals(Boolean.TRUE, loan2Node.getAttribute(GraphConstant.IS_CROSSED));
		assertEquals(Boolean.TRUE, assetNode.getAttribute(GraphConstant.IS_CROSSED));
		assertNull(mplNode.getAttribute(GraphConstant.IS_CROSSED));

		// Loan node sections are reset by node type, which replaces the indirectly secured section
		// set when the nodes were added.
		graph.setLoanSectionsAsMplOrLoan();
		assertEquals(GraphElement.MPL.getSectionKey(), ((AllocationGraphSection) mplNode.getAttribute(GraphConstant.SECTION)).sectionKey);
		assertEquals(GraphElement.LOAN.getSectionKey(), ((AllocationGraphSection) loan3Node.getAttribute(GraphConstant.SECTION)).sectionKey);
	}

	@Test
	void refreshesLoansAndAssetsThroughTheServices() {
		ModelingEntity modeling = new ModelingEntity();
		MethodExecutionContext ctx = new MethodExecutionContext(5L);
		AllocationCluster flagged = new AllocationCluster();
		when(fixture.batchManager.getBaseCurrency()).thenReturn("CZK");
		// The base currency is CZK, and the batch manager reports the REFRESH_LOANS flag only for
		// the cluster given to loan 3.
		when(fixture.batchManager.hasProcessingFlag("REFRESH_LOANS", flagged)).thenReturn(true);
		loan2.setCurrency("EUR");
		loan3.setCurrency("EUR");
		loan3.setAllocationCluster(flagged);
		mpl1.setCurrency("CZK");
		asset20.setCurrency("EUR");
		CollateralAsset refreshedAsset = asset(new CollateralAsset(), 20);
		Collateral refreshedCollateral = collateral(10);
		refreshedAsset.setCollaterals(new HashSet<Collateral>(Arrays.asList(refreshedCollateral, collateral(12))));
		when(fixture.assetManager.refreshAssetWithSave(asset20, modeling, ctx)).thenReturn(refreshedAsset);

		graph.refreshElements(modeling, ctx);

		// Only loan 2, in EUR with an unflagged cluster, is refreshed, with false and the same
		// modeling and context. Loan 3 shares that currency but sits in the flagged cluster, and
		// the CZK credit line is not refreshed either.
		verify(fixture.loanManager).refreshLoan(loan2, modeling, false, ctx);
		verify(fixture.loanManager, never()).refreshLoan(eq(loan3), any(), anyBoolean(), any());
		verify(fixture.loanManager, never()).refreshLoan(eq(mpl1), any(), anyBoolean(), any());
		// The asset node now holds the instance returned by refreshAssetWithSave, and the
		// collateral node takes that asset's collateral with the same id 10; collateral 12 has no
		// node to update.
		assertSame(refreshedAsset, assetNode.getAttribute(GraphConstant.GRAPH_ELEMENT_DATA));
		assertSame(refreshedCollateral, collateralNode.getAttribute(GraphConstant.GRAPH_ELEMENT_DATA));
	}

	@Test
	void functionalUnitsAreLoadedAsTheirSubtype() {
		FunctionalUnit unit = asset(new FunctionalUnit(), 21);
		FunctionalUnit loaded = asset(new FunctionalUnit(), 21);
		graph.addCollateralAsset(unit);
		when(fixture.collateralManager.find(FunctionalUnit.class, 21L)).thenReturn(loaded);
		// Only functional units are returned, each as the instance loaded by
		// collateralManager.find, not the one held by the node.
		assertEquals(Collections.singleton(loaded), graph.getFunctionalUnits());
	}
}
