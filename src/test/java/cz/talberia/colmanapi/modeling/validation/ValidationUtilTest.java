package cz.talberia.colmanapi.modeling.validation;

import static cz.talberia.colmanapi.allocation.graph.GraphFixture.collateral;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.creditLine;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.loan;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.allocation.graph.AllocationGraph;
import cz.talberia.colmanapi.allocation.graph.GraphConstant;
import cz.talberia.colmanapi.allocation.graph.GraphFixture;
import cz.talberia.colmanapi.graph.shared.AllocationGraphElement;
import cz.talberia.colmanapi.modeling.ModelingManager;

import hu.appello.webdp.api.exception.ValidationException;
import hu.appello.webdp.util.EJBHelper;

import org.graphstream.graph.Node;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ValidationUtilTest {
	private final BasicLoan loan2 = loan(2, "L-2");
	private final BasicLoan loan3 = loan(3, "L-3");
	private final MultiPurposeLine mpl1 = creditLine(1, loan2, loan3);
	private AllocationGraph graph;

	@BeforeEach
	void buildCreditLine() {
		new GraphFixture();
		graph = new AllocationGraph("g");
		graph.addLoanProduct(mpl1);
		graph.addCollateral(collateral(10));
	}

	/**
	 * Edge ids are the loan node id followed by the collateral node id, so linking MPL 1 yields
	 * "MPL_1COLLATERAL_10", the id read back in coveredCreditLineForbidsCoveringItsLoans.
	 */
	private void link(GraphElement loanKind, long loanId) {
		Node loanNode = graph.getNode(loanId, loanKind);
		Node collateralNode = graph.getNode(10L, GraphElement.COLLATERAL);
		graph.addEdge(loanNode.getId() + collateralNode.getId(), loanNode, collateralNode);
	}

	/**
	 * assertThrows fails the test when check completes normally, and only the code of the first
	 * validation message is compared.
	 */
	private static String violation(Runnable check) {
		return assertThrows(ValidationException.class, check::run).getValidationMessages().get(0).getCode();
	}

	@Test
	void coveredLoanForbidsCoveringItsCreditLine() {
		assertDoesNotThrow(() -> ValidationUtil.validateTheMPLRule(mpl1, graph));
		assertDoesNotThrow(() -> ValidationUtil.validateTheMPLRule(loan2, graph));
		// Covering loan 2 turns its parent credit line into a violation, while sibling loan 3
		// stays allowed.
		link(GraphElement.LOAN, 2);
		assertEquals("cscollateral/thereAreCoveredIndividualLoan", violation(() -> ValidationUtil.validateTheMPLRule(mpl1, graph)));
		assertDoesNotThrow(() -> ValidationUtil.validateTheMPLRule(loan3, graph));
	}

	@Test
	void coveredCreditLineForbidsCoveringItsLoans() {
		link(GraphElement.MPL, 1);
		assertEquals("cscollateral/parentLoanIsCovered", violation(() -> ValidationUtil.validateTheMPLRule(loan2, graph)));
		// The credit line's own edge does not count against the line itself.
		assertDoesNotThrow(() -> ValidationUtil.validateTheMPLRule(mpl1, graph));

		// An edge whose STATE is DELETED no longer counts as coverage, so loan 2 becomes allowed
		// again.
		graph.getEdge("MPL_1COLLATERAL_10").setAttribute(GraphConstant.STATE, AllocationGraphElement.State.DELETED);
		assertDoesNotThrow(() -> ValidationUtil.validateTheMPLRule(loan2, graph));
	}

	@Test
	void checksTheGraphOfAModeling() {
		ModelingEntity modeling = new ModelingEntity();
		ModelingManager modelingManager = mock(ModelingManager.class);
		// The mock returns the fixture graph, and registering it in EJBHelper before the call is
		// what lets the ModelingEntity overload find that graph.
		when(modelingManager.modelingEntityToGraph(modeling)).thenReturn(graph);
		EJBHelper.getInstance().registerEjb(ModelingManager.class, modelingManager);
		link(GraphElement.LOAN, 3);
		assertEquals("cscollateral/thereAreCoveredIndividualLoan", violation(() -> ValidationUtil.validateTheMPLRule(mpl1, modeling)));
	}
}
