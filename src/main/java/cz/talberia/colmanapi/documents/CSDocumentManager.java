/*
 * Local EJB contract covering the document lifecycle: choosing document types and printing
 * templates, saving and deleting, generating and finalizing internal documents, and passing
 * content and metadata through DocumentServiceData. It also builds agreement and internal
 * documents tied to partners and collaterals. Methods that take a MethodExecutionContext get it
 * from the caller, while several lookups need only a document id. The generic save, saveBatch and
 * delete accept any AuditedEntity, not only documents.
 */
package cz.talberia.colmanapi.documents;

import cz.talberia.colman.model.AbstractCollateralContainer;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.documents.AgreementDocument;
import cz.talberia.colman.model.documents.Document;
import cz.talberia.colman.model.documents.DocumentServiceData;
import cz.talberia.colman.model.documents.ExternalDocument;
import cz.talberia.colman.model.documents.InternalDocument;
import cz.talberia.colman.model.documents.PrintingAttributeDescriptor;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnFutureOwnerContainer;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnSecuredLoansContainer;
import cz.talberia.colman.model.insurance.Insurance;
import cz.talberia.colman.model.partner.CoOwner;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.PartnerLoanRole;
import cz.talberia.colman.model.user.ColmanUser;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.model.user.User;
import hu.appello.webdp.model.validation.ValidationException;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSDocumentManager {
    List<Document> getDocumentTypes(Document document, User currentUser, MethodExecutionContext methodExecutionContext);
    /**
     * Adds an onlyWithId string on top of the inputs of the overload above.
     */
    List<Document> getDocumentTypes(Document document, User currentUser, String onlyWithId, MethodExecutionContext context);
    String getPrintingTemplateCode(Document document, User currentUser, MethodExecutionContext methodExecutionContext);

    Document getDocumentWithProperties(Document document, User currentUser, MethodExecutionContext methodExecutionContext);
    Document getDocumentWithPropertiesAndSave(Document document, User currentUser, MethodExecutionContext methodExecutionContext);

    <T extends Document> T save(T object, MethodExecutionContext methodExecutionContext);

    /**
     * Takes and returns a plain Document, whereas the generic save returns the caller's own
     * subtype T, so no cast is needed there.
     */
    Document saveBusiness(Document document, MethodExecutionContext methodExecutionContext);

    /**
     * Document-specific delete; the generic delete further down takes any AuditedEntity, and for
     * an argument that fits both, Java picks the most specific applicable overload.
     */
    void delete(Document document, MethodExecutionContext methodExecutionContext);

    InternalDocument generateDocument(InternalDocument document, MethodExecutionContext methodExecutionContext);

    DocumentServiceData createDocument(Document document);

    DocumentServiceData updateDocumentServiceData(Document document);

    DocumentServiceData getDocumentContent(Document document);

    /**
     * Hands back a ValidationException object as its return value, so a caller that ignores the
     * return drops it.
     */
    ValidationException updateDocument(Document document, Collateral collateral, MethodExecutionContext methodExecutionContext);

    void updateColmanDocumentMetadata(Document document);

    /**
     * The saveInProgress flag is the only difference from the two-flag overload below.
     */
    Document uploadDocumentWithSave(final Document document, boolean updateDocument, boolean saveInProgress);
    Document uploadDocumentWithSave(final Document document, boolean updateDocument);

    List<PrintingAttributeDescriptor> getPrintingAttributeDescriptors(String templateCode);

    /**
     * Returns an Iterable rather than a List, so callers can loop over it but have no size or
     * index access through this type.
     */
    Iterable<Collateral> getCollaterals(Document document);

    void setPrintingTemplateDefinition(Document document);

    /**
     * Unlike setPrintingTemplateDefinition, which returns nothing, this variant returns a
     * Document.
     */
    Document setPrintingTemplateDefinitionWithoutSave(Document document);

    InternalDocument findDocumentWithSignatures(Long documentId);

    void calculateDocumentNumber(Document document);

    void finalizeDocument(Document id);

    void finalizeGeneralAgreementDocument(Document document);

    DocumentServiceData editAgain(Document id);

    void refreshPrnRealEstatePledgeContainer(InternalDocument docu);

    List<CoOwner> getPrnCoOwners(InternalDocument doc);

    Partner getDocumentOwner(Document document);

    void loadSignatureSections(InternalDocument document);

    DocumentServiceData updateDocumentMetadata(Document document);

    InternalDocument findInternalDocument(Long id);

    /**
     * Returns the single main collateral, while fetchCollaterals returns the whole set; both are
     * keyed by document id.
     */
    Collateral fetchMainCollateral(Long documentId);

    Set<Collateral> fetchCollaterals(Long documentId);

    Document fetchDocumentOwnerInDms(Document document);

    void internalDocumentGenerate(InternalDocument document);

    List<AbstractCollateralContainer> getCollateralLevelComponents(Document document);

    /**
     * This overload works from a collateral and a template code instead of a Document.
     */
    List<AbstractCollateralContainer> getCollateralLevelComponents(Collateral collateral, String templateCode);

    /**
     * The new main collateral is passed as a Long id, not as an entity.
     */
    void changeMainCollateral(Document document, Long newMainColId, boolean showErrorIfFailed);

    <E extends AuditedEntity<?>> void delete(E entity, MethodExecutionContext context);

    <E extends AuditedEntity<?>> Iterable<E> saveBatch(Iterable<E> entities, MethodExecutionContext context);

    <E extends AuditedEntity<?>> E save(E entity, MethodExecutionContext context);

    /**
     * A pair of lookups in opposite directions between a PrnSecuredLoansContainer and its
     * PartnerLoanRole entries.
     */
    List<PartnerLoanRole> getPartnerLoanRolesForContainer(PrnSecuredLoansContainer container);

    PrnSecuredLoansContainer getPrnSecuredLoansContainerByRole(PartnerLoanRole partnerLoanRole);

    String calculatePrnPrintoutNumberPrefix(String prefix, Collateral collateral);

    void removePrnSignatures(InternalDocument docToDelete, MethodExecutionContext context);

    Set<Insurance> fetchPrnInsuranceLinks(Long confAppId);

    /**
     * Takes the raw content as a byte array together with the partner and the chosen collaterals.
     */
    ExternalDocument createDocumentForW1(Partner partner, Set<Collateral> selectedCollaterals, byte[] bytes);

    void refreshPrnFutureOwnerContainer(InternalDocument doc);

    /**
     * The two overloads differ in their last arguments: a metadata string here, and a printing
     * template code plus a removeAsset flag below.
     */
    InternalDocument createInternalDocument(Document ownerDoc, Partner partner, Collateral mainCol, String metadata);

    InternalDocument createInternalDocument(Document ownerDoc, Partner partner, Collateral mainCol, String printingTemplateCode, boolean removeAsset);

    AgreementDocument createAgreementDocument(Document doc, Partner partner, String metadata);

    PrnFutureOwnerContainer createPrnFutureOwnerContainer();

    void saveDocumentBorrow(Document docu, MethodExecutionContext context);

    /**
     * Takes collaterals mapped to their document sets, so one call covers several collaterals for
     * one user.
     */
    void borrowDocuments(Map<Collateral, Set<Document>> documentsMap, ColmanUser user);

    Set<Document> getAllowedBOEDocumentsForProtocolDocument(InternalDocument chosenProtocol);

    /**
     * Looks a document up by a String id, unlike the Long ids used by findInternalDocument and
     * fetchMainCollateral.
     */
    Document getDocument(String docId);

    void updateCorporateDocumentFromEspis(Document document, boolean removeTooOldIndexations);
}
