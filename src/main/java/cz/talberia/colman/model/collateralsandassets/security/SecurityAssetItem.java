/*
 * Class with no members, unrelated by type to SecurityAsset.
 */
package cz.talberia.colman.model.collateralsandassets.security;

public class SecurityAssetItem {
}
