/*
 * Declares a class whose only member is a State enum without constants.
 */
package cz.talberia.colman.model.modeling;

public class ModelingEntity {

	public enum State {
	}
}
