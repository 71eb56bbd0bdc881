/*
 * Local EJB contract for ELNNV documents. It loads the document and its related entities by id,
 * saves them, and computes derived values such as file names and numbers, participants, cadastre
 * codes and real-estate pledge containers. Many fetch methods differ only in how much of an entity
 * graph they return, as their suffixes show. Pledger data travels as maps from a String key to a
 * Pair of RealEstatePledger and Date sets; getRealEstatePledgers produces these maps and
 * updateRealEstatePledgeContainers takes them in.
 */
package cz.talberia.colmanapi.documents;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.documents.Attachment;
import cz.talberia.colman.model.documents.Deed;
import cz.talberia.colman.model.documents.Document;
import cz.talberia.colman.model.documents.ELNNV;
import cz.talberia.colman.model.documents.ELNNVParticipant;
import cz.talberia.colman.model.documents.InternalDocument;
import cz.talberia.colman.model.documents.PrintingTemplateDefinition;
import cz.talberia.colman.model.documents.Submission;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnRealEstatePledgeContainer;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnSecuredLoanItem;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnSecuredLoanSum;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnSecuredLoansContainer;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnSignature;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.RealEstatePledger;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.model.common.BusinessEntityHolder;
import hu.appello.webdp.util.Pair;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ELNNVManager {

    ELNNV fetchEntity(Long id);

    void saveEntityInNewTransaction(ELNNV entity, MethodExecutionContext context);

    void saveEntity(ELNNV entity, MethodExecutionContext context);

    /**
     * Takes the owning ELNNV along with the participant, unlike the single-entity generic save.
     */
    void saveParticipant(ELNNV entity, ELNNVParticipant participant, MethodExecutionContext context);

    Set<Collateral> fetchCollaterals(Long id);

    Set<PrnRealEstatePledgeContainer> fetchPrnRealEstatePledgeContainers(Long id);

    PrnRealEstatePledgeContainer fetchPrnRealEstatePledgeContainer(Long id);

    Collateral fetchMainCollateral(Long id);

    ELNNV fetchWithInternalDocument(Long id);

    Set<ELNNVParticipant> fetchElnnvParticipants(Long id);

    ELNNVParticipant fetchElnnvParticipantWithPartnerOnly(Long id);

    Set<Deed> fetchDeeds(Long id);

    PrnSecuredLoansContainer fetchPrnSecuredLoansContainer(Long id);

    Set<PrnSecuredLoanItem> fetchPrnSecuredLoansContainerItems(Long id);

    Set<PrnSecuredLoanSum> fetchPrnSecuredLoansContainerSums(Long id);

    PrintingTemplateDefinition fetchPrintingTemplateDefinition(Long id);

    /**
     * These five pledger loaders share one Long id and differ only in which associations the
     * returned RealEstatePledger carries, as each suffix states.
     */
    RealEstatePledger fetchPledger(Long id);

    RealEstatePledger fetchPledgerWithContainerOnly(Long id);

    RealEstatePledger fetchPledgerOnlyWithREAI(Long id);

    RealEstatePledger fetchPledgerWithREAIAndPartner(Long id);

    RealEstatePledger fetchPledgerOnlyWithREAIandPC(Long id);

    Set<PrnRealEstatePledgeContainer> fetchPrnRealEstatePledgeContainersWithLinks(Long id);

    Set<PrnRealEstatePledgeContainer> fetchPrnRealEstatePledgeContainersWithLinksForInternalDocument(Long id);

    Set<Attachment> fetchAttachment(Long id);

    ELNNVParticipant fetchElnnvParticipant(Long id);

    void setApplicantsOnParticipants(ELNNV document);

    /**
     * Persists the provided entity.
     *
     * @param entity entity to be saved
     * @param context in which to save
     * @param <E> type of entity to be saved
     * @return the saved entity
     */
    <E extends AuditedEntity<?>> E save(E entity, MethodExecutionContext context);

    Deed getMainDeed(ELNNV doc);

    void createAndAddParticipants(ELNNV doc);

    Set<PrnSignature> fetchPrnSignatures(Long confAppId);

    PrnSignature fetchPrnSignature(Long id);

    Partner fetchPrnSignaturePartner(Long signatureId);

    String getDefaultFullAgreementNumber(ELNNV doc);

    String getDefaultEvidenceNumber(ELNNV doc);

    String getDefaultDocumentNameBase(ELNNV doc);

    /**
     * The three recalculate methods take a save flag, and none of the getDefault methods do; those
     * return Strings instead.
     */
    void recalculateELNNVFilename(ELNNV doc, boolean save);

    void recalculateELNNVFileNumber(ELNNV doc, boolean save);

    void recalculateMainDeedName(ELNNV doc, String loanCollection, boolean save);

    void generateFileMimeTypeRuleForInternalDocument(ELNNV doc, boolean addSkNumber);

    BasicLoan getFirstLoan(ELNNV doc);

    <ID extends Serializable, E extends AuditedEntity<?>> E find(Class<E> aClass, ID id);

    boolean hasApprovedSubmission(ELNNV doc);

    Submission fetchActualSubmission(Long id);

    <E extends AuditedEntity<?>> Iterable<E> saveBatch(Iterable<E> entities, MethodExecutionContext context);

    /**
     * Returns untyped Object[] rows, so the caller has to know each column's position and cast it.
     */
    List<Object[]> getREAIAndPropertyCertificateAssigments(Long containerId);

    /**
     * Returns the same kind of territory list, keyed by container id here and by pledger id below.
     */
    List<String> getCadastreTerritoriesForContainer(Long containerId);

    List<String> getCadastreTerritoriesForPledger(Long pledgerId);

    /**
     * Territory codes form the base set; the next calls derive site codes, district codes and the
     * sites of districts from such a set, and getCadastreDistrictCode handles a single territory.
     */
    Set<String> getAllCadastreTerritoriesOfReais(ELNNV doc);
    Set<String> getAllCadastreSiteCodes(Set<String> cadastreTerritories);
    Set<String> getAllCadastreDistrictCodes(Set<String> cadastreTerritories);
    Set<String> getAllCadastreSiteCodesOfDistricts(Set<String> cadastreTerritories);
    String getCadastreDistrictCode(String territoryCode);

    /**
     * validateParticipants returns nothing while validateParticipants2 returns a String, so only
     * the second reports a value to the caller.
     */
    void validateParticipants(ELNNV doc);

    String validateParticipants2(ELNNV doc);

    /**
     * Returns a String, not a boolean.
     */
    String areCommonLotsValid(ELNNV doc);

    List<ELNNV> getAllELNNV(Collateral collateral);

    /**
     * Both overloads accept the same pledger map, with either an ELNNV or an InternalDocument, and
     * return a set of containers.
     */
    Set<PrnRealEstatePledgeContainer> updateRealEstatePledgeContainers(ELNNV doc, Map<String, hu.appello.webdp.util.Pair<Set<RealEstatePledger>, Set<Date>>> realEstatePledgers);

    Set<PrnRealEstatePledgeContainer> updateRealEstatePledgeContainers(InternalDocument doc, Map<String, hu.appello.webdp.util.Pair<Set<RealEstatePledger>, Set<Date>>> realEstatePledgers);

    boolean calculateNewCivilCodeValueFromMainCollateral(Document doc);

    void mergeSamePledgers(InternalDocument doc, Set<PrnRealEstatePledgeContainer> containers, PrnRealEstatePledgeContainer container);

    /**
     * Three overloads build the pledger map: from a document and a collateral with a merge flag,
     * or from an ELNNV with a loan-collection plan SK number and a paid date passed as Strings,
     * not a Date.
     */
    Map<String, hu.appello.webdp.util.Pair<Set<RealEstatePledger>, Set<Date>>> getRealEstatePledgers(ELNNV doc, Collateral collateral, boolean mergeIsolatedAndCivilViableOwners);

    Map<String, hu.appello.webdp.util.Pair<Set<RealEstatePledger>, Set<Date>>> getRealEstatePledgers(InternalDocument doc, Collateral collateral, boolean mergeIsolatedAndCivilViableOwners);

    Map<String, hu.appello.webdp.util.Pair<Set<RealEstatePledger>, Set<Date>>> getRealEstatePledgers(ELNNV doc, String loanCollectionPlanSkNumber, String loanCollectionPlanDatePaid);

    boolean hasDuplicateREAIInContainers(ELNNV doc);

    ELNNV preselectCadastreValues(ELNNV doc);

    List<String> getAllCadastreTerritories(ELNNV doc);

    boolean isOnlyOneCadastreTerritoryPerPledgeContainer(ELNNV doc);

    /**
     * Takes the territory list as a separate argument; getAllCadastreTerritories returns a list of
     * that type.
     */
    void updateCadastreDistrictWarning(ELNNV doc, List<String> territories);

    boolean hasDifferentCadastreDistrict(List<String> territories);

    void setBaseFields(BusinessEntityHolder entity);

    Set<String> collectInconsistentNewCivilCodeFileNumbers(InternalDocument doc);

    ELNNVParticipant fetchElnnvParticipantPermanentPostalAddress(Long participantId);

    /**
     * Takes both an ELNNV and a final InternalDocument, a container from a pledger, a BigDecimal
     * amount and an address flag.
     */
    PrnRealEstatePledgeContainer createNewPrnRealEstatePledgeContainer(ELNNV doc, InternalDocument final_doc, PrnRealEstatePledgeContainer contFromPledger, BigDecimal amount, boolean shoreAddress);

    /**
     * approved is a boxed Boolean, so null can be passed; the overload below adds an
     * agreement-status string.
     */
    Set<ELNNV> getELNNVBySubmission(String submissionId, Boolean approved);

    Set<ELNNV> getELNNVBySubmission(String submissionId, Boolean approved, String agreementStatus);

    /**
     * Returns all functional units of the ELNNV, while getOneFromCadastre narrows them to a single
     * pledge container.
     */
    Set<FunctionalUnit> getAllFromCadastre(ELNNV elnnv);

    Set<FunctionalUnit> getOneFromCadastre(ELNNV elnnv, PrnRealEstatePledgeContainer pledgeContainer);

    /**
     * Returns a String-to-String map, and the argument is a whole ELNNV.
     */
    Map<String, String> getPledgeRegistryEntryNumbers(ELNNV documentId);

}
