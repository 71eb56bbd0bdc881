/*
 * Declares a class in the workout package with no members of its own.
 */
package cz.talberia.colman.model.workout;

public class DCCostAndRevenue {
}
