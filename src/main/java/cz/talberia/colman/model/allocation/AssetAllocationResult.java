/*
 * Audited entity tying one allocation result to a single collateral asset; the reference is a
 * plain field, null until set, and the setter does no checks.
 */
package cz.talberia.colman.model.allocation;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Value allocated from an asset in an allocation run.
 */
public class AssetAllocationResult extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;

	private CollateralAsset collateralAsset;

	public CollateralAsset getCollateralAsset() {
		return collateralAsset;
	}

	public void setCollateralAsset(CollateralAsset collateralAsset) {
		this.collateralAsset = collateralAsset;
	}
}
