/*
 * Local EJB contract for the Starbank batch jobs, joining the CSBatchManager and
 * CollateralBaseService contracts. The chunked tasks cover loan pre-processing, processing and
 * post-processing, overdrafts, letters of credit and co-debtors. Each takes an execution context
 * and a chunk size and returns a CSBatchExecutionLogManager.BatchJobExitCode. The
 * overdraft-to-loan task takes one SBOverdraft2LoanStage record, and the two partner description
 * methods each take one partner id.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.loan.SBOverdraft2LoanStage;
import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface StarbankBatchManager extends CSBatchManager, CollateralBaseService {

    /**
     * Loan state strings and the Starbank source system id for these tasks, followed by a
     * processing-flag value for loan replacement.
     */
    String LOAN_ACTIVE_STATE = "active";
    String LOAN_VIRTUAL_STATE = "CREATED";
    String STARBANK_SOURCE_SYSTEM_ID = "SB";
    String SB_REPLACE_LOAN_PROC_FLAG = "SB_REPLACE_LOAN";

    CSBatchExecutionLogManager.BatchJobExitCode doLoansPreProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doLoansPostProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doLoansProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doOverdraftsProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doLetterOfCreditProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doCoDebtorsProcessTask(MethodExecutionContext context, int chunkSize);

    void doSBOverdraft2LoanProcessTask(SBOverdraft2LoanStage sbOverdraft2LoanStage);

    <E extends AuditedEntity<?>> void calculatePartnerDescription(MethodExecutionContext context, Long partnerId);

    <E extends AuditedEntity<?>> void calculatePartnerRoleDescription(MethodExecutionContext context, Long partnerId);

}
