/*
 * Declares a real estate valuation class with no fields or methods.
 */
package cz.talberia.colman.model.valuation.realestatevaluation;

public class EvaluationRequest {
}
