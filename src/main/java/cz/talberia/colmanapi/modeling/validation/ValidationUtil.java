package cz.talberia.colmanapi.modeling.validation;

import com.google.common.collect.Lists;

import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.allocation.graph.AllocationGraph;
import cz.talberia.colmanapi.modeling.ModelingManager;

import hu.appello.webdp.api.exception.ValidationException;
import hu.appello.webdp.util.EJBHelper;

import java.util.List;

import org.graphstream.graph.Edge;
import org.graphstream.graph.Node;

/**
 * Static methods only. Being abstract, the class cannot be instantiated.
 */
public abstract class ValidationUtil {
	
	/**
	 * Check if the selected MPL rule is not violated
	 * @param loan the selected loan
	 * @param allocationGraph the allocation graph
	 */
	public static void validateTheMPLRule (BasicLoan loan, AllocationGraph allocationGraph) {
		//refresh info if removed element
		allocationGraph.removeDeletedElements(true);
		// A collateral link may sit on the MPL or on its individual loans, never on both. Each
		// branch checks the side opposite the selected loan.
		if (loan.isMultiPurposeLine()) {
			Node mpl = allocationGraph.getNode(loan.getId(), GraphElement.MPL);
			//check all loans of MPL
			for (Edge edge : allocationGraph.getEachLoanByMPL(mpl)) {
				//get basic loan node
				Node basicLoan = edge.getOpposite(mpl);
				// Only emptiness matters here; the list exists just to test whether any link is
				// present.
				List secured = Lists.newArrayList(allocationGraph.getEachLoanCollateralLink(basicLoan));
				if (!secured.isEmpty()) {
					throw new ValidationException(null, null, "cscollateral/thereAreCoveredIndividualLoan", new Object[0]);
				}
			}
		} else {
			Node basicLoan = allocationGraph.getNode(loan.getId(), GraphElement.LOAN);
			//check parent (MPL) of loan
			Node parentLoan = allocationGraph.getParentLoanNode(basicLoan);
			// A null parent means the loan does not belong to an MPL, so there is nothing to
			// check.
			if (parentLoan != null) {
				List secured = Lists.newArrayList(allocationGraph.getEachLoanCollateralLink(parentLoan));
				if (!secured.isEmpty()) {
					throw new ValidationException(null, null, "cscollateral/parentLoanIsCovered", new Object[0]);
				}
			}
		}
	}

	/**
	 * Check if the selected MPL rule is not violated using the modeling entity
	 * @param selectedLoan the selected loan
	 * @param modelingEntity the ModelingEntity
	 */
	public static void validateTheMPLRule (BasicLoan selectedLoan, ModelingEntity modelingEntity) {
		// The EJB is looked up on every call, and a graph is produced from the modeling entity
		// before the check runs.
		ModelingManager modelingManager = EJBHelper.getInstance().getEjb(ModelingManager.class);
		AllocationGraph ag = modelingManager.modelingEntityToGraph(modelingEntity);
		validateTheMPLRule(selectedLoan, ag);
	}
}
