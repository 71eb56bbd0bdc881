// Stand-in for the webdp framework's system property: a key and its text value.
package hu.appello.webdp.model;

public class SystemProperty {
	private final String key;
	private final String value;

	public SystemProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
