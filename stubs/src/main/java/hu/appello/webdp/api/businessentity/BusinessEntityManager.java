// Stand-in for the webdp framework's business-entity service, holding descriptors in memory.
package hu.appello.webdp.api.businessentity;

import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BusinessEntityManager {
	private final Map<Class<?>, BusinessEntityDescriptor> descriptors = new ConcurrentHashMap<Class<?>, BusinessEntityDescriptor>();

	public void addBusinessEntity(BusinessEntityDescriptor descriptor) {
		descriptors.put(descriptor.getEntityClass(), descriptor);
	}

	/**
	 * @return the descriptor of the entity class, or null where none is registered
	 */
	public BusinessEntityDescriptor getBusinessEntity(Class<?> entityClass) {
		return descriptors.get(entityClass);
	}
}
