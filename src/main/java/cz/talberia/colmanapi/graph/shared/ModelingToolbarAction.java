package cz.talberia.colmanapi.graph.shared;

/**
 * Action for allocation graph toolbar in modeling.
 */
public enum ModelingToolbarAction implements ModelingToolbarActionIntf {
	/**
	 * Constant names become button IDs through name(), so renaming one changes the ID.
	 */
	NEW_VIRTUAL_LOAN,
	ADD_LOAN_TO_MODEL,
	BULK_ACTIVATION,
	REFRESH_MODEL;
	
}
