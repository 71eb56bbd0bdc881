/*
 * Concrete class with no fields, methods or declared supertype; it holds no state.
 */
package cz.talberia.colman.model;

public class AbstractCollateralContainer {
}
