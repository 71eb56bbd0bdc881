/*
 * Declares an empty class with no fields, constructors or methods.
 */
package cz.talberia.colmanapi.allocation;

public class BulkAllocationRun {

}
