/*
 * Empty class holding no reference to any BasicLoan.
 */
package cz.talberia.colman.model.documents.printoutrelatedentites;

public class PrnSecuredLoanItem {
}
