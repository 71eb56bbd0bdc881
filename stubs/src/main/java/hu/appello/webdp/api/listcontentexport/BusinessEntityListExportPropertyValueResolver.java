// Stand-in for the webdp framework's resolver that exports business-entity property values.
package hu.appello.webdp.api.listcontentexport;

import hu.appello.webdp.api.businessentity.BusinessEntityManager;
import hu.appello.webdp.api.univ.UniversalLanguageManager;

public class BusinessEntityListExportPropertyValueResolver implements ListExportPropertyValueResolver {
	private final ExportContextIntf exportContext;

	public BusinessEntityListExportPropertyValueResolver(ExportContextIntf exportContext, UniversalLanguageManager universalLanguageManager,
			BusinessEntityManager businessEntityManager) {
		this.exportContext = exportContext;
	}

	@Override
	public ExportContextIntf getExportContext() {
		return exportContext;
	}
}
