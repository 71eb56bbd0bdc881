package cz.talberia.colmanapi;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralActivationDocumentSettings;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.CollateralFunctionalUnit;
import cz.talberia.colman.model.collateralsandassets.OtherAgreement;
import cz.talberia.colman.model.collateralsandassets.deposit.AccountBlockage;
import cz.talberia.colman.model.collateralsandassets.deposit.DepositAsset;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.collateralsandassets.receivable.ReceivableAsset;
import cz.talberia.colman.model.collateralsandassets.receivable.ReceivableBankAccount;
import cz.talberia.colman.model.documents.AgreementDocument;
import cz.talberia.colman.model.documents.Document;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnFuturePledgeContainer;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnREItemPledgeShareContainer;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnSecurityPledgeContainer;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnSubordinateDetailsContainer;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.AttachableToModel;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colman.model.partner.CollateralProvider;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.PartnerLoanRole;
import cz.talberia.colman.model.partner.PartnerRole;
import cz.talberia.colman.model.partner.RealEstatePledger;
import cz.talberia.colman.model.partner.SyndicationPartner;
import cz.talberia.colmanapi.allocation.graph.AllocationGraph;
import cz.talberia.colmanapi.modeling.validation.ValidationResult;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.util.Pair;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

/**
 * Extends CollateralBaseService, so the generic find, findAll, save, saveBatch and runJPQLQuery
 * are available next to the Collateral-specific methods here.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralManager extends CollateralBaseService {

    /**
     * Interface fields are implicitly public static final. The value is the
     * createAccountRestraintsFor method name followed by a colon.
     */
    static final String CREATE_ACCOUNTRESTRAINTS_FOR_PREFIX = "createAccountRestraintsFor:";

    public <E extends AuditedEntity<?>> void delete(Collateral entity, MethodExecutionContext methodExecutionContext);

    public long getConnectedCollateralsCount(CollateralAsset collateralAsset);

    /**
     * A call whose argument has the static type Collateral binds to this overload, not to the
     * inherited generic save. The overload with a ModelingEntity must be named by passing that
     * third argument.
     */
    public Collateral save(Collateral collateral, MethodExecutionContext methodExecutionContext);

    public Collateral initTypeSettings(Collateral collateralToClone);

    public Collateral save(Collateral collateral, ModelingEntity modellingEntity, MethodExecutionContext methodExecutionContext);

    /**
     * Has a different arity from the inherited find(Class, ID), so a call with a single Long
     * always resolves here.
     */
    public Collateral find(Long id);
    public Collateral findByIdEagerActualResult(Long id);

    public Collateral findCollateralEagerly(Long collateralId);

    /**
     * The findWithAsset overload with fetch flags takes boxed Booleans, so null is a possible
     * argument there but not here.
     */
    public Collateral findWithAsset(Collateral collateral, MethodExecutionContext methodExecutionContext);

    /**
     * Method fetches documents for given collateral.
     *
     * @param collateralId Id of collateral
     * @return List of documents
     *
     */
    public List<Document> getCollateralDocuments(Long collateralId);

    /**
     *
     * Method fetches collateral providers for given collateral
     *
     * @param collateralId Id of collateral
     *
     * @return List of collateral providers
     *
     */
    public List<CollateralProvider> getCollateralProvidersByCollateral(Long collateralId);

    /**
     * Method fetches documents for given collateral asset.
     *
     * @param collateralId Id of collateral
     * @return List of documents
     *
     */
    public List<Document> getCollateralAssetDocuments(Long collateralId);


    /**
     * Method returns list of partners (querying by PartnerIdentifier) for given collateral.
     *
     * @param collateralId  Id of collateral
     *
     * @return List of partners
     *
     */
    public List<Partner> getExtDocumentCreateEligiblePartners(Long collateralId);

    /**
     * Method fetches PC documents for given collateral.
     *
     * @param collateralId Id of collateral
     * @return List of documents
     *
     */
    public List<Document> getPCDocuments(Long collateralId);

    /**
     * Method fetches insurance documents for given collateral.
     *
     * @param collateralId Id of collateral
     * @return List of documents
     *
     */
    public List<Document> getInsuranceDocuments(Long collateralId);

    /**
     * Method fetches asset documents for given collateral.
     *
     * @param collateralId Id of collateral
     * @return List of documents
     *
     */
    public List<Document> getAssetDocuments(Long collateralId);
    /**
     * Vyhleda vsechny PartneryLoanRoles pro Collaterals
     * @param collaterals
     * @param partnerRoleQueryType Nastaveni co se mram hledat
     * @return
     */
    public List<PartnerRole> findPartnersForCollaterals(Set<Collateral> collaterals,PartnerRoleQueryType partnerRoleQueryType);

    /**
     * Method fetches collateral providers for given collateral and partners
     *
     * @param collateral Entity of collateral
     * @param partnerId partner (PartnerIdentifier)
     * @param ownerId collateral owner (PartnerIdentifier)
     *
     * @return List of collateral providers
     *
     */
	public List<CollateralProvider> findCollateralProvidersByPartner(Collateral collateral, Partner partnerId, Partner ownerId);


    /**
     * Method for reactivate collateral
     *
     * @param collateral
     *
     * @return collateral
     *
     */
    public Collateral reactivateCollateral(Collateral collateral, MethodExecutionContext methodExecutionContext);

    /**
     * Checks validity of collaterals.
     * If collateral belongs to another model, and a part can be released from "its" model(modeling preconditions are met)
     * check if preconditions for collateral activation with the other model are met
     * @param collaterals list of Collateral ready for activation
     * @param methodExecutionContext MEC
     * @return ValidationResult
     */
    public ValidationResult preactivateCollaterals(Set<Collateral> collaterals,MethodExecutionContext methodExecutionContext,boolean collateralDeactivation);

    /**
     * Disable old competed collaterals that cannot be activated with new collaterals.
     * @param collaterals
     * @param modelingEntity
     * @param methodExecutionContext
     * @param collateralDeactivation
     * @return
     */
    public ValidationResult preactivateCollaterals(Set<Collateral> collaterals, ModelingEntity modelingEntity, MethodExecutionContext methodExecutionContext,boolean collateralDeactivation);

    public List<Pair<BasicLoan, Collateral>> replaceAndDefineClusters(Collateral collateral, MethodExecutionContext methodExecutionContext);

    public List<RealEstatePledger> getRealEstatePledgersForCollaterals(Set<Collateral> collaterals);

    public Long countRealEstatePledgersForCollaterals(Set<Collateral> collaterals);

    /**
     * Method returns list of identified Real Estate Pledgers (domicilialAddresses are identified already)
     * @param collaterals
     * @return list of identified Real Estate Pledgers
     */
    public List<RealEstatePledger> getIdentifiedRealEstatePledgersForCollaterals(Set<Collateral> collaterals);

    /**
     * Count identified Real Estate Pledgers (domicilialAddresses are identified already)
     * @param collaterals
     * @return count of identified Real Estate Pledgers
     */
    public Long countIdentifiedRealEstatePledgersForCollaterals(Set<Collateral> collaterals);
    /**
     * vraci pocet OtherAgreements s pledgeregistryentrynumbery Collateralu
     * @param collateral
     * @return
     */
    public Long countOtherAgreementsPledgeRegistrarEntryNos(Collateral collateral);

    /**
     * Method loads new collateral assets to the collateral
     * @param collateral ready for refresh
     * @return refreshed collateral
     */
    public Collateral refreshCollateral(Collateral collateral, boolean showWarning, String message);

    public void calculateEligibility(Collateral collateral, boolean ulo);

    public Collateral saveWithoutChangeAllocationCluster(Collateral collateral, MethodExecutionContext methodExecutionContext);

    /**
     * Method load connected loan ids to the collateral.
     * @param collateral refresh cluster
     * @param entityToExcept modeling entity to exclude
     * @return
     */
    public List<Long> getConnectedLoanIds(Collateral collateral, ModelingEntity entityToExcept);

    /**
     * Method load connected loan ids to the collateral.
     * @param collateral refresh cluster
     * @return
     */
    public List<Long> getConnectedLoanIds(Collateral collateral);

    /**
     * Release collateral from actual model and moves it to process
     */
    public void releaseCollateralAsset(Collateral relCollateral, Collateral collateralNotTerminated, MethodExecutionContext mec);

    /**
     * A call with only a collateral binds here, not to the varargs overload that excludes modeling
     * entities. Java picks fixed-arity methods before varargs ones.
     */
    public List<BasicLoan> getConnectedLoans(Collateral collateral);

    /**
     * @param collateral
     * @param entityToExcept
     * @return
     *
     * Exclude some ModelingEntities from model
     * 
     */
    public List<BasicLoan> getConnectedLoans(Collateral collateral, ModelingEntity ... entityToExcept);

    public <E extends Collateral> E loadFull(Collateral collateral);

	/**
	 * Takes an Iterable, so a List or a Set of collaterals can be passed. An empty one gives the
	 * loop nothing to process.
	 */
	public void createAccountRestraintsFor(Iterable<Collateral> collaterals, boolean isBoxCollaterals, MethodExecutionContext mec);

	/**
	 * The final modifier on an interface parameter does not bind implementations, which may
	 * declare the parameter without it.
	 */
	public void updateAccountRestraintsFor(CollateralAsset collateralAsset, final MethodExecutionContext mec);

	/**
	 * Unlike create and update, this declares the checked Exception, so every caller must catch it
	 * or declare it.
	 */
	public void deleteAccountRestraintsFor(Collateral collateral, MethodExecutionContext mec) throws Exception;

    public List<Long> getLegalCollateralIdsByPartner(ModelingEntity modellingEntity);

    public boolean hasRLRating(Long IO_ID);

    public List<BasicLoan> findAllLoansForCollateral(Collateral collateral);

    public List<String> getRsmEmailsForMainDebtors(Collateral collateral);

    public List<String> getRsmEmailsForProviders(Collateral collateral);

    public List<PartnerLoanRole> getAllMainDebtors(Collateral collateral);

    public List<PartnerLoanRole> getAllMainDebtorsToActiveLoan(Collateral collateral);

    public List<PartnerLoanRole> getAllMainDebtorsToActiveOrVirtualLoan(Collateral collateral);

    public boolean isRemoveNeededForModeling(AttachableToModel entity, AllocationGraph graph);

    public boolean allHaveTheSamePartner(Collection<PartnerLoanRole> pcproles);

    /**
     * Method remove collaterals from clusters when it was terminated or expired.
     */
    public void updateClustersOnTermination(Collateral collateral, MethodExecutionContext mec);

    /**
     * Method for calculation free collateral base value.
     *
     * @param collateralAsset
     * @param includeBlocked
     * @return free collateral asset base value.
     */
    public BigDecimal calculateFreeCollateralBaseValue(final Collection<ModelingEntity> modelingEntities, CollateralAsset collateralAsset, boolean includeBlocked);

    /**
     * Id-based overload. The Javadoc above describes the overload that takes modeling entities, an
     * asset and includeBlocked.
     */
    public BigDecimal calculateFreeCollateralBaseValue(final Long collateralId);

    public List<BasicLoan> getAllLoans(Collateral collateral);
    public List<BasicLoan> getAllLoansForExportCollaterals(Collateral collateral, boolean onlyContracts,Set<String> productCodeSet);

    public List<ModelingEntity> getAllModels(Collateral collateral);
    public List<Partner> getAllPartners(Collateral collateral);

    /**
     * Method for calculation approval state of the collateral contracts.
     * @param collateral
     * @return approval state
     */
    public String calculateApprovalState(Collateral collateral);

    /**
     * Method load collateralAsset for collateral.
     * @param id
     * @return
     */
    public CollateralAsset getAsset(Long id);

    /**
     * Method sends notifications for collateral and related loans if collateral is going to be terminated.
     *
     * @param collateral
     * @return collateral
     */
    public Collateral sendNotifOnTermination(Collateral collateral, MethodExecutionContext mec);

    /**
     * Method checks if collateral is candidate for automatic activation.
     * @param collateral any instance of {@link Collateral}
     * @return true if collateral is prepared for automatic activation or is actually activated
     */
	public boolean preconditionOfAutomaticCollateralActivation(Collateral collateral, ModelingEntity modellingEntity);


    public Set<CollateralFunctionalUnit> findAllCollateralFuForPsuedoAllocation();

    public Collateral findByCollateralId(String collateralId);

    /**
     * Method apply OtherAgreementTerminationProcessor on OtherAgreements
     * @param collateral
     */
    public void terminateOtherAgreements(Collateral collateral, MethodExecutionContext mec);

    /**
     * Method apply OtherAgreementReactivationProcessor on OtherAgreements
     * @param collateral
     */
    public void reactivateOtherAgreements(Collateral collateral, MethodExecutionContext mec);

	public void switchOtherAgreement(OtherAgreement oa, MethodExecutionContext mec);

	public OtherAgreement fetchOtherAgreement(OtherAgreement otherAgreement);

	public List<OtherAgreement> getOtherAgreementsForCollateral(Long collateralId, boolean showAll);

    public List<Collateral> getCollateralsByAgreementNumber(Collateral collateral);

    /**
     * Method synchronize collaterals with the provided collateral
     * @param collateral
     * @param mec
     */
    public void synchronizeCollaterals(Collateral collateral, MethodExecutionContext mec);

    /**
     * convert method for colmanpm to call from colmanpm directly..
     *
     * @param collateralAsset
     * @param accountBlockage
     * @param mec
     */
    public void convertDeleteAccountReservationForAccountBlockage(DepositAsset collateralAsset, AccountBlockage accountBlockage, MethodExecutionContext mec);

    /**
     * convert method for colmanpm to call from colmanpm directly..
     *
     * @param collateralAsset
     * @param mec
     */
    public void convertDeleteAccountReservationForWholeAccount(DepositAsset collateralAsset, MethodExecutionContext mec);

    /**
     * convert method for colmanpm to call from colmanpm directly..
     *
     * @param collateralAsset
     * @param receivableBankAccount
     * @param mec
     */
    public void convertDeleteAccountReservationForReceivableBankAccount(ReceivableAsset collateralAsset, ReceivableBankAccount receivableBankAccount, MethodExecutionContext mec);

    /**
     * Method validates collateral to terminate.
     *
     * @param collateral
     * @return
     */
    public boolean validToTermination(Collateral collateral);

    public boolean willBeTerminatedOnActivatePendingRelations(Collateral collateral, ModelingEntity sme);

    public List<Collateral> findCollateralsToConfirmForExternalWorkflowRelevancy(Partner partner);

    public List<String> getRsmEmailsFor(List<Partner> allMainDebtors);

    /**
     * Method fetches collateral assets with eagerly loaded contracts eagerly for given collaterals
     *
     * @param collaterals
     * @return list of collateral assets
     */
    public List<Collateral> fetchCollateralAssetForCollaterals(Collection<Collateral> collaterals);

    public void setSynchronizationCollateralToFalse(Collateral collateral, MethodExecutionContext mec);

    public List<Collateral> getSynchronizedCollaterals(Collateral collateral);

    /**
     * Method returns all collaterals that shares at least one common model
     * @param collateral
     * @return
     */
    public List<Collateral> getCollateralsBySharedModels(Collateral collateral);
    
    public List<Collateral> getAllSynchronizedCollateralsByAgreementNumber(String agreementNumber);

    /**
     * Method returns all Other agreements of provided collaterals
     * @param agreementNumber
     * @param currency
     * @param validFrom
     * @param validTo
     * @return
     */
    public List<OtherAgreement> getOtherAgreementsByCollateralParams(String agreementNumber, String currency, Date validFrom, Date validTo);

    /**
     * Method returns all collaterals with provided filters
     */
    public Set<Collateral> findCollateralsByFilter(String name, List<String> country, String type, String typeCode, String productCode, String currency,
    		BigDecimal value, BigDecimal minValue, BigDecimal maxValue,List<String> statuses, BigDecimal baseValue, BigDecimal minBaseValue, BigDecimal maxBaseValue,
    		Date fulfillmentFrom, Date fulfillmentTo,Date validFrom, Date validTo, String searchZeroValue);
    public Collateral getById(Long id);


        /**
         * Overload of findCollateralsByFilter with ten parameters ending in a boolean. Calls
         * cannot resolve to the eighteen-parameter form, which ends in a String.
         */
        public Set<Collateral> findCollateralsByFilter(
			final String identifier,
			final String partnerId,
			final String partnerName,
			final String partnerType,
			final String subOwnerId,
			final String status,
			final String evaluator,
			final String productCode,
			final String currency,
			final boolean chargedPledge
	);

	/**
	 * Method loads collateral, his collateral asset to PC and his all asset documents.
	 * @param collateral that defines eager loading
	 * @param fecthDocuments whether documents are fetched
	 * @param fetchPartners whether partners are fetched
	 * @return
	 */
	public Collateral findWithAsset(Collateral collateral, MethodExecutionContext methodExecutionContext, Boolean fecthDocuments, Boolean fetchPartners);

    public Collateral findByIdEagerAllocationCluster(Long collateralId);

    public Collateral findCollateralWitLoanSecContainerEagerly(Long collateralId);

	public Collateral getCollateralWithEarliestEffectivenessDate(CollateralAsset asset);

	public boolean isCorporate(Collateral collateral);

	public List<BasicLoan> getAllLoansForCollateral(final Collateral collateral);

	public PrnFuturePledgeContainer findFuturePledgeContainerByCollateral(Collateral collateral);

    public PrnREItemPledgeShareContainer findREItemPledgeShareContainerByCollateral(Collateral collateral);

    /**
     * Method loads eagerly collateral with his documents including locks.
     * @param collateralId Primary Id of collateral
     * @return
     */
    public Collateral findWithDocuments(Long collateralId);

    public Set<RealEstateAssetItem> fetchREAIs(Collateral collateral);

    public Collateral fetchDocuments(Collateral collateral);

    public BigDecimal getProductInstancePosition(String contractNumber);

    public PrnSecurityPledgeContainer fetchSecurityAdministratorForContainer(PrnSecurityPledgeContainer container);

    public PrnSubordinateDetailsContainer fetchPrnSubordinateContractsContainers(PrnSubordinateDetailsContainer container);

    public Set<SyndicationPartner> fetchSyndicationPartners(Collateral collateral);

    public SyndicationPartner fetchSyndicationAgent(Collateral collateral);

    public List<Collateral> getSynchronizationCollateralsForSyndication(Collateral collateral);

    /**
     * Interface methods are public even without the modifier, so this and the other unmarked
     * methods belong to the same local contract.
     */
    boolean validateCountryOfJurisdiction(Collateral collateral);

    public Set<String> findAllMaindebtorPartnerDescriptionForCollateral(Collateral collateral);

    public Set<String> findAllBorrowerPartnerDescriptionForCollateral(Collateral collateral);

    public List<Document> getCollateralDocumentsForList(Long id);

    /**
     * Smazani Collateralu v pripade, ze neexistuje zadny loan, ktery by nebyl storned nebo terminated
     * @param collateral
     * @param methodExecutionContext
     */
    void deleteOrphanCollateral(Collateral collateral, MethodExecutionContext methodExecutionContext);

    void calculateInitialValues(Collateral collateral);

    public BigDecimal calculateFreeCollateralValuePercentage(final Long collateralId);

    /**
     * Metoda vraci korespondujici Collaterals pro daneho CollateralProvider s podporou active/old clusteru
     * @param provider
     * @param modelUsage pokud prazdny, tak nefiltruje vyberovou podminkou a vraci napriklad i storned modely
     * @return
     */
    Set<Collateral> getCollaterals(Partner provider, Set<String> modelUsage);

    /**
     * Metoda vraci korespondujici Collaterals pro daneho Provider (PartnerRole.partner) s podporou active/old clusteru
     * Pro nastaveni poctu vracenych hodnot pouzij PCProles(pcp, roleCode)
     * @param provider
     * @param modelUsage pokud prazdny, tak nefiltruje vyberovou podminkou a vraci napriklad i storned modely
     * @return
     */
    Set<Collateral> getCollateralsByProvider(Partner provider, Set<String> modelUsage);
    
    public void refreshElectronicPledgeErasure(AgreementDocument agreementDocument, MethodExecutionContext methodExecutionContext);
    
    /**
     * Method save collateral and in the same trancaction change generation state of its
     * documents according to document settings map 
     * 
     */
    public void saveCollateral(Collateral collateral, Map<Document, CollateralActivationDocumentSettings> settingsMap, MethodExecutionContext methodExecutionContext);

    /**
     * Metoda zkontroluje prechod do stavu RELEASE OF COLLATERAL. Zajisti zamknuti opc a pak uz jen vraci true/false dle toho, zda prechod je povoleny
     */
    boolean canStartReleaseOfCollateralWorkflow(Collateral collateral);
    
    /*
     * Zajisti odemcene opc kolaterallocku
     */
    void finishReleaseOfCollateralWorkflow(MethodExecutionContext mec);

    /**
     * Method returns colllaterals attached to same synchronization group. Also provided collateral is
     * a part of the list.
     *
     * @param collateral
     * @return list of collaterals with same synchronizationGuid
     */
    List<Collateral> getCrossCollaterals(Collateral collateral);

    /**
     * Method checks if exist any borrowed default visible opc document on provided collateral.
     * @param mainCollateral borrower collateral
     * @return true if borrowed document exists otherwise false
     */
	boolean hasBorrowedPrimaryDocument(final Collateral mainCollateral);

	/**
	 * Method checks DFCI with relationship type ZASTOUPEN_PLEDGE_LOAN. When exist document with this DFCI over collateral than check is successful.(Need for setting of default visibility)
	 * @param collateralId
	 * @return
	 */
	Boolean availableForBorrowDocuments(final Long collateralId);

	/**
	 * Method throws exception on more than one maindebtor.
	 * @param collateral
	 * @return
	 */
	Partner getMainDebtor(Collateral collateral);

	Set<Collateral> getCollateralsByPledgeRegistryEntryNumberAndProvider(Set<String> pledgeRegistryEntryNumbers, String partnerId, List<String> collateralTypes);

	/**
	 * Method send 3026 notification if collateral is LU, at least on colletal provider is virtual request allowed and new created OPR not exist.
	 * @param collateral
	 * @param methodExecutionContext
	 */
	public void send3026Notification(final Collateral collateral, final MethodExecutionContext methodExecutionContext);
}
