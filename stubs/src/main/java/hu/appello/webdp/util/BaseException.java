// Stand-in for the webdp framework's base checked exception.
package hu.appello.webdp.util;

public class BaseException extends Exception {
	private static final long serialVersionUID = 1L;

	public BaseException(String message, Throwable cause) {
		super(message, cause);
	}

	public BaseException(Throwable cause) {
		super(cause);
	}

	public BaseException(String messageUnivId, Object... messageUnivParams) {
		super(messageUnivId);
	}
}
