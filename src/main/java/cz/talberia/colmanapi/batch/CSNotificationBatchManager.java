/*
 * Declares the local EJB contract for the quittance offer notification batch. Its single method
 * returns an exit code that BatchJobExitCode.getStatus maps to a job status.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager.BatchJobExitCode;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSNotificationBatchManager {

    /**
     * Generates the quittance offer notifications.
     */
     public BatchJobExitCode generateQuittaneOfferNotifications(MethodExecutionContext runtimeContext);


}
