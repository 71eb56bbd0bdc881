/*
 * Declares a class in the modeling package with no declared members.
 */
package cz.talberia.colman.model.modeling;

public class ModelingElementRelation {
}
