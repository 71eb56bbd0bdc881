package cz.talberia.colman.model.loan;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Loan product: a single loan or a multi-purpose credit line.
 */
public class BasicLoan extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;
}
