/*
 * Empty class declaring no fields, methods or supertype.
 */
package cz.talberia.colman.model.daughtercompanies;

public class DCClientStage {
}
