/*
 * Empty class; it keeps no reference to any BasicLoan or Collateral.
 */
package cz.talberia.colman.model.collateralsandassets;

public class LoanCollateralLink {
}
