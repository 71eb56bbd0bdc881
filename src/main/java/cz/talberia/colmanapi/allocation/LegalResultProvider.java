/*
 * Serves allocation results that are not tied to any modeling. The three actual-result lookups
 * pass straight to the entity's own actual result. The export-sheet lookup scans the asset's
 * loan-asset results for the newest one that has no modeling.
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

import java.util.Date;
import java.util.Set;

public class LegalResultProvider implements AllocationResultProvider {

    @Override
    public LoanAllocationResult getActualResult(final BasicLoan basicLoan) {
        return basicLoan.getActualResult();
    }

    @Override
    public CollateralAllocationResult getActualResult(final Collateral collateral) {
        return collateral.getActualResult();
    }

    @Override
    public AssetAllocationResult getActualResult(final CollateralAsset collateralAsset) {
        return collateralAsset.getActualResult();
    }

    /**
     * The modeling set is ignored. The result comes only from the asset's stored loan-asset
     * results, and it is null when none qualify.
     */
    @Override
    public LoanAssetAllocationResult getResultForExportSheet(final CollateralAsset collateralAsset, final BasicLoan basicLoan, Set<ModelingEntity> modelingEntitys) {
        Date maxAllocationRunDate = null;
        LoanAssetAllocationResult result = null;
        // Keeps the result from the latest-created allocation run. Example: matches whose runs
        // were created at times T1 and then T2 > T1 return the T2 result. A later match with a
        // time equal to T2 does not replace it, because compareTo must be below zero.
        for (final LoanAssetAllocationResult loanAssetAllocationResult : collateralAsset.getLoanAssetAllResults()) {
            // A result qualifies if its MPL flag is null or false, it has no modeling entity, and
            // its loan product equals the given loan. The first match is taken without comparing
            // dates.
            if ((loanAssetAllocationResult.getIsSecuredFromMPL() == null || !loanAssetAllocationResult.getIsSecuredFromMPL()) &&
                    (loanAssetAllocationResult.getModelingEntity() == null &&
                            loanAssetAllocationResult.getLoanProduct() != null &&
                            loanAssetAllocationResult.getLoanProduct().equals(basicLoan)) &&
                    (maxAllocationRunDate == null || maxAllocationRunDate.compareTo(loanAssetAllocationResult.getAllocationRun().getCreateTime()) < 0)) {
                maxAllocationRunDate = loanAssetAllocationResult.getAllocationRun().getCreateTime();
                result = loanAssetAllocationResult;
            }
        }
        return result;
    }

}
