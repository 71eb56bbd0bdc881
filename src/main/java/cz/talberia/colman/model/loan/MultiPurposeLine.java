package cz.talberia.colman.model.loan;

/**
 * Multi-purpose credit line (MPL), from which single loans are drawn.
 */
public class MultiPurposeLine extends BasicLoan {
	private static final long serialVersionUID = 1L;
}
