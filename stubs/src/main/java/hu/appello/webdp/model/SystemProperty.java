// Stand-in for the webdp framework's system property: its text value.
package hu.appello.webdp.model;

public class SystemProperty {
	private final String value;

	public SystemProperty(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
