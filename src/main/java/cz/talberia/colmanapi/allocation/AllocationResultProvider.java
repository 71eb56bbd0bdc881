/*
 * Lets callers read allocation results for loans, collaterals, assets and loan-asset pairs without
 * knowing their source. LegalResultProvider returns the entities' own actual results, and
 * ModelingResultProvider returns results computed for one modeling.
 */
package cz.talberia.colmanapi.allocation;

import cz.talberia.colman.model.allocation.AssetAllocationResult;
import cz.talberia.colman.model.allocation.CollateralAllocationResult;
import cz.talberia.colman.model.allocation.LoanAllocationResult;
import cz.talberia.colman.model.allocation.LoanAssetAllocationResult;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.ModelingEntity;

import java.util.Set;

public interface AllocationResultProvider {

    LoanAllocationResult getActualResult(BasicLoan basicLoan);

    CollateralAllocationResult getActualResult(Collateral collateral);

    AssetAllocationResult getActualResult(CollateralAsset collateralAsset);

    /**
     * Picks one loan-asset result for the given asset and loan. Implementations may filter by the
     * modeling set or ignore it.
     */
    LoanAssetAllocationResult getResultForExportSheet(CollateralAsset collateralAsset, BasicLoan basicLoan, Set<ModelingEntity> modelingEntitys);

}
