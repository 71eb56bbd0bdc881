/*
 * Declares a class in the valuation model package with no members.
 */
package cz.talberia.colman.model.valuation;

public class FactoringReceivablesPriceStage {
}
