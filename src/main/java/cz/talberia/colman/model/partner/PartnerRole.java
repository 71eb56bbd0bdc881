package cz.talberia.colman.model.partner;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Role a partner plays towards a loan, a collateral or an asset.
 */
public abstract class PartnerRole extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;
}
