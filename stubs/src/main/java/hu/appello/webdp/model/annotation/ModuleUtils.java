// Stand-in for the webdp framework's module helpers: an entity's "module/entity" id comes from
// its registered business-entity descriptor.
package hu.appello.webdp.model.annotation;

import hu.appello.webdp.api.businessentity.BusinessEntityManager;
import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;
import hu.appello.webdp.util.EJBHelper;

public final class ModuleUtils {

	private ModuleUtils() {
	}

	/**
	 * @return the descriptor id of the entity class, or null where the class has no descriptor
	 */
	public static String getModulAndEntityUrlForEntity(Class<?> entityClass) {
		BusinessEntityDescriptor descriptor = EJBHelper.getInstance().getEjb(BusinessEntityManager.class).getBusinessEntity(entityClass);
		return descriptor == null ? null : descriptor.getId();
	}
}
