/*
 * Wraps a cause, with or without a message, as a BaseException; rollback = false keeps the
 * container from marking the transaction for rollback.
 */
package cz.talberia.colmanapi.exception;

import hu.appello.webdp.util.BaseException;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = false)
public class CSOperationException extends BaseException {

    public CSOperationException(String message, Throwable cause) {
        super(message, cause);
    }

    public CSOperationException(Throwable cause) {
        super(cause);
    }

}
