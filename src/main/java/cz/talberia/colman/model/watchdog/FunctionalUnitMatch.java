/*
 * Declares a class whose only member is a Result enum that has no constants.
 */
package cz.talberia.colman.model.watchdog;

public class FunctionalUnitMatch {

	public enum Result {
	}
}
