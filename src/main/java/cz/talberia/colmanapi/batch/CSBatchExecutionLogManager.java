/*
 * Declares the contract for recording batch job executions and defines two enums: the exit codes a
 * job reports and the job statuses those codes map to. getStatus folds the four exit codes into
 * two statuses. getItemStatus builds on it and hides the completed case.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.batchprocessing.CSBatchExecutionLog;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSBatchExecutionLogManager {
    
    public CSBatchExecutionLog findBatchExecutionLog();
    
    public void save(CSBatchExecutionLog batchExecutionLog);
    
    public void updateBatchExecutionLog(CSBatchExecutionLog batchExecutionLog);
    
    /**
     * This overload adds an int count of processed records to the exit code, note and exception.
     */
    public void updateBatchExecutionLog(BatchJobExitCode exitCode, String note, Exception e, int numOfRec);
    
    public void updateBatchExecutionLog(BatchJobExitCode exitCode, String note, Exception e);

    public List<CSBatchExecutionLog> findRunningBatchExecution(String keyName);

    public enum BatchJobExitCode {

        SUCCESS("SUCCESS"),
        WRONG_PARAMETERS("WRONG_PARAMETERS"),
        CRITICAL_PROCESSING_ERROR("CRITICAL_PROCESSING_ERROR"),
        NON_CRITICAL_ERROR("NON_CRITICAL_ERROR");

        String exitCode;

        private BatchJobExitCode(String exitCode) {
            this.exitCode = exitCode;
        }

        public String getExitCode() {
            return exitCode;
        }

        /**
         * Matches on the stored string, not on the constant itself. SUCCESS and NON_CRITICAL_ERROR
         * both give COMPLETED, while WRONG_PARAMETERS and CRITICAL_PROCESSING_ERROR both give
         * FAILED, so a non-critical error still counts as a completed job.
         */
        public String getStatus() {

            if (SUCCESS.getExitCode().equals(exitCode)) {
                return BatchJobStatus.COMPLETED.getStatus();
            } else if(WRONG_PARAMETERS.getExitCode().equals(exitCode)) {
                return BatchJobStatus.FAILED.getStatus();
            } else if(CRITICAL_PROCESSING_ERROR.getExitCode().equals(exitCode)) {
                return BatchJobStatus.FAILED.getStatus();
            } else if(NON_CRITICAL_ERROR.getExitCode().equals(exitCode)) {
               return BatchJobStatus.COMPLETED.getStatus();
            } else {
                return "UNKNOWN";
            }

        }

        /**
         * Returns null for any code whose status is COMPLETED. So SUCCESS and NON_CRITICAL_ERROR
         * yield null, the two failing codes yield "FAILED", and callers must handle the null.
         */
        public String getItemStatus() {


            String itemStatus = getStatus();

            if (itemStatus.equals(BatchJobStatus.COMPLETED.getStatus())) {
                return null;
            } else {
                return getStatus();
            }
        }

    }

    public enum BatchJobStatus {

        COMPLETED("COMPLETED"), FAILED("FAILED");
        String status;

        private BatchJobStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

}
