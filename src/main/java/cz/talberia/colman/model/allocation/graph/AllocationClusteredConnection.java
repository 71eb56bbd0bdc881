/*
 * Class with no members and no declared supertype, so it stores nothing.
 */
package cz.talberia.colman.model.allocation.graph;

public class AllocationClusteredConnection {
}
