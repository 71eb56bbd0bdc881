/*
 * Declares the local EJB contract for collateral termination batch work. It terminates collateral
 * on its own expiry or after loan termination, sends expiry and call-up-date notifications,
 * updates financial guarantee call-up dates and sends termination confirmations. The String
 * constants are state values and processing flags shared with callers; CSBatchManager stores such
 * flags on entities. Several operations come in pairs, one taking an id and one taking a loaded
 * entity.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.financialguarantee.FinancialGuaranteeAsset;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colmanapi.CollateralBaseService;
import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager.BatchJobExitCode;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Date;
import java.util.Map;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralTerminationBatchManager extends CollateralBaseService {

    /**
     * The two state values differ in capitalisation, so exact string comparisons must use these
     * constants rather than retyped literals.
     */
    public static final String LOAN_TERMINATED_STATE = "Terminated";

    public static final String LOAN_ACTIVE_STATE = "active";

    public static final String COLL_TERMINATED_PROC_FLAG = "COLL_TERMINATED";

    /**
     * Three separate flags that differ only in their suffix, so each notification stage can be
     * marked on an entity independently of the others.
     */
    public static final String COLL_EXPIRY_NOTIF_SENT_PROC_FLAG_30 = "COLL_EXPIRY_NOTIF_SENT_30";
    public static final String COLL_EXPIRY_NOTIF_SENT_PROC_FLAG_60 = "COLL_EXPIRY_NOTIF_SENT_60";
    public static final String COLL_EXPIRY_NOTIF_SENT_PROC_FLAG_90 = "COLL_EXPIRY_NOTIF_SENT_90";
    public static final String COLL_FUTURE_DEPTS_EXPIRY_NOTIF_SENT = "COLL_FUTURE_DEPTS_EXPIRY_NOTIF_SENT";
    /**
     * Distinct values for the termination steps, so one step's flag is never mistaken for
     * another's when checked on an entity.
     */
    public static final String TERMINATED_LOAN_PREFILTER_PROC_FLAG = "TERMINATED_LOAN_PREFILTER";
    public static final String TERMINATE_LOAN_PROC_FLAG = "TERMINATE_LOAN";
    public static final String TERMINATE_COLLATERAL_DUE_TO_LOAN_TERMINATION_PROC_FLAG = "TERMINATE_COLLATERAL_DUE_TO_LOAN_TERMINATION";
    public static final String TERMINATE_COLLATERAL_PROC_FLAG = "TERMINATE_COLLATERAL";

    public static final String MARKED_FOR_RELEASE_COLLATERAL_WORKFLOW = "MARKED_FOR_RELEASE_COLLATERAL_WORKFLOW";
    public static final String TERMINATION_DOCUMENT_FOR_LOAN_TERMINATION_PROC_FLAG = "GENERATE_TERMINATION_DOCUMENT_FOR_LOAN_TERMINATION";
    public static final String TERMINATION_DOCUMENT_FOR_COLL_EXPIRY_PROC_FLAG = "GENERATE_TERMINATION_DOCUMENT_FOR_COLL_EXPIRY";

    /**
     * Takes the collateral by id and returns a Collateral; the forceTerminate parameter also
     * appears on doTerminateCollateralImmediately.
     */
    public Collateral terminateCollDueToCollExpiry(Long id, boolean forceTerminate);
    
    public Collateral notifyBeforeInsuranceExpire(Collateral coll, String notificationCode, Map<String, Object> notificationData);

    public Collateral notifyBeforeCollateralExpiryForFutureDebtsExpires(Collateral coll);

    /**
     * Runs collateral termination batch job.
     * 
     * @param loanId
     * @param runtimeContext 
     */
    public void doTerminateCollateralDueToLoanTerminationTask(Long loanId, MethodExecutionContext runtimeContext);
    
    /**
     * The same task, given an already loaded loan instead of its id.
     */
    public void doTerminateCollateralDueToLoanTerminationTask(BasicLoan l, MethodExecutionContext runtimeContext);

    /**
     * Declares a checked Exception, so every caller must catch or declare it; the entity overload
     * below does the same.
     */
    public void doCollateralTermination(Long collId, MethodExecutionContext runtimeContext) throws Exception;

    public void doCollateralTermination(Collateral coll, MethodExecutionContext runtimeContext) throws Exception;

    /**
     * Calls brms rule for financial guarantee for updating callupdate and sending notification about call up date.
     */
    public void notifyCallUpDateExpiration(FinancialGuaranteeAsset e, String notificationCode);

    /**
     * Calls brms rule for financial guarantee for updating call up date.
     */
    public FinancialGuaranteeAsset updateCallUpDate(FinancialGuaranteeAsset e, Date date);

    /**
     * Calls brms rule for collateral termination.
     */
    public Collateral doTerminateCollateralImmediately(Collateral collateral, boolean forceTerminate, MethodExecutionContext runtimeContext);

    /**
     * Sends the notifications confirming the collateral termination.
     *  
     * @param daySeq
     */
    public BatchJobExitCode sendConfirmCollateralTerminationNotification(int daySeq);

}
