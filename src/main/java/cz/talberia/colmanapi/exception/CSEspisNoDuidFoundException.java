package cz.talberia.colmanapi.exception;

import hu.appello.webdp.model.validation.ValidationException;

/**
 * Validation exception to be used when no DUIDs are found in ESPIS.
 */
public class CSEspisNoDuidFoundException extends ValidationException {

	/**
	 * Fixed serial version; change it only when the serialized form changes.
	 */
	private static final long serialVersionUID = 1L;
	
}
