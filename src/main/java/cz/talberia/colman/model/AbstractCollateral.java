package cz.talberia.colman.model;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Common base of collaterals; its state is the entity's workflow state.
 */
public abstract class AbstractCollateral extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;
}
