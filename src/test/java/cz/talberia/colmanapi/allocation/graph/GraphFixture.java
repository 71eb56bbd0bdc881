/*
 * Builds small loan, credit-line, collateral and asset entities with their ids set. Its
 * constructor registers four Mockito mocks in the shared EJBHelper, so that code building
 * allocation graphs finds those service beans. The static builders need no instance, but a test
 * that builds graphs creates a fixture first so that the lookups see the mocks.
 */
package cz.talberia.colmanapi.allocation.graph;

import static org.mockito.Mockito.mock;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colmanapi.CollateralManager;
import cz.talberia.colmanapi.asset.CollateralAssetManager;
import cz.talberia.colmanapi.batch.CSBatchManager;
import cz.talberia.colmanapi.loan.BasicLoanManager;

import hu.appello.webdp.util.EJBHelper;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Entities of a small loan structure, and the service beans an allocation graph looks up,
 * registered as the container would (Mockito mocks).
 */
public class GraphFixture {
	/**
	 * The mocks are public so that a test can stub them or verify calls on them.
	 */
	public final BasicLoanManager loanManager = mock(BasicLoanManager.class);
	public final CSBatchManager batchManager = mock(CSBatchManager.class);
	public final CollateralAssetManager assetManager = mock(CollateralAssetManager.class);
	public final CollateralManager collateralManager = mock(CollateralManager.class);

	/**
	 * Each mock is registered under its interface class in the process-wide EJBHelper instance, so
	 * every new fixture registers a fresh set of mocks.
	 */
	public GraphFixture() {
		EJBHelper.getInstance().registerEjb(BasicLoanManager.class, loanManager);
		EJBHelper.getInstance().registerEjb(CSBatchManager.class, batchManager);
		EJBHelper.getInstance().registerEjb(CollateralAssetManager.class, assetManager);
		EJBHelper.getInstance().registerEjb(CollateralManager.class, collateralManager);
	}

	public static BasicLoan loan(long id, String loanNumber) {
		BasicLoan loan = new BasicLoan();
		loan.setId(id);
		loan.setLoanNumber(loanNumber);
		return loan;
	}

	public static MultiPurposeLine creditLine(long id, BasicLoan... loans) {
		MultiPurposeLine line = new MultiPurposeLine();
		line.setId(id);
		// The loan number is derived from the id: id 1 gives "MPL-1".
		line.setLoanNumber("MPL-" + id);
		// The loans go into a HashSet, so passing none gives an empty set, and loans that are
		// equal by equals/hashCode collapse into one.
		line.setLoans(new HashSet<BasicLoan>(Arrays.asList(loans)));
		return line;
	}

	public static Collateral collateral(long id) {
		Collateral collateral = new Collateral();
		collateral.setId(id);
		return collateral;
	}

	/**
	 * Generic, so the caller gets back the same subtype it passed in, with only the id changed.
	 */
	public static <A extends CollateralAsset> A asset(A asset, long id) {
		asset.setId(id);
		return asset;
	}
}
