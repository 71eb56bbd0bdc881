/*
 * Local EJB contract that searches external documents for indexing, with one entry point per
 * source or segment. Each takes a SearchDocumentsRequest and returns a list of ExternalDocument.
 */
package cz.talberia.colmanapi.documents;

import cz.talberia.colman.model.documents.ExternalDocument;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSDocumentIndexingManager {
    List<ExternalDocument> searchDocumentsForIndexing(SearchDocumentsRequest request, MethodExecutionContext methodExecutionContext);
    List<ExternalDocument> searchCorporateDocumentsForIndexing(SearchDocumentsRequest request, MethodExecutionContext methodExecutionContext);
    List<ExternalDocument> searchRetailMSEDocumentsForIndexing(SearchDocumentsRequest request, MethodExecutionContext methodExecutionContext);
    List<ExternalDocument> searchDocumentsForIndexingInCOLOS(SearchDocumentsRequest request, MethodExecutionContext methodExecutionContext);
    /**
     * Unlike the other four searches, this one takes no MethodExecutionContext, so a caller needs
     * only the request.
     */
    List<ExternalDocument> searchDocumentsForIndexingInESPIS(SearchDocumentsRequest request);
}
