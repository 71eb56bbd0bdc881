/*
 * Builds a four-node snapshot graph running line, loan, collateral, asset. Each node is typed
 * under GraphConstant.TYPE and carries its data under GRAPH_ELEMENT_DATA. The test then checks
 * SnapshotGraph's lookup by id and kind, its two loan listings, its parent and link queries, the
 * assignment of loan sections, and bulk removal of nodes.
 */
package cz.talberia.colmanapi.modeling.snapshot.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Lists;

import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.dto.BasicLoanDTO;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colmanapi.allocation.graph.GraphConstant;
import cz.talberia.colmanapi.graph.shared.AllocationGraphSection;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.graphstream.graph.Element;
import org.graphstream.graph.Node;
import org.junit.jupiter.api.Test;

class SnapshotGraphTest {

	private static Node node(SnapshotGraph graph, GraphElement kind, long id, Object data) {
		// Node ids are built from the element kind and the entity id, which lets getNode find a
		// node by id plus kind.
		Node node = graph.addNode(kind.getElementId(id));
		node.setAttribute(GraphConstant.TYPE, kind);
		node.setAttribute(GraphConstant.GRAPH_ELEMENT_DATA, data);
		return node;
	}

	private static BasicLoanDTO loan(Class<? extends BasicLoan> loanClass) {
		BasicLoanDTO dto = new BasicLoanDTO();
		dto.setLoanClass(loanClass);
		return dto;
	}

	private static List<String> ids(Iterable<? extends Element> elements) {
		List<String> ids = Lists.newArrayList();
		for (Element element : elements) {
			ids.add(element.getId());
		}
		return ids;
	}

	@Test
	void readsTheSavedLoanStructure() {
		SnapshotGraph graph = new SnapshotGraph("snapshot");
		BasicLoanDTO lineDto = loan(MultiPurposeLine.class);
		BasicLoanDTO loanDto = loan(BasicLoan.class);
		Node line = node(graph, GraphElement.MPL, 1, lineDto);
		Node loan = node(graph, GraphElement.LOAN, 2, loanDto);
		Node collateral = node(graph, GraphElement.COLLATERAL, 3, "collateral");
		Node asset = node(graph, GraphElement.ASSET, 4, "asset");
		graph.addEdge("MPL_1LOAN_2", line, loan);
		graph.addEdge("LOAN_2COLLATERAL_3", loan, collateral);
		graph.addEdge("COLLATERAL_3ASSET_4", collateral, asset);

		assertSame(loan, graph.getNode(2L, GraphElement.LOAN));
		// A lookup needs both the id and the kind: id 2 under MPL finds nothing.
		assertNull(graph.getNode(2L, GraphElement.MPL));
		// getLoans returns the loan DTO before the line's, while getEachLoanNode yields the line
		// node first, so the two orders differ.
		assertEquals(Arrays.asList(loanDto, lineDto), graph.getLoans());
		assertEquals(Arrays.asList("MPL_1", "LOAN_2"), ids(graph.getEachLoanNode()));
		// Lists the edges from a line node to its loans; there is one here.
		assertEquals(Collections.singletonList("MPL_1LOAN_2"), ids(graph.getEachLoanByMPL(line)));
		// From a collateral, the link to its loan is found. The asset has none, because its only
		// edge leads to a collateral.
		assertEquals(Collections.singletonList("LOAN_2COLLATERAL_3"), ids(graph.getEachLoanCollateralLink(collateral)));
		assertTrue(ids(graph.getEachLoanCollateralLink(asset)).isEmpty());
		// A loan's parent is the line joined to it; a line has no parent.
		assertSame(line, graph.getParentLoanNode(loan));
		assertNull(graph.getParentLoanNode(line));

		// Sections are set only on loan nodes, MPL for the line and LOAN for the loan; the
		// collateral gets none.
		graph.setLoanSectionsAsMplOrLoan();
		assertEquals("MPL", ((AllocationGraphSection) line.getAttribute(GraphConstant.SECTION)).sectionKey);
		assertEquals("LOAN", ((AllocationGraphSection) loan.getAttribute(GraphConstant.SECTION)).sectionKey);
		assertNull(collateral.getAttribute(GraphConstant.SECTION));

		// Removing nodes also drops their edges, so of the three edges only the line-to-loan edge
		// remains.
		graph.removeNodes(Arrays.asList("COLLATERAL_3", "ASSET_4"));
		assertEquals(2, graph.getNodeCount());
		assertEquals(1, graph.getEdgeCount());
	}
}
