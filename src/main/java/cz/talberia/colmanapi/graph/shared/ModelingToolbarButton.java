package cz.talberia.colmanapi.graph.shared;

/**
 * Button in the allocation graph toolbar in modeling.
 */
public class ModelingToolbarButton extends AModelingToolbarButton<ModelingToolbarAction>{

	/**
	 * visible is never set here, so it stays false.
	 */
	public ModelingToolbarButton(ModelingToolbarAction action, String classes, String title) {
		super(action, classes, title);
	}

}
