/*
 * Local EJB contract for the modeling recalculation batch task, which takes one collateral id per
 * call plus the execution context; the two string constants are processing-flag values shared with
 * callers.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ModelingBatchManager extends CollateralBaseService {

    String NEED_RECALC_PROCESSING_FLAG = "NEED_RECALC";
    String RECALCULATED_PROCESSING_FLAG = "RECALCULATED";

    void doModelingRecalcProcessTask(Long collateralId, MethodExecutionContext context);
}
