package cz.talberia.colman.model.daughtercompanies;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Loan of a daughter company.
 */
public class DCLoan extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;
}
