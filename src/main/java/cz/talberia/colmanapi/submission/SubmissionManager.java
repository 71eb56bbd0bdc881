/*
 * Declares a local EJB, looked up in the cscollateral-ejb module, that finds a Submission from a
 * call ID string.
 */
package cz.talberia.colmanapi.submission;

import cz.talberia.colman.model.documents.Submission;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface SubmissionManager {
	
	public Submission findByCallID(String callID);
}
