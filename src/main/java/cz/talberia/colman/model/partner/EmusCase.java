/*
 * Declares a partner package class with no fields or methods of its own.
 */
package cz.talberia.colman.model.partner;

public class EmusCase {
}
