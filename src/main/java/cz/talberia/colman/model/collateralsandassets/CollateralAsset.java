/*
 * Collateral asset entity for modeling graphs and allocation. It always reports ASSET as its node
 * kind and CollateralAsset as its base entity class, even for subclasses such as FunctionalUnit.
 * It holds the collaterals it backs, its allocation cluster, an optional creation time, the
 * current asset result and the per-loan allocation results. Both sets start empty, and the setters
 * store the caller's set itself, so later changes to that set show through.
 */
package cz.talberia.colman.model.collateralsandassets;

import cz.talberia.colman.model.allocation.AllocationCluster;
import cz.talberia.colman.model.allocation.AssetAllocationResult;
import cz.talberia.colman.model.allocation.LoanAssetAllocationResult;
import cz.talberia.colman.model.allocation.graph.CreatableInModeling;
import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.modeling.AssetChangeItem;
import cz.talberia.colman.model.modeling.AttachableToModel;

import hu.appello.webdp.model.common.AuditedEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * Asset (real estate, deposit, receivable...) whose value backs collaterals.
 */
public class CollateralAsset extends AuditedEntity<Long> implements AttachableToModel<AssetChangeItem>, CreatableInModeling {
	private static final long serialVersionUID = 1L;

	/** States an asset can have across the modelings it is in. */
	public enum AssetStateInModelingsEnum {
	}

	private String assetId;
	private String currency;
	private boolean terminated;
	private AllocationCluster allocationCluster;
	private Set<Collateral> collaterals = new HashSet<Collateral>();
	private Long creTime;
	private AssetAllocationResult actualResult;
	private Set<LoanAssetAllocationResult> loanAssetAllResults = new HashSet<LoanAssetAllocationResult>();

	/**
	 * @return whether this asset is of the given type
	 */
	public boolean instanceOf(Class<?> type) {
		// isInstance accepts the runtime class and all its supertypes: a FunctionalUnit gives true
		// for FunctionalUnit.class, CollateralAsset.class and Object.class, and a null type throws
		// NullPointerException.
		return type.isInstance(this);
	}

	@Override
	public GraphElement getGraphElement() {
		return GraphElement.ASSET;
	}

	@Override
	public Class<?> getJpaClass() {
		// Stays CollateralAsset.class for subclasses, so the concrete type has to come from
		// instanceOf or getClass.
		return CollateralAsset.class;
	}

	@Override
	public boolean isTerminated() {
		return terminated;
	}

	public void setTerminated(boolean terminated) {
		this.terminated = terminated;
	}

	public String getAssetId() {
		return assetId;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public AllocationCluster getAllocationCluster() {
		return allocationCluster;
	}

	public void setAllocationCluster(AllocationCluster allocationCluster) {
		this.allocationCluster = allocationCluster;
	}

	public Set<Collateral> getCollaterals() {
		return collaterals;
	}

	/**
	 * Stores the given set as is; passing null makes getCollaterals return null instead of the
	 * initial empty set.
	 */
	public void setCollaterals(Set<Collateral> collaterals) {
		this.collaterals = collaterals;
	}

	@Override
	public Long getCreTime() {
		return creTime;
	}

	public void setCreTime(Long creTime) {
		this.creTime = creTime;
	}

	public AssetAllocationResult getActualResult() {
		return actualResult;
	}

	public void setActualResult(AssetAllocationResult actualResult) {
		this.actualResult = actualResult;
	}

	public Set<LoanAssetAllocationResult> getLoanAssetAllResults() {
		return loanAssetAllResults;
	}

	public void setLoanAssetAllResults(Set<LoanAssetAllocationResult> loanAssetAllResults) {
		this.loanAssetAllResults = loanAssetAllResults;
	}
}
