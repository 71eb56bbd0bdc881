/*
 * Declares the local EJB contract for the daughter companies batch. It merges partners from a
 * client stage record and runs merge tasks for loans and assets that each report an exit code.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.daughtercompanies.DCClientStage;
import cz.talberia.colmanapi.CollateralBaseService;
import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager.BatchJobExitCode;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface DaughterCompaniesBatchManager extends CollateralBaseService {

    /**
     * Same value as CSBatchManager.MERGE_PROCESSING_FLAG, so both constants mark an entity with
     * the same flag.
     */
    public static final String MERGE_PROCESSING_FLAG ="MERGE";
    public static final String PROCESSED = "PROCESSED";

    public static final String NEW_CLIENT = "NEW_CLIENT";
    public static final String MOD_CLIENT = "MOD_CLIENT";

    public void mergePartners(DCClientStage dcClientStage);

    /**
     * Takes the execution log id as an int, the same type CSBatchManager.handleError uses for that
     * id.
     */
    public BatchJobExitCode doMergeDCLoansTask(MethodExecutionContext runtimeContext, int batchJobExecutionLogId);

    public BatchJobExitCode doMergeDCAssetsTask(MethodExecutionContext runtimeContext, int batchJobExecutionLogId, String referencedClassName);
}
