/*
 * Empty class not derived from CollateralAsset, so asset instanceOf checks never match it.
 */
package cz.talberia.colman.model.collateralsandassets.receivable;

public class ReceivableAsset {
}
