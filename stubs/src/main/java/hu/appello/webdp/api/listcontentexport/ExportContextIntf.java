// Stand-in for the webdp framework's list-export context: what entity and properties to export.
package hu.appello.webdp.api.listcontentexport;

import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;

import java.util.List;

public interface ExportContextIntf {
	BusinessEntityDescriptor getBusinessEntityDescriptor();

	List<String> getPropertyNames();
}
