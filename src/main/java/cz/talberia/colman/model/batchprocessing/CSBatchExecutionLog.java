/*
 * Empty class that does not extend AuditedEntity, unlike Document or Insurance.
 */
package cz.talberia.colman.model.batchprocessing;

public class CSBatchExecutionLog {
}
