/*
 * Another ChangeItem subclass that declares only a serialization version and no state.
 */
package cz.talberia.colman.model.modeling;

public class LoanMplChangeItem extends ChangeItem {
	private static final long serialVersionUID = 1L;
}
