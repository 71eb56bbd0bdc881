/*
 * Subclasses ChangeItem and adds only its own serialization version number.
 */
package cz.talberia.colman.model.modeling;

public class LoanChangeItem extends ChangeItem {
	private static final long serialVersionUID = 1L;
}
