/*
 * Holds four String key constants for batch code: date, day sequence, job name and execution log
 * id.
 */
package cz.talberia.colmanapi.batch;

public class BatchMDCConstant {

    public static final String DATE_PARAM ="date";
    public static final String SEQ_PARAM = "daySeq";
    public static final String BATCH_JOB_NAME ="batchJobName";
    public static final String BATCH_EXECUTION_LOG_ID ="batchExecutionLogID";

}
