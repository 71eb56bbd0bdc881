/*
 * Empty class outside the asset hierarchy; asset instanceOf checks against it always fail.
 */
package cz.talberia.colman.model.collateralsandassets.guarantee;

public class GuaranteeAsset {
}
