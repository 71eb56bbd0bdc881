// Stand-in for the webdp framework's interface of things that carry a universal-language text id.
package hu.appello.webdp.model.common;

public interface UniversalLanguageHolder {
	String getUniversalLanguageId();
}
