/*
 * Serves allocation results computed for one modeling. The one-argument constructor fetches that
 * modeling's loan, collateral, asset and loan-asset results from AllocationManager once. It
 * indexes the first three kinds by entity id, so later lookups are map reads rather than service
 * calls. The no-argument constructor leaves every result field null, so each id-based lookup then
 * returns null. Only the export-sheet lookup, which reads the asset's own results, gives answers
 * in that case.
 */
package cz.talberia.colmanapi.allocation;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import cz.talberia.colman.model.allocation.AssetAllocationResult;
import cz.talberia.colman.model.allocation.CollateralAllocationResult;
import cz.talberia.colman.model.allocation.LoanAllocationResult;
import cz.talberia.colman.model.allocation.LoanAssetAllocationResult;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.ModelingEntity;

import hu.appello.webdp.util.EJBHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ModelingResultProvider implements AllocationResultProvider {

    /**
     * Looked up through EJBHelper in both constructors, but only the one-argument constructor
     * calls it.
     */
    private AllocationManager allocationManager;
    private ModelingEntity modelingEntity;
    /**
     * Keyed by loan id. It is null when the object is built without a modeling.
     */
    private Map<Long, LoanAllocationResult> loanResults;
    private Map<Long, CollateralAllocationResult> collateralResults;
    private Map<Long, AssetAllocationResult> assetResults;
    /**
     * Kept as a list because its results are matched on two ids at once. getLoanAssetResult
     * searches it in order.
     */
    private List<LoanAssetAllocationResult> loanAssetAllocationResults;

    public ModelingResultProvider(final ModelingEntity modelingEntity) {
        this.modelingEntity = modelingEntity;
        allocationManager = EJBHelper.getInstance().getEjb(AllocationManager.class);

        // Maps.uniqueIndex throws IllegalArgumentException if two results share a loan id, so each
        // loan may appear at most once. It also throws NullPointerException on a null id.
        loanResults = Maps.uniqueIndex(allocationManager.getLoanResultsInModeling(modelingEntity), new Function<LoanAllocationResult, Long>() {
            @Override
            public Long apply(final LoanAllocationResult input) {
                return input.getLoan().getId();
            }
        });
        collateralResults = Maps.uniqueIndex(allocationManager.getCollateralResultsInModeling(modelingEntity), new Function<CollateralAllocationResult, Long>() {
            @Override
            public Long apply(final CollateralAllocationResult input) {
                return input.getCollateral().getId();
            }
        });
        assetResults = Maps.uniqueIndex(allocationManager.getAssetResultsInModeling(modelingEntity), new Function<AssetAllocationResult, Long>() {
            @Override
            public Long apply(final AssetAllocationResult input) {
                return input.getCollateralAsset().getId();
            }
        });

        loanAssetAllocationResults = allocationManager.getLoanAssetResultsInModeling(modelingEntity);
    }

    public ModelingResultProvider() {
        allocationManager = EJBHelper.getInstance().getEjb(AllocationManager.class);
    }

    @Override
    public LoanAllocationResult getActualResult(final BasicLoan basicLoan) {
        // basicLoan must be non-null. A loan with no result in this modeling gives null.
        return loanResults == null ? null : loanResults.get(basicLoan.getId());
    }

    @Override
    public CollateralAllocationResult getActualResult(final Collateral collateral) {
        // A null collateral gives null here instead of failing.
        return collateral == null || collateralResults == null ? null : collateralResults.get(collateral.getId());
    }

    @Override
    public AssetAllocationResult getActualResult(final CollateralAsset collateralAsset) {
        return assetResults == null ? null : assetResults.get(collateralAsset.getId());
    }

    public LoanAllocationResult getLoanResult(final Long id){
        return loanResults == null ? null : loanResults.get(id);
    }

    public CollateralAllocationResult getCollateralResult(final Long id){
        return collateralResults == null ? null : collateralResults.get(id);
    }

    public AssetAllocationResult getAssetResult(final Long id){
        return assetResults == null ? null : assetResults.get(id);
    }

    /**
     * Returns the first result whose loan product id and asset id both match, or null. Each stored
     * result must have a loan product and an asset.
     */
    public LoanAssetAllocationResult getLoanAssetResult(final Long loanProductId, final Long collateralAssetId) {
        if (loanAssetAllocationResults == null) {
            return null;
        }
        for (LoanAssetAllocationResult res : loanAssetAllocationResults) {
            // The ids are compared with equals, because boxed Long values outside the small cached
            // range are distinct objects.
            if (res.getLoanProduct().getId().equals(loanProductId) && res.getCollateralAsset().getId().equals(collateralAssetId)) {
                return res;
            }
        }
        return null;
    }

    /**
     * Uses the same latest-run selection as LegalResultProvider, but reverses the modeling test.
     * Only results attached to a modeling in modelingEntitys qualify, so that set must be
     * non-null. The search does not use the preloaded lists.
     */
    @Override
    public LoanAssetAllocationResult getResultForExportSheet(final CollateralAsset collateralAsset, final BasicLoan basicLoan, Set<ModelingEntity> modelingEntitys) {
        Date maxAllocationRunDate = null;
        LoanAssetAllocationResult result = null;
        for (final LoanAssetAllocationResult loanAssetAllocationResult : collateralAsset.getLoanAssetAllResults()) {
            // Calling equals on basicLoan lets a result whose loan product is null simply fail to
            // match. basicLoan itself must be non-null.
            if ((loanAssetAllocationResult.getIsSecuredFromMPL() == null || !loanAssetAllocationResult.getIsSecuredFromMPL()) &&
                    (basicLoan.equals(loanAssetAllocationResult.getLoanProduct())
                            && loanAssetAllocationResult.getModelingEntity() != null && modelingEntitys.contains(loanAssetAllocationResult.getModelingEntity())) &&
                    (maxAllocationRunDate == null || maxAllocationRunDate.compareTo(loanAssetAllocationResult.getAllocationRun().getCreateTime()) < 0)) {
                maxAllocationRunDate = loanAssetAllocationResult.getAllocationRun().getCreateTime();
                result = loanAssetAllocationResult;
            }
        }
        return result;
    }
}
