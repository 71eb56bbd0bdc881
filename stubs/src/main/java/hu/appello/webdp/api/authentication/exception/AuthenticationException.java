// Stand-in for the webdp framework's checked exception of a failed authentication.
package hu.appello.webdp.api.authentication.exception;

public class AuthenticationException extends Exception {
	private static final long serialVersionUID = 1L;
}
