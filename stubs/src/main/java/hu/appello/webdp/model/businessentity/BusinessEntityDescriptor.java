// Stand-in for the webdp framework's business-entity descriptor: the entity's "module/entity" id,
// its name and its class.
package hu.appello.webdp.model.businessentity;

public class BusinessEntityDescriptor {
	private final String id;
	private final String name;
	private final Class<?> entityClass;

	public BusinessEntityDescriptor(String id, String name, Class<?> entityClass) {
		this.id = id;
		this.name = name;
		this.entityClass = entityClass;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Class<?> getEntityClass() {
		return entityClass;
	}
}
