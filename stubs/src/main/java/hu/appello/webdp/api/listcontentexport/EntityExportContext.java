// Stand-in for the webdp framework's export context of one business entity's list.
package hu.appello.webdp.api.listcontentexport;

import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;

import java.util.List;
import java.util.Map;

public class EntityExportContext extends AbstractExportContext {
	private final BusinessEntityDescriptor businessEntityDescriptor;
	private final String languageCode;
	private final List<String> propertyNames;

	public EntityExportContext(BusinessEntityDescriptor businessEntityDescriptor, ExportType exportType, Long userId, String languageCode,
			List<String> propertyNames, String sortProperty, Boolean ascending, Map<String, Object> filter) {
		this.businessEntityDescriptor = businessEntityDescriptor;
		this.languageCode = languageCode;
		this.propertyNames = propertyNames;
	}

	@Override
	public BusinessEntityDescriptor getBusinessEntityDescriptor() {
		return businessEntityDescriptor;
	}

	@Override
	public List<String> getPropertyNames() {
		return propertyNames;
	}

	public String getLanguageCode() {
		return languageCode;
	}
}
