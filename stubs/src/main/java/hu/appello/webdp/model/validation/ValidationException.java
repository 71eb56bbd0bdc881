// Stand-in for the webdp framework's model validation exception, carrying a validation result.
package hu.appello.webdp.model.validation;

public class ValidationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private ValidationResult validationResult;

	public ValidationException() {
	}

	public ValidationException(ValidationResult validationResult) {
		super(validationResult.getMessageId());
		this.validationResult = validationResult;
	}

	public ValidationResult getValidationResult() {
		return validationResult;
	}
}
