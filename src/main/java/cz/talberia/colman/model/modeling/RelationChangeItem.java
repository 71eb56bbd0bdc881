/*
 * Subclasses ChangeItem and adds nothing beyond its serialization version number.
 */
package cz.talberia.colman.model.modeling;

public class RelationChangeItem extends ChangeItem {
	private static final long serialVersionUID = 1L;
}
