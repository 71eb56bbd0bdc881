package cz.talberia.colman.model;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Base of entities that batch processing flags can be set on.
 */
public abstract class CSDynamicBaseEntity extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;
}
