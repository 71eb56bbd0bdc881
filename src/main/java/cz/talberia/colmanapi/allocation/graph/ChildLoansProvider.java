/*
 * Supplies the child loans that belong under a given parent loan.
 */
package cz.talberia.colmanapi.allocation.graph;

import cz.talberia.colman.model.loan.BasicLoan;

public interface ChildLoansProvider {

    Iterable<BasicLoan> getChildLoans(BasicLoan parentLoan);

}
