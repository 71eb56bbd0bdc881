/*
 * Audited entity holding one allocation result for a single collateral; the collateral is a plain
 * reference, null until set and stored unchecked.
 */
package cz.talberia.colman.model.allocation;

import cz.talberia.colman.model.collateralsandassets.Collateral;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Value allocated from a collateral in an allocation run.
 */
public class CollateralAllocationResult extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;

	private Collateral collateral;

	public Collateral getCollateral() {
		return collateral;
	}

	public void setCollateral(Collateral collateral) {
		this.collateral = collateral;
	}
}
