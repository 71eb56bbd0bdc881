/*
 * Empty class not extending CollateralAsset, so CollateralAsset.instanceOf never returns true for
 * it.
 */
package cz.talberia.colman.model.collateralsandassets.deposit;

public class DepositAsset {
}
