/*
 * Empty class outside the CollateralAsset hierarchy, so asset instanceOf checks never match it.
 */
package cz.talberia.colman.model.collateralsandassets.billofexchange;

public class BillOfExchangeAsset {
}
