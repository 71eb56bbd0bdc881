/*
 * Class with no fields, methods or supertype other than Object.
 */
package cz.talberia.colman.model.collateralsandassets.financialguarantee;

public class PortfolioGurantee {
}
