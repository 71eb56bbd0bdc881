// Stand-in for the webdp framework's API validation exception: it collects validation messages.
package hu.appello.webdp.api.exception;

import java.util.ArrayList;
import java.util.List;

public class ValidationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final List<ValidationMessage> validationMessages = new ArrayList<ValidationMessage>();

	public ValidationException() {
	}

	public ValidationException(Object entity, String property, String messageUnivId, Object[] params) {
		addValidationMessage(new ValidationMessage(messageUnivId, params));
	}

	public void addValidationMessage(ValidationMessage message) {
		validationMessages.add(message);
	}

	public List<ValidationMessage> getValidationMessages() {
		return validationMessages;
	}

	@Override
	public String getMessage() {
		return validationMessages.toString();
	}
}
