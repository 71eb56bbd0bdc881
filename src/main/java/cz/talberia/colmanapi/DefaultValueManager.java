package cz.talberia.colmanapi;

import hu.appello.webdp.model.common.AuditedEntity;

public interface DefaultValueManager {

	/**
	 * Sets default values for given entity.
	 * @param defualtedEntity entity to be defaulted
	 * @return the same entity with default values set
	 */
	public <E extends AuditedEntity<?>> E setDefaultValues(E defualtedEntity);
}
