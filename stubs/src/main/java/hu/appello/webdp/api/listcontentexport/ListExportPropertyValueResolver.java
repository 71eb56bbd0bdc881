// Stand-in for the webdp framework's resolver of exported property values.
package hu.appello.webdp.api.listcontentexport;

public interface ListExportPropertyValueResolver {
	ExportContextIntf getExportContext();
}
