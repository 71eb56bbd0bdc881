package cz.talberia.colman.model.collateralsandassets;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Asset (real estate, deposit, receivable...) whose value backs collaterals.
 */
public class CollateralAsset extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;

	private String assetId;

	public String getAssetId() {
		return assetId;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}
}
