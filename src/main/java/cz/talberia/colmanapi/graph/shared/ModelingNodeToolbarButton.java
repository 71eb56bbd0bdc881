/*
 * Node toolbar button whose id is the action name; unlike the base constructor, it also sets
 * visibility.
 */
package cz.talberia.colmanapi.graph.shared;

public class ModelingNodeToolbarButton extends AModelingToolbarButton<ModelingNodeToolbarAction>{

	public ModelingNodeToolbarButton(ModelingNodeToolbarAction action, String classes, String title, boolean visible) {
		super(action, classes, title);
		this.visible = visible;
	}

}
