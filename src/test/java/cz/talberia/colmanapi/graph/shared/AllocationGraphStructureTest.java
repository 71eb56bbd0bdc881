/*
 * Exercises AllocationGraphStructure, which groups nodes into keyed sections and keeps the edges
 * between them. The first test fills one section of each kind in scrambled order, then checks
 * section ordering, node lookup by section and id, edge lookup in either direction, and matching
 * of newly created elements by creation time. The second test shows that snapshot nodes match
 * edges through the data they wrap. The third test checks section comparison and title resolution
 * against the thread-local execution context.
 */
package cz.talberia.colmanapi.graph.shared;

import static cz.talberia.colmanapi.allocation.graph.GraphFixture.asset;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.collateral;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.creditLine;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.loan;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.allocation.graph.NewlyCreatedElementIdentifier;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.dto.BasicLoanDTO;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colmanapi.allocation.graph.GraphConstant;
import cz.talberia.colmanapi.thread.MethodExecutionContextTreadLocal;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.api.user.UserManager;
import hu.appello.webdp.model.user.User;
import hu.appello.webdp.util.EJBHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class AllocationGraphStructureTest {

	/**
	 * Builds the lookup key for a newly created element: an element type plus a creation time,
	 * which is compared with the creTime of a node's entity.
	 */
	private static NewlyCreatedElementIdentifier created(GraphElement element, long createTime) {
		NewlyCreatedElementIdentifier identifier = new NewlyCreatedElementIdentifier();
		identifier.setGraphElement(element);
		identifier.setCreateTime(createTime);
		return identifier;
	}

	@Test
	void groupsNodesIntoOrderedSectionsAndFindsThem() {
		MultiPurposeLine line = creditLine(1);
		line.setCreTime(50L);
		BasicLoan loan = loan(2, "L-2");
		loan.setCreTime(60L);
		Collateral collateral = collateral(3);
		CollateralAsset asset = asset(new CollateralAsset(), 4);
		asset.setCreTime(70L);
		AllocationGraphNode<BasicLoan> lineNode = new AllocationGraphNode<BasicLoan>("MPL_1", "line", line);
		AllocationGraphNode<BasicLoan> loanNode = new AllocationGraphNode<BasicLoan>("LOAN_2", "loan", loan);
		AllocationGraphNode<Collateral> collateralNode = new AllocationGraphNode<Collateral>("COLLATERAL_3", "collateral", collateral);
		AllocationGraphNode<CollateralAsset> assetNode = new AllocationGraphNode<CollateralAsset>("ASSET_4", "asset", asset);
		AllocationGraphNode<Collateral> replacement = new AllocationGraphNode<Collateral>("COLLATERAL_3", "collateral again", collateral);
		// Every node, even one that reuses an id, gets its own javascriptId, so the five values
		// are distinct.
		assertEquals(5, new HashSet<Long>(Arrays.asList(lineNode.javascriptId, loanNode.javascriptId, collateralNode.javascriptId,
				assetNode.javascriptId, replacement.javascriptId)).size());

		AllocationGraphStructure structure = new AllocationGraphStructure();
		// Sections are added in reverse display order. COLLATERAL arrives as three separate
		// section objects whose nodes end up in one section with that key.
		structure.addNode(new AllocationGraphSection(GraphElement.ASSET), assetNode);
		structure.addNode(new AllocationGraphSection(GraphElement.COLLATERAL), collateralNode);
		structure.addNode(new AllocationGraphSection(GraphElement.DIRECTLY_SECURED_LOANS), loanNode);
		structure.addNode(new AllocationGraphSection(GraphElement.MPL), lineNode);
		// A node built from an id alone, with no entity, is still stored in its section.
		structure.addNode(new AllocationGraphSection(GraphElement.COLLATERAL), new AllocationGraphNode<Collateral>("COLLATERAL_5"));
		// This node has the same id as collateralNode in the same section, so it replaces that
		// node, as getNode shows below. The id keeps its first position in the section's key
		// order.
		structure.addNode(new AllocationGraphSection(GraphElement.COLLATERAL), replacement);
		AllocationGraphEdge link = new AllocationGraphEdge("L2C3", loanNode, collateralNode);
		AllocationGraphEdge backing = new AllocationGraphEdge("C3A4", collateralNode, assetNode);
		structure.addEdge(link);
		structure.addEdge(backing);

		// Loan nodes are only known after orderSections; before that call the list is empty.
		assertTrue(structure.getLoanNodes().isEmpty());
		// Ordering puts MPL first and ASSET last, whatever the insertion order was.
		structure.orderSections();
		List<String> keys = Arrays.asList(structure.sections.get(0).sectionKey, structure.sections.get(1).sectionKey,
				structure.sections.get(2).sectionKey, structure.sections.get(3).sectionKey);
		assertEquals(Arrays.asList("MPL", "DIRECTLY_SECURED_LOANS", "COLLATERAL", "ASSET"), keys);
		assertEquals(Arrays.asList("COLLATERAL_3", "COLLATERAL_5"), Arrays.asList(structure.sections.get(2).nodes.keySet().toArray()));
		// Only the directly secured loan counts as a loan node; the line node in the MPL section
		// does not.
		assertEquals(Collections.singletonList(loanNode), structure.getLoanNodes());

		assertSame(replacement, structure.getNode("COLLATERAL", "COLLATERAL_3"));
		// A lookup by id alone searches every section.
		assertSame(assetNode, structure.getNode("ASSET_4"));
		// A lookup by section goes by section key. The loan is stored under
		// DIRECTLY_SECURED_LOANS, so asking under LOAN finds nothing.
		assertNull(structure.getNode("LOAN", "LOAN_2"));
		assertNull(structure.getNode("ASSET_9"));

		assertEquals(Collections.singleton(link), structure.getEdges(loanNode));
		assertEquals(new HashSet<AllocationGraphEdge>(Arrays.asList(link, backing)), structure.getEdges(collateralNode));
		// Edges are found in either direction: backing runs from the collateral to the asset, and
		// here it is asked for as asset, collateral.
		assertSame(backing, structure.getEdgeByNodes(assetNode, collateralNode));
		// Two nodes with no edge between them give null.
		assertNull(structure.getEdgeByNodes(loanNode, assetNode));

		// The creation time picks the node. Type LOAN with time 50 finds the MPL line, whose
		// creTime is 50, so a LOAN request also covers MPL nodes. Type ASSET with time 70 finds
		// the asset.
		assertSame(lineNode, structure.getNewlyCreatedElement(created(GraphElement.LOAN, 50)));
		assertSame(assetNode, structure.getNewlyCreatedElement(created(GraphElement.ASSET, 70)));
		// Time 60 fits the directly secured loan, but the indirect-loan type finds nothing, so the
		// type and the time must both match.
		assertNull(structure.getNewlyCreatedElement(created(GraphElement.INDIRECTLY_SECURED_LOANS, 60)));
		structure.orderSections();
		assertEquals(6, structure.sections.size());
	}

	@Test
	void findsSnapshotEdgesByTheirEntities() {
		BasicLoanDTO loan = new BasicLoanDTO();
		BasicLoanDTO line = new BasicLoanDTO();
		SnapshotGraphNode<BasicLoanDTO> loanNode = new SnapshotGraphNode<BasicLoanDTO>("LOAN_1", "loan", loan);
		SnapshotGraphNode<BasicLoanDTO> lineNode = new SnapshotGraphNode<BasicLoanDTO>("MPL_2", "line", line);
		AllocationGraphEdge edge = new AllocationGraphEdge("e", lineNode, loanNode);
		AllocationGraphStructure structure = new AllocationGraphStructure();
		structure.addEdge(edge);
		// Snapshot nodes report no represented entity, yet their wrapped DTOs still decide which
		// edge they match.
		assertNull(loanNode.getRepresentedEntity());
		// New nodes with other ids and titles, but wrapping the same DTOs, find the edge even with
		// the endpoints given in reverse order.
		assertSame(edge, structure.getEdgeByNodes(new SnapshotGraphNode<BasicLoanDTO>("x", "copy", loan), new SnapshotGraphNode<BasicLoanDTO>("y", "copy", line)));
		// A node that wraps no data matches nothing.
		assertNull(structure.getEdgeByNodes(new SnapshotGraphNode<BasicLoanDTO>("x"), new SnapshotGraphNode<BasicLoanDTO>("y", "copy", line)));
	}

	@Test
	void sectionsOrderAndResolveTheirTitles() {
		AllocationGraphSection assets = new AllocationGraphSection(GraphElement.ASSET);
		AllocationGraphSection collaterals = new AllocationGraphSection(GraphElement.COLLATERAL);
		AllocationGraphSection lines = new AllocationGraphSection(GraphElement.MPL);
		// Comparison follows section order: ASSET against COLLATERAL gives 1, and the reverse
		// gives -1.
		assertEquals(1, assets.compareTo(collaterals));
		assertEquals(-1, collaterals.compareTo(assets));
		assertEquals(-1, lines.compareTo(new AllocationGraphSection(GraphElement.INDIRECTLY_SECURED_LOANS)));
		// MPL and LOAN compare as equal, and MPL ranks before INDIRECTLY_SECURED_LOANS.
		assertEquals(0, lines.compareTo(new AllocationGraphSection(GraphElement.LOAN)));

		// User 7 speaks en, and the asset title key has the en translation "Assets".
		EJBHelper.getInstance().getEjb(UserManager.class).addUser(new User(7L, "en"));
		EJBHelper.getInstance().getEjb(UniversalLanguageManager.class).putValue(GraphElement.ASSET.getTitle(), "en", "Assets");
		// With no execution context, the title stays as the untranslated key.
		MethodExecutionContextTreadLocal.remove();
		assets.resolveTitle();
		assertEquals(GraphElement.ASSET.getTitle(), assets.title);
		// The system context also leaves the key untranslated.
		MethodExecutionContextTreadLocal.set(GraphConstant.SYSTEM_CONTEXT);
		assets.resolveTitle();
		assertEquals(GraphElement.ASSET.getTitle(), assets.title);
		// Only a context for a user id gets the translation in that user's language.
		MethodExecutionContextTreadLocal.set(new MethodExecutionContext(7L));
		try {
			assets.resolveTitle();
		} finally {
			MethodExecutionContextTreadLocal.remove();
		}
		assertEquals("Assets", assets.title);
	}
}
