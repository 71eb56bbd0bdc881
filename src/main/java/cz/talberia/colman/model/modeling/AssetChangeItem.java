/*
 * Change item for assets adding no state; it inherits ChangeItem's cascade-removal set.
 */
package cz.talberia.colman.model.modeling;

public class AssetChangeItem extends ChangeItem {
	private static final long serialVersionUID = 1L;
}
