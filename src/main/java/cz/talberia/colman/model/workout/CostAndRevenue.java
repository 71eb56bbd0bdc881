/*
 * Declares a workout model class that has no fields or methods.
 */
package cz.talberia.colman.model.workout;

public class CostAndRevenue {
}
