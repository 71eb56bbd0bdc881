package cz.talberia.colman.model.dto;

import cz.talberia.colman.model.loan.BasicLoan;

/**
 * Snapshot of a loan product; snapshot graphs read it both as a loan and as a snapshot.
 */
public class BasicLoanDTO extends BasicLoan implements AttachableToModelDTO {
	private static final long serialVersionUID = 1L;

	/** class of the loan the snapshot was taken of */
	private Class<? extends BasicLoan> loanClass;

	/**
	 * @return whether the snapshot loan is of the given type
	 */
	public boolean instanceOf(Class<?> type) {
		return loanClass != null && type.isAssignableFrom(loanClass);
	}

	public void setLoanClass(Class<? extends BasicLoan> loanClass) {
		this.loanClass = loanClass;
	}
}
