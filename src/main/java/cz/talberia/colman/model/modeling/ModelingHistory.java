/*
 * Declares a class holding two nested enums, and neither enum lists any constants.
 */
package cz.talberia.colman.model.modeling;

public class ModelingHistory {

	public enum ActionTypes {
	}

	public enum EntityTypes {
	}
}
