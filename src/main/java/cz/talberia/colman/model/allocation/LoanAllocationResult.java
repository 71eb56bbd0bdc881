package cz.talberia.colman.model.allocation;

import cz.talberia.colman.model.loan.BasicLoan;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Value allocated to a loan in an allocation run.
 */
public class LoanAllocationResult extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;

	private BasicLoan loan;

	public BasicLoan getLoan() {
		return loan;
	}

	public void setLoan(BasicLoan loan) {
		this.loan = loan;
	}
}
