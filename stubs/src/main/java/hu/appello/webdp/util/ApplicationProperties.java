// Stand-in for the webdp framework's application properties, read from the JVM's system
// properties.
package hu.appello.webdp.util;

public final class ApplicationProperties {

	private ApplicationProperties() {
	}

	public static String getProperty(String key) {
		return System.getProperty(key);
	}
}
