package cz.talberia.colman.model.allocation;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * One run of the allocation; its create time orders the results.
 */
public class AllocationRun extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;
}
