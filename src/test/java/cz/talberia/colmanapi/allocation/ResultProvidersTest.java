/*
 * Tests two sources of allocation results. The legal provider reads the result stored on each
 * loan, collateral and asset, and exports only results without a modeling. The modeling provider
 * loads one modeling's results from AllocationManager when it is constructed and serves them by
 * entity or by id; for export, it picks among results of the modelings it is given. Both export
 * choices skip results flagged as secured from MPL and return the one with the latest run time.
 */
package cz.talberia.colmanapi.allocation;

import static cz.talberia.colmanapi.allocation.graph.GraphFixture.asset;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.collateral;
import static cz.talberia.colmanapi.allocation.graph.GraphFixture.loan;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import cz.talberia.colman.model.allocation.AllocationRun;
import cz.talberia.colman.model.allocation.AssetAllocationResult;
import cz.talberia.colman.model.allocation.CollateralAllocationResult;
import cz.talberia.colman.model.allocation.LoanAllocationResult;
import cz.talberia.colman.model.allocation.LoanAssetAllocationResult;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.ModelingEntity;

import hu.appello.webdp.util.EJBHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;

import org.junit.jupiter.api.Test;

class ResultProvidersTest {
	/**
	 * JUnit creates a new test instance per method, so these fixtures are fresh in every test, and
	 * setters called on them in one test don't reach another.
	 */
	private final BasicLoan loan = loan(1, "L-1");
	private final Collateral collateral = collateral(2);
	private final CollateralAsset asset = asset(new CollateralAsset(), 3);
	private final ModelingEntity modeling = new ModelingEntity();
	private final ModelingEntity otherModeling = new ModelingEntity();

	/**
	 * Builds one loan-to-asset result whose run was created at the given millisecond time; the
	 * fromMpl flag, the modeling and the loan are what export selection filters on.
	 */
	private static LoanAssetAllocationResult result(BasicLoan loan, CollateralAsset asset, long runTime, Boolean fromMpl, ModelingEntity modeling) {
		AllocationRun run = new AllocationRun();
		run.setCreateTime(new Date(runTime));
		LoanAssetAllocationResult result = new LoanAssetAllocationResult();
		result.setLoanProduct(loan);
		result.setCollateralAsset(asset);
		result.setAllocationRun(run);
		result.setIsSecuredFromMPL(fromMpl);
		result.setModelingEntity(modeling);
		return result;
	}

	@Test
	void legalProviderServesRegularResults() {
		LoanAllocationResult loanResult = new LoanAllocationResult();
		loan.setActualResult(loanResult);
		CollateralAllocationResult collateralResult = new CollateralAllocationResult();
		collateral.setActualResult(collateralResult);
		AssetAllocationResult assetResult = new AssetAllocationResult();
		asset.setActualResult(assetResult);
		// The legal provider needs no setup: it returns whatever result was set on the entity
		// itself.
		LegalResultProvider provider = new LegalResultProvider();
		assertSame(loanResult, provider.getActualResult(loan));
		assertSame(collateralResult, provider.getActualResult(collateral));
		assertSame(assetResult, provider.getActualResult(asset));

		LoanAssetAllocationResult older = result(loan, asset, 100, null, null);
		LoanAssetAllocationResult newest = result(loan, asset, 200, false, null);
		LoanAssetAllocationResult tie = result(loan, asset, 200, null, null);
		// Of these six, the 300 result is flagged from MPL, the 400 one has a modeling and the 500
		// one belongs to loan 9, so none of them qualifies. The latest remaining time is 200,
		// shared by newest and tie, and newest, listed first, is returned.
		asset.setLoanAssetAllResults(new LinkedHashSet<LoanAssetAllocationResult>(Arrays.asList(older, newest, tie,
				result(loan, asset, 300, true, null), result(loan, asset, 400, null, modeling), result(loan(9, "L-9"), asset, 500, null, null))));
		assertSame(newest, provider.getResultForExportSheet(asset, loan, null));
		// A loan with no result on the asset gives null.
		assertNull(provider.getResultForExportSheet(asset, loan(8, "L-8"), null));
	}

