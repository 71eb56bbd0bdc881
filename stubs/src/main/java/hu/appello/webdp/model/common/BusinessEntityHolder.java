// Stand-in for the webdp framework's interface of business entities: an id and the id of the
// entity's descriptor.
package hu.appello.webdp.model.common;

public interface BusinessEntityHolder<ID> {
	ID getId();

	String getBusinessEntityDescriptorId();
}
