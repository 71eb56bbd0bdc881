// Stand-in for the webdp framework's validation result: the id of the message that failed.
package hu.appello.webdp.model.validation;

public class ValidationResult {
	private final String messageId;

	public ValidationResult(String messageId) {
		this.messageId = messageId;
	}

	public String getMessageId() {
		return messageId;
	}
}
