/*
 * Unchecked IllegalArgumentException carrying an error code and, through the four-argument
 * constructor, a cause and a related item; rollback = false keeps the EJB container from marking
 * the transaction for rollback.
 */
package cz.talberia.colmanapi.exception;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = false)
public class CSIllegalArgumentException extends IllegalArgumentException {
	private String errorCode;
	private Object item;

	public CSIllegalArgumentException(String message, String errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public CSIllegalArgumentException(String message, String errorCode, Throwable cause, Object item) {
		super(message, cause);
		this.errorCode = errorCode;
		this.item = item;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public Object getItem() {
		return item;
	}

}
