/*
 * Declares the local EJB contract for applying one SubmissionStage record within a runtime
 * context, with a boolean result reporting the outcome.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.documents.SubmissionStage;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ELNNVSubmissionStageBatchManager {

    public boolean updateSubmission(SubmissionStage submissionStage, MethodExecutionContext runtimeContext);
}
