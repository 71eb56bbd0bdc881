/*
 * Runs the library end to end from main. It registers a two-element periodicity code list with the
 * framework helper and puts Czech texts for both elements. It then builds a credit line holding
 * two loans and adds it to an allocation graph, linking the first loan to a collateral and that
 * collateral to an asset. Next it prints the graph's loans, the asset-to-loan path length and the
 * loan's parent. It runs the MPL check without letting a ValidationException stop it, and ends
 * with a code-element lookup by display name.
 */
package cz.talberia.colmanapi.example;

import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colmanapi.allocation.graph.AllocationGraph;
import cz.talberia.colmanapi.modeling.validation.ValidationUtil;
import cz.talberia.colmanapi.util.CodeBaseUtils;

import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.api.exception.ValidationException;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.EJBHelper;

import java.util.Arrays;
import java.util.HashSet;

import org.graphstream.graph.Node;

/**
 * Uses the library as a caller would: the container's part first, then an allocation graph, the
 * MPL rule and a code-list lookup.
 */
public class ColmanApiExample {

	public static void main(String[] args) {
		// What the container deploys: the framework's code-list and text services, with a code list.
		CodeListManager codeLists = new CodeListManager();
		codeLists.addCodeBase(new CodeBase("cscollateral", "CBCOL_Periodicity",
				new CodeElement("M", "cscollateral/CBCOL_Periodicity/M", "NoDays:30;", 1, true),
				new CodeElement("Q", "cscollateral/CBCOL_Periodicity/Q", "NoDays:90;", 2, true)));
		EJBHelper.getInstance().registerEjb(CodeListManager.class, codeLists);
		UniversalLanguageManager texts = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);
		// Texts are keyed by the element ids given in the code base above, in language "cz"; the
		// quarterly one is the display name searched for at the end.
		texts.putValue("cscollateral/CBCOL_Periodicity/M", "cz", "Mesicne");
		texts.putValue("cscollateral/CBCOL_Periodicity/Q", "cz", "Ctvrtletne");

		// A credit line with two loans; a collateral secures the first loan and is backed by an asset.
		BasicLoan firstLoan = loan(new BasicLoan(), 2L, "U-2");
		BasicLoan secondLoan = loan(new BasicLoan(), 3L, "U-3");
		MultiPurposeLine creditLine = loan(new MultiPurposeLine(), 1L, "MPL-1");
		// Replaces the line's initially empty set with a new one; the loans themselves get no
		// reference back to the line.
		creditLine.setLoans(new HashSet<BasicLoan>(Arrays.asList(firstLoan, secondLoan)));
		Collateral collateral = new Collateral();
		collateral.setId(10L);
		CollateralAsset asset = new CollateralAsset();
		asset.setId(20L);

		AllocationGraph graph = new AllocationGraph("example");
		graph.addElement(creditLine);
		Node loanNode = graph.getNode(firstLoan.getId(), GraphElement.LOAN);
		Node collateralNode = graph.addCollateral(collateral);
		Node assetNode = graph.addCollateralAsset(asset);
		// Edge ids join the ids of their two end nodes, giving the chain loan, collateral, asset
		// whose two ends the path length below is asked for.
		graph.addEdge(loanNode.getId() + collateralNode.getId(), loanNode, collateralNode);
		graph.addEdge(collateralNode.getId() + assetNode.getId(), collateralNode, assetNode);

		for (BasicLoan loan : graph.getLoans()) {
			System.out.println("Loan in graph: " + loan.getLoanNumber());
		}
		System.out.println("Path length from the asset to loan " + firstLoan.getLoanNumber() + ": " + graph.getPathLength(assetNode, loanNode));
		// The parent node's graphElementData is cast straight to BasicLoan, so a null parent node
		// throws NullPointerException and data of another type throws ClassCastException.
		BasicLoan parent = (BasicLoan) graph.getParentLoanNode(loanNode).getAttribute("graphElementData");
		System.out.println("Parent of loan " + firstLoan.getLoanNumber() + ": " + parent.getLoanNumber());

		try {
			ValidationUtil.validateTheMPLRule(creditLine, graph);
			System.out.println("MPL rule holds for " + creditLine.getLoanNumber());
		} catch (ValidationException e) {
			System.out.println("MPL rule violated for " + creditLine.getLoanNumber() + ": " + e.getMessage());
		}

		CodeElement quarterly = CodeBaseUtils.getCodeElementByCodeBaseCodeAndCodeElementDisplayName("CBCOL_Periodicity", "Ctvrtletne", "cscollateral");
		System.out.println("Code element shown as 'Ctvrtletne': " + quarterly.getReferenceName());
	}

	/**
	 * Sets id and loan number on the given object and returns that same object typed as L, so a
	 * MultiPurposeLine comes back without a cast.
	 */
	private static <L extends BasicLoan> L loan(L loan, Long id, String loanNumber) {
		loan.setId(id);
		loan.setLoanNumber(loanNumber);
		return loan;
	}
}
