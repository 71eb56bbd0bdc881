/*
 * Local EJB contract for the Symbols batch jobs, extending CSBatchManager and
 * CollateralBaseService. The chunked tasks cover loan pre- and post-processing, loans and
 * guarantees, accounts and overdrafts, letters of credit and multi-purpose lines. Each takes an
 * execution context and a chunk size and returns a CSBatchExecutionLogManager.BatchJobExitCode.
 * The send methods take one loan, overdraft, multi-purpose line or bank guarantee loan each. The
 * partner description methods take one partner id, and propagateCollectionBankAccounts takes no
 * arguments at all.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.loan.BankGuaranteeLoan;
import cz.talberia.colman.model.loan.Loan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colman.model.loan.Overdraft;
import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface SymbolBatchManager extends CSBatchManager, CollateralBaseService {

    /**
     * Processing-flag values and the Symbols source system id, kept here so implementations and
     * callers share the same strings.
     */
    String MERGE_PROCESSING_FLAG = "MERGE";
    String PRODUCT_CODE_CHANGED_PROCESSING_FLAG = "PRODUCT_CODE_CHANGED";
    String POST_PROCESSED_PROCESSING_FLAG = "POST_PROCESSED";
    String SYMBOLS_SOURCE_SYSTEM_ID = "SYMB";
    /**
     * Notification ids, one per product kind: loan, overdraft, multi-purpose line and guarantee,
     * in the same order as the sent flags below.
     */
    String LOAN_NOTIF_ID = "3029";
    String OVERDRAFT_NOTIF_ID = "3030";
    String MPL_NOTIF_ID = "3031";
    String GUARANTEE_NOTIF_ID = "3032";

    /**
     * Processing-flag values per product kind, named to match the four send notification methods.
     */
    String LOAN_NOTIF_SENT_PROC_FLAG = "LOAN_NOTIF_SENT";
    String OVERDRAFT_NOTIF_SENT_PROC_FLAG = "OVERDRAFT_NOTIF_SENT";
    String MPL_NOTIF_SENT_PROC_FLAG = "MPL_NOTIF_SENT";
    String GUARANTEE_NOTIF_SENT_PROC_FLAG = "GUARANTEE_NOTIF_SENT";

    CSBatchExecutionLogManager.BatchJobExitCode doLoansPreProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doLoansPostProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doLoansAndGuaranteesProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doAccountsAndOverdraftsProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doLettersOfCreditProcessTask(MethodExecutionContext context, int chunkSize);

    CSBatchExecutionLogManager.BatchJobExitCode doMultiPurposeLineProcessTask(MethodExecutionContext context, int chunkSize);

    <E extends AuditedEntity<?>> void calculatePartnerDescription(MethodExecutionContext context, Long partnerId);

    <E extends AuditedEntity<?>> void calculatePartnerRoleDescription(MethodExecutionContext context, Long partnerId);

    void sendLoanNotificationTask(Loan loan);

    void sendOverdarftNotificationTask(Overdraft overdraft);

    void sendMultiPurposeLineNotificationTask(MultiPurposeLine multiPurposeLine);

    void sendBankGuaranteeLoanNotificationTask(BankGuaranteeLoan mpl);

    CSBatchExecutionLogManager.BatchJobExitCode propagateCollectionBankAccounts();

}
