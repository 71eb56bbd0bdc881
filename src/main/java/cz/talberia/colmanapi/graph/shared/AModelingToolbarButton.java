package cz.talberia.colmanapi.graph.shared;

/**
 * Abstract class used for modeling toolbar button
 * 
 * @param <T> type of the action (e.g. {@link ModelingToolbarAction} or {@link ModelingNodeToolbarAction}
 */
public abstract class AModelingToolbarButton<T extends ModelingToolbarActionIntf> {
	/** button ID */
	public String id;
	/** css classes for the button */
	public String classes;
	/** button title */
	public String title;
	/** action linked to the button */
	public T action;
	public boolean visible;

	/**
	 * The id is the action's enum name, so a null action throws here; visible stays false unless a
	 * subclass sets it.
	 */
	public AModelingToolbarButton(T action, String classes, String title) {
		this.id = action.name();
		this.classes = classes;
		this.title = title;
		this.action = action;
	}

	public T getAction() {
		return action;
	}

}
