/*
 * Its only member is the TransitionsForHistory enum, which declares no constants at all.
 */
package cz.talberia.colman.model;

public class CollateralAssetHistoryItem {

	public enum TransitionsForHistory {
	}
}
