/*
 * Empty class with no state and no declared supertype.
 */
package cz.talberia.colman.model.collateralsandassets.other;

public class OtherAssetItem {
}
