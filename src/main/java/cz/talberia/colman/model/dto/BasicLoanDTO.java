package cz.talberia.colman.model.dto;

import cz.talberia.colman.model.loan.BasicLoan;

/**
 * Snapshot of a loan product.
 */
public class BasicLoanDTO extends AttachableToModelDTO {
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
