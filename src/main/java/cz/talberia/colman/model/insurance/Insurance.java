package cz.talberia.colman.model.insurance;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Insurance of a collateral asset.
 */
public class Insurance extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;
}
