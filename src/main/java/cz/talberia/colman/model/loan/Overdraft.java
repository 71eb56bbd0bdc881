/*
 * Empty class not derived from BasicLoan, so isMultiPurposeLine does not apply to it.
 */
package cz.talberia.colman.model.loan;

public class Overdraft {
}
