// Stand-in for the webdp framework's method execution context: it carries the calling user's id.
package hu.appello.webdp.api.businessmethod;

public class MethodExecutionContext {
	private final Long userId;

	public MethodExecutionContext(Long userId) {
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}
}
