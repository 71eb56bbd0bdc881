/*
 * Loan entity used for both single loans and credit lines. The runtime class alone decides whether
 * it is a multi-purpose line, which in turn picks its graph node kind, while getJpaClass is
 * BasicLoan for both. Every instance carries a set of drawn loans, empty at first, plus an
 * optional creation time, allocation cluster and current allocation result.
 */
package cz.talberia.colman.model.loan;

import cz.talberia.colman.model.allocation.AllocationCluster;
import cz.talberia.colman.model.allocation.LoanAllocationResult;
import cz.talberia.colman.model.allocation.graph.CreatableInModeling;
import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.modeling.AttachableToModel;
import cz.talberia.colman.model.modeling.LoanChangeItem;

import hu.appello.webdp.model.common.AuditedEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * Loan product: a single loan or a multi-purpose credit line.
 */
public class BasicLoan extends AuditedEntity<Long> implements AttachableToModel<LoanChangeItem>, CreatableInModeling {
	private static final long serialVersionUID = 1L;

	private String loanNumber;
	private String currency;
	private boolean virtual;
	private boolean terminated;
	private Long creTime;
	private LoanAllocationResult actualResult;
	private AllocationCluster allocationCluster;
	/** loans drawn from this credit line */
	private Set<BasicLoan> loans = new HashSet<BasicLoan>();

	/**
	 * Uses instanceof, so subclasses of MultiPurposeLine count too, while a BasicLoanDTO never
	 * does, since it extends BasicLoan directly.
	 */
	public boolean isMultiPurposeLine() {
		return this instanceof MultiPurposeLine;
	}

	@Override
	public GraphElement getGraphElement() {
		// For example, a MultiPurposeLine with id 1 gives MPL, whose getElementId yields "MPL_1";
		// a plain loan with id 2 gives LOAN and "LOAN_2".
		return isMultiPurposeLine() ? GraphElement.MPL : GraphElement.LOAN;
	}

	@Override
	public Class<?> getJpaClass() {
		return BasicLoan.class;
	}

	@Override
	public boolean isTerminated() {
		return terminated;
	}

	public void setTerminated(boolean terminated) {
		this.terminated = terminated;
	}

	public String getLoanNumber() {
		return loanNumber;
	}

	public void setLoanNumber(String loanNumber) {
		this.loanNumber = loanNumber;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public boolean isVirtual() {
		return virtual;
	}

	public void setVirtual(boolean virtual) {
		this.virtual = virtual;
	}

	public AllocationCluster getAllocationCluster() {
		return allocationCluster;
	}

	public void setAllocationCluster(AllocationCluster allocationCluster) {
		this.allocationCluster = allocationCluster;
	}

	public Set<BasicLoan> getLoans() {
		return loans;
	}

	/**
	 * Keeps the caller's set itself, not a copy; null replaces the initial empty set.
	 */
	public void setLoans(Set<BasicLoan> loans) {
		this.loans = loans;
	}

	@Override
	public Long getCreTime() {
		return creTime;
	}

	public void setCreTime(Long creTime) {
		this.creTime = creTime;
	}

	public LoanAllocationResult getActualResult() {
		return actualResult;
	}

	public void setActualResult(LoanAllocationResult actualResult) {
		this.actualResult = actualResult;
	}
}
