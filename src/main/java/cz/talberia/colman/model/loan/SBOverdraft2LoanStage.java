/*
 * Class with no fields, methods or declared supertype.
 */
package cz.talberia.colman.model.loan;

public class SBOverdraft2LoanStage {
}
