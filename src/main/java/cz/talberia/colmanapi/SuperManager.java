package cz.talberia.colmanapi;

import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Local EJB in cscollateral-ejb. superFetch takes any number of fetch paths, including none.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface SuperManager {
	/**
	 * Method allows to fetch all paths at once.
	 */
	public <E extends AuditedEntity<?>> E superFetch(Long id, Class<E> clazz, String ... fetches);
}
