// Stand-in for the webdp framework's validation message: a message id and its parameters.
package hu.appello.webdp.api.exception;

import java.util.Arrays;

public class ValidationMessage {
	private final String code;
	private final Object[] params;

	public ValidationMessage(String code, Object... params) {
		this.code = code;
		this.params = params;
	}

	public String getCode() {
		return code;
	}

	public Object[] getParams() {
		return params;
	}

	@Override
	public String toString() {
		return code + Arrays.toString(params);
	}
}
