/*
 * Application exception built from a message identifier and its parameters, which are passed
 * unchanged to BaseException.
 */
package cz.talberia.colmanapi.exception;

import hu.appello.webdp.util.BaseException;

import javax.ejb.ApplicationException;

@ApplicationException
public class CSWebServiceException extends BaseException {

    public CSWebServiceException(String messageUnivId, Object... messageUnivParams) {
        super(messageUnivId, messageUnivParams);
    }
}
