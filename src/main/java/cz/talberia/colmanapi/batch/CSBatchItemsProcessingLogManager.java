/*
 * Declares the contract for per-item batch log entries: building or saving an entry tied to an
 * entity and exit code, counting entries by job id, and turning a Throwable into error text.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.batchprocessing.CSBatchItemsProcessingLog;
import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager.BatchJobExitCode;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSBatchItemsProcessingLogManager {


    /**
     * itemId is the third argument here but the last one in the five-argument makeLogEntry; all
     * are Strings, so swapped arguments still compile.
     */
    public CSBatchItemsProcessingLog buildLogEntry(Object entity, BatchJobExitCode exitCode, String itemId, String summary, String details);

    public void makeLogEntry(Object entity, BatchJobExitCode exitCode, String summary, String details, String itemId);

    public void makeLogEntry(Object entity, BatchJobExitCode exitCode, String summary);

    public void makeLogEntry(Object entity, BatchJobExitCode exitCode, Throwable ex, String itemId);

    public void makeLogEntry(Object entity, BatchJobExitCode exitCode, Throwable ex);

    public void save(CSBatchItemsProcessingLog cSBatchItemsProcessingLog);

    public long countItemsForJobId(Long jobId);

    public String extractErrorFromException(Throwable ex);

}
