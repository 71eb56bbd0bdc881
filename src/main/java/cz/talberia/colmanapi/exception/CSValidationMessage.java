/*
 * One validation finding: an error code, a message, the related object and a severity of ERROR or
 * WARNING. Every field has a setter, so a message can be changed after it is created.
 */
package cz.talberia.colmanapi.exception;

public class CSValidationMessage {

	/**
	 * The three-argument form always sets severity to ERROR; pass a WARNING through the
	 * four-argument constructor instead.
	 */
	public CSValidationMessage(String errorCode, String errorMessage, Object item) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.item = item;
		this.setSeverity(ValidationSeverity.ERROR);
	}
	
	
	public enum ValidationSeverity {ERROR, WARNING}
	private String errorCode;
	private String errorMessage;
	private Object item;
	private ValidationSeverity severity;

	/**
	 * The severity is stored as given, so passing null leaves the message with no severity.
	 */
	public CSValidationMessage(String errorCode, String errorMessage, Object item, ValidationSeverity severity) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.item = item;
		this.severity = severity;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Object getItem() {
		return item;
	}

	public void setItem(Object item) {
		this.item = item;
	}

	public ValidationSeverity getSeverity() {
		return severity;
	}

	public void setSeverity(ValidationSeverity severity) {
		this.severity = severity;
	}

}
