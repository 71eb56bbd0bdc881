package cz.talberia.colman.model.allocation;

import cz.talberia.colman.model.CSDynamicBaseEntity;

/**
 * Group of loans, collaterals and assets allocated together.
 */
public class AllocationCluster extends CSDynamicBaseEntity {
	private static final long serialVersionUID = 1L;
}
