package cz.talberia.colmanapi.allocation;

import cz.talberia.colman.model.allocation.AssetAllocationResult;
import cz.talberia.colman.model.allocation.CollateralAllocationResult;
import cz.talberia.colman.model.allocation.LoanAllocationResult;
import cz.talberia.colman.model.allocation.LoanAssetAllocationResult;
import cz.talberia.colman.model.modeling.ModelingEntity;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

/**
 * Read access to allocation results. ModelingResultProvider indexes the loan, collateral and asset
 * lists from the InModeling methods by entity id with Maps.uniqueIndex, so each list may hold at
 * most one result per entity; a duplicate id makes that constructor throw
 * IllegalArgumentException.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AllocationManager {

    /**
     * Gets all allocation results on collateral asset which were results created in time of creation of concrete model (if
     * present) or non-pseudo results read from DB otherwise.
     */
    List<AssetAllocationResult> getAssetResultsInModeling(final ModelingEntity modelingEntity);

    /**
     * Gets all allocation results on basic loan which were results created in time of creation of concrete model (if present) or
     * non-pseudo results read from DB otherwise.
     */
    List<LoanAllocationResult> getLoanResultsInModeling(final ModelingEntity modelingEntity);

    /**
     * Gets all allocation results on basic loan asset relation which were results created in time of creation of concrete model (if
     * present) or non-pseudo results read from DB otherwise.
     */
    List<LoanAssetAllocationResult> getLoanAssetResultsInModeling(final ModelingEntity modelingEntity);

    /**
     * Gets all allocation results on collateral which were results created in time of creation of concrete model (if
     * present) or non-pseudo results read from DB otherwise.
     */
    List<CollateralAllocationResult> getCollateralResultsInModeling(final ModelingEntity modelingEntity);

    /**
     * Find allocation result on loan-asset by loanId and assetId.
     *
     * @param loanId  id of loan
     * @param assetId id of asset
     * @return {@link LoanAssetAllocationResult}
     */
    LoanAssetAllocationResult getLoanAssetAllocationResult(Long loanId, Long assetId);
}
