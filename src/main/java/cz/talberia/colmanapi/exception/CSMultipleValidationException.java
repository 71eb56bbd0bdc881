/*
 * Unchecked exception that bundles several CSValidationMessage entries, with rollback = false so
 * the container leaves the transaction active. No message is passed to the superclass; the text
 * comes only from the overridden getMessage.
 */
package cz.talberia.colmanapi.exception;

import hu.appello.webdp.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = false)
public class CSMultipleValidationException extends IllegalArgumentException {

	private List<CSValidationMessage> validationMessages;

	public CSMultipleValidationException(List<CSValidationMessage> validationMessages) {
		this.validationMessages = validationMessages;
	}

	public List<CSValidationMessage> getValidationMessages() {
		return validationMessages;
	}

	public void setValidationMessages(List<CSValidationMessage> validationMessages) {
		this.validationMessages = validationMessages;
	}

	/**
	 * Rebuilds the text on every call by joining each entry's error message with commas, so later
	 * changes to the list show up; a null list throws NullPointerException in the loop.
	 */
	@Override
	public String getMessage() {
		List<String> errorMessages = new ArrayList<String>();
		for (CSValidationMessage validationMessage : validationMessages) {
            errorMessages.add(validationMessage.getErrorMessage());
        }
		return StringUtils.collectionToCommaDelimitedString(errorMessages);
	}
}
