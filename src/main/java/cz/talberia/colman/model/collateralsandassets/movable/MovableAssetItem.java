/*
 * Class with no members; it holds no reference to any asset.
 */
package cz.talberia.colman.model.collateralsandassets.movable;

public class MovableAssetItem {
}
