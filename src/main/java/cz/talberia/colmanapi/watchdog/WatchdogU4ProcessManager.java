/*
 * Declares the local EJB contract that processes a U4 cadastre event for one real estate id and
 * returns a batch job exit code.
 */
package cz.talberia.colmanapi.watchdog;

import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface WatchdogU4ProcessManager {

	public CSBatchExecutionLogManager.BatchJobExitCode processU4CadastreEvent(Long realEstateId, MethodExecutionContext ctx) throws Exception;

}