	@Test
	void modelingProviderServesTheModelingsResults() {
		LoanAllocationResult loanResult = new LoanAllocationResult();
		loanResult.setLoan(loan);
		CollateralAllocationResult collateralResult = new CollateralAllocationResult();
		collateralResult.setCollateral(collateral);
		AssetAllocationResult assetResult = new AssetAllocationResult();
		assetResult.setCollateralAsset(asset);
		LoanAssetAllocationResult loanAssetResult = result(loan, asset, 100, null, modeling);
		// The provider takes no manager argument, so the mock is registered with EJBHelper before
		// the provider is built; the provider loads its results in the constructor, as the
		// throwing construction below shows.
		AllocationManager allocationManager = mock(AllocationManager.class);
		when(allocationManager.getLoanResultsInModeling(modeling)).thenReturn(Collections.singletonList(loanResult));
		when(allocationManager.getCollateralResultsInModeling(modeling)).thenReturn(Collections.singletonList(collateralResult));
		when(allocationManager.getAssetResultsInModeling(modeling)).thenReturn(Collections.singletonList(assetResult));
		when(allocationManager.getLoanAssetResultsInModeling(modeling)).thenReturn(Collections.singletonList(loanAssetResult));
		EJBHelper.getInstance().registerEjb(AllocationManager.class, allocationManager);

		ModelingResultProvider provider = new ModelingResultProvider(modeling);
		// Entity lookups match on the loan, collateral or asset that each result refers to; a null
		// entity gives null rather than an exception.
		assertSame(loanResult, provider.getActualResult(loan));
		assertSame(collateralResult, provider.getActualResult(collateral));
		assertNull(provider.getActualResult((Collateral) null));
		assertSame(assetResult, provider.getActualResult(asset));
		assertSame(loanResult, provider.getLoanResult(1L));
		assertSame(collateralResult, provider.getCollateralResult(2L));
		assertSame(assetResult, provider.getAssetResult(3L));
		assertSame(loanAssetResult, provider.getLoanAssetResult(1L, 3L));
		// The loan id comes first and the asset id second; with the ids swapped, no result
		// matches.
		assertNull(provider.getLoanAssetResult(3L, 1L));

		// Without a modeling nothing is loaded, so every lookup returns null.
		ModelingResultProvider empty = new ModelingResultProvider();
		assertNull(empty.getActualResult(loan));
		assertNull(empty.getLoanAssetResult(1L, 3L));

		// Two results for the same loan in one modeling make the next construction throw
		// IllegalArgumentException, so each loan may have at most one result per modeling.
		when(allocationManager.getLoanResultsInModeling(modeling)).thenReturn(Arrays.asList(loanResult, loanResult));
		assertThrows(IllegalArgumentException.class, () -> new ModelingResultProvider(modeling));
	}

	@Test
	void modelingProviderExportsTheNewestResultOfTheGivenModelings() {
		LoanAssetAllocationResult ofModeling = result(loan, asset, 200, false, modeling);
		LoanAssetAllocationResult tie = result(loan, asset, 200, null, otherModeling);
		// The 400 result has no modeling and the 500 one has an unlisted modeling, so neither
		// counts, and the 300 one is flagged from MPL. With both modelings given, 200 is the
		// latest time left, and ofModeling, listed before tie, wins.
		asset.setLoanAssetAllResults(new LinkedHashSet<LoanAssetAllocationResult>(Arrays.asList(result(loan, asset, 100, null, modeling), ofModeling, tie,
				result(loan, asset, 300, true, modeling), result(loan, asset, 400, null, null), result(loan, asset, 500, null, new ModelingEntity()))));
		ModelingResultProvider provider = new ModelingResultProvider();
		assertSame(ofModeling, provider.getResultForExportSheet(asset, loan, new LinkedHashSet<ModelingEntity>(Arrays.asList(modeling, otherModeling))));
		// Given only otherModeling, tie is that modeling's only result and is returned.
		assertSame(tie, provider.getResultForExportSheet(asset, loan, Collections.singleton(otherModeling)));
	}
}
