package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.insurance.Insurance;
import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Date;
import java.util.Map;

import javax.ejb.Local;

/**
 * Local EJB view in cscollateral-ejb for insurance batch steps.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface InsuranceBatchManager extends CollateralBaseService {

    /**
     * "Terminated" here is the same value as
     * CollateralTerminationBatchManager.LOAN_TERMINATED_STATE.
     */
    public static final String TERMINATED ="Terminated";

    /**
     * Processing flags are matched by these exact strings on the insurance entity.
     */
    public static final String INSURANCE_TERMINATED_PROC_FLAG = "INSURANCE_TERMINATED";
    public static final String INSURANCE_EXPIRY_NOTIF_SENT_PROC_FLAG = "INSURANCE_EXPIRY_NOTIF_SENT";

    public static final String INSURANCE_MON_DATE_CHECKED_PROC_FLAG = "INSURANCE_MON_DATE_CHECKED";

    /**
     * Returns an Insurance, so callers continue with the returned instance.
     */
    public Insurance terminateInsurance(Insurance insurance);

    /**
     * Inserts workflow attributes and fires notification rule for specified insurance
     *
     * @param insurance is the specified insurance for notification
     * @param parameters
     */
    public Insurance notifyBeforeInsuranceExpire(Insurance insurance, Map<String, Object> parameters);

    /**
     * Invokes rule for checking insurance monitoring date and sending notification to user
     */
    public Insurance checkInsuranceMonitoringDate(Insurance insurance, Date monitoringDate, CodeBase state);
}
