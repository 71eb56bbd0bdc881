// Stand-in for the webdp framework's exception for a system property that is not set.
package hu.appello.webdp.api.systemproperty;

public class SystemPropertyNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public SystemPropertyNotFoundException(String key) {
		super(key);
	}
}
