// Stand-in for the webdp framework's base list-export context.
package hu.appello.webdp.api.listcontentexport;

public abstract class AbstractExportContext implements ExportContextIntf {

	public enum ExportType {
		XLSX_EXPORT
	}
}
