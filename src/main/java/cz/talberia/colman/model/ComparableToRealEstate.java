/*
 * Abstract class with no members, so it can only be subclassed, never instantiated.
 */
package cz.talberia.colman.model;

public abstract class ComparableToRealEstate {
}
