/*
 * Empty class with no state, methods or declared supertype.
 */
package cz.talberia.colman.model.filter;

public class ModelingFilter {
}
