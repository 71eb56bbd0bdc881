/*
 * Empty class that shares no type with AllocationRun or AllocationCluster.
 */
package cz.talberia.colman.model.allocation;

public class AllocationRunBatch {
}
