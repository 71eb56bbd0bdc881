package cz.talberia.colmanapi.asset;

import cz.talberia.colman.model.audit.BusinessHistoryHolder;
import cz.talberia.colman.model.audit.BusinessHistoryInterface;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.CollateralAssetItem;
import cz.talberia.colman.model.collateralsandassets.CollateralSubtypeSettings;
import cz.talberia.colman.model.collateralsandassets.ThirdPartyPledge;
import cz.talberia.colman.model.collateralsandassets.deposit.AccountBlockage;
import cz.talberia.colman.model.collateralsandassets.deposit.DepositAsset;
import cz.talberia.colman.model.collateralsandassets.financialguarantee.FinancialGuaranteeAsset;
import cz.talberia.colman.model.collateralsandassets.guarantee.GuaranteeAsset;
import cz.talberia.colman.model.collateralsandassets.movable.MovableAsset;
import cz.talberia.colman.model.collateralsandassets.realestate.Building;
import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.collateralsandassets.realestate.Lot;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateBuildingNumber;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateRelationship;
import cz.talberia.colman.model.collateralsandassets.receivable.ReceivableAsset;
import cz.talberia.colman.model.collateralsandassets.receivable.ReceivableBankAccount;
import cz.talberia.colman.model.daughtercompanies.DCCollateralAsset;
import cz.talberia.colman.model.daughtercompanies.DCLoan;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnRealEstatePledgeContainer;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.ModelingAssetRelation;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colman.model.partner.BoeAval;
import cz.talberia.colman.model.partner.DepositBank;
import cz.talberia.colman.model.partner.FinancialGuaranteeIssuer;
import cz.talberia.colman.model.partner.MovableOwner;
import cz.talberia.colman.model.partner.OtherAssetOwner;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.PartnerLoanRole;
import cz.talberia.colman.model.partner.PartnerRole;
import cz.talberia.colman.model.partner.ReceivableOwner;
import cz.talberia.colman.model.partner.SecurityOwner;
import cz.talberia.colman.model.valuation.Evaluation;
import cz.talberia.colman.model.valuation.realestatevaluation.RealEstateEvaluation;
import cz.talberia.colman.model.workout.DCRealizationRevenue;
import cz.talberia.colman.model.workout.RealizationRevenue;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.model.common.BaseEntity;
import hu.appello.webdp.model.common.BusinessEntityHolder;
import hu.appello.webdp.model.validation.ValidationResult;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.ejb.Local;

/**
 * Local business interface, so callers run in the same application and pass entities by reference
 * rather than as serialized copies. The lookup annotation ties resolution to the named EJB module,
 * so moving the bean to another module means changing this value.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralAssetManager {
	
	/**
	 * deletes business entities for a collateral asset and then deletes the asset itself
	 * @param collateralAsset
	 * @param context
	 */
	<E extends AuditedEntity<?>> void delete(CollateralAsset collateralAsset, MethodExecutionContext context);

	/**
	 * saves Business and History entity for CollateralAsset
	 * @param collateralAsset
	 * @param context
	 * @return
	 */
	CollateralAsset saveBusiness(CollateralAsset collateralAsset, MethodExecutionContext context);
	
	/**
	 * saves both Business and History entity for CollateralAsset
	 * @param collateralAsset
	 * @param oldAsset
	 * @return
	 */
	CollateralAsset saveBusiness(CollateralAsset collateralAsset, CollateralAsset oldAsset, MethodExecutionContext context);

	/**
	 * checks if collateral asset has recently activated collaterals
	 * @param asset
	 * @return String containing error, if there is an error, else null
	 */
	String testRevEvaluationWindowOpenable(CollateralAsset asset);

	/**
	 * Highest model state connected to modification.
	 * @param asset the asset
	 * @param includeSelf include self state in result
	 * @return the state
	 */
	ModelingEntity.State getHighestModelStateConnectedToModification(CollateralAsset asset, boolean includeSelf);
	
	/**
	 * save collateral asset and set default values
	 * @param collateralAsset
	 * @param modelingEntity
	 * @param context
	 * @return
	 */
	CollateralAsset save(CollateralAsset collateralAsset, ModelingEntity modelingEntity, MethodExecutionContext context);

	/**
	 * Sets default values according to asset type and subtype.
	 * @param collateralAsset
	 * @param modelingEntity optional
	 * @param context
	 */
	void assetDefaultValues(CollateralAsset collateralAsset, ModelingEntity modelingEntity, MethodExecutionContext context);
	
	/**
	 * Creates ModelingAssetRelation entity persisted by this method as a state holder not as just a part of its parent.
	 * @param asset
	 * @param modelingId
	 */
	void linkLoan(CollateralAsset asset, Long modelingId, MethodExecutionContext context);
	
	/**
	 * Returns asset of collateral, fetches needed records.
	 * @param collateralId
	 * @return
	 */
	CollateralAsset getCollateralForNewValuation(Long collateralId);
	
	/**
	 * The collateral type comes in as a plain string code, so the caller is responsible for
	 * passing a code that exists.
	 */
	Collateral createCollateralByAsset(CollateralAsset asset, String collType);

	/**
	 * return functionalUnit detail with eager loading
	 * @param functionalUnitId
	 * @return
	 */
	FunctionalUnit findFunctionalUnitEager(Long functionalUnitId);	

	/**
	 * Resolves the unit from a valuation, unlike the id-based eager lookup above.
	 */
	FunctionalUnit findFunctionalUnitByEvaluation(Evaluation evaluation);
	
	/**
	 * fetches collaterals for asset which are not voider
	 * @param asset
	 * @return
	 */
	List<Collateral> findCollateralsForAsset(CollateralAsset asset);
	
	
	/**
	 * fetches collaterals which are not voider, and possibly are not tied to a third party.
	 * @param asset
	 * @param includeTiedToThird
	 * @return
	 */
	List<Collateral> findCollateralsForAsset(CollateralAsset asset, boolean includeTiedToThird);

	/**
	 * Asset with CollateralSubtypeSettings eagerly initialized.
	 * @param asset
	 */
	CollateralAsset fetchCollateralSubtypeSettings(CollateralAsset asset);
	
	/**
	 * creates collateral providers for all partnerRoles tied to the asset where interest is not yet created
	 * @param partnerRole
	 * @param collateralAsset
	 * @param context
	 */
	void createCollateralProvidersForCollateralAsset(PartnerRole partnerRole, CollateralAsset collateralAsset, MethodExecutionContext context);

	/**
	 * deletes collateral providers for given asset and deletes its reference on collateral asset partner role.
	 * @param partnerRole must be streamed by visitor in order to refresh back reference on collateral provider.
	 * @param collateralAsset
	 */
	void deleteCollateralProvidersForCollateralAsset(PartnerRole partnerRole, CollateralAsset collateralAsset,
			MethodExecutionContext context);


	/**
	 * This and the next check form a pair over the same item and movable asset, one for the same
	 * asset and one for a different asset.
	 */
	boolean validateHasItemSameAsset( CollateralAssetItem item, MovableAsset movableAsset);
	boolean validateHasItemAnotherAsset( CollateralAssetItem item, MovableAsset movableAsset);

	/**
	 * Counterpart of the update method below and takes no role list, so it acts on all provider
	 * roles of the asset.
	 */
	void deletePartnerRolesToCollateralProvider(CollateralAsset asset, MethodExecutionContext context);

	/**
	 * creates partner roles for collateral provider with loan role if possible
	 * @param asset
	 * @param partnerRoles
	 * @param context
	 */
	void updatePartnerRolesToCollateralProvider(CollateralAsset asset, List<? extends BusinessEntityHolder> partnerRoles, MethodExecutionContext context);
	/**
	 * returns reloaded asset to have it in the session with all collaterals and so on...
	 * @param asset
	 * @return
	 */
	CollateralAsset refreshAsset(CollateralAsset asset);
	
	/**
	 * refresh asset with last version and save with default and valueAdded handling.
	 * @param asset
	 * @param modelingEntity optional - in case for copy modeling collateral asset.
	 * @param context
	 */
	CollateralAsset refreshAssetWithSave(CollateralAsset asset, ModelingEntity modelingEntity, MethodExecutionContext context);
	
	/**
	 * Same refresh and save as the overload above, but starts from a collateral rather than from
	 * its asset.
	 */
	CollateralAsset refreshAssetWithSave(Collateral collateral, ModelingEntity modelingEntity, MethodExecutionContext context);

	/**
	 * Collateral asset containing collateral asset item.
	 * @param item
	 * @return
	 */
	CollateralAsset getCollateralAssetByItem(CollateralAssetItem item);

	/**
	 * Returns nothing; any outcome has to reach the caller through the context.
	 */
	void validateMovableAssetItems(MovableAsset item, MethodExecutionContext context);
	
	/**
	 * The variant on the next line does the same lookup through a separate entity manager, so its
	 * result is not tied to the caller's persistence context.
	 */
	CollateralAsset findCollateralAssetEagerly(Long assetId);
	CollateralAsset findCollateralAssetEagerlyWithNewEntityManager(Long assetId);
	
	/**
	 * The entity-manager variant on the next line takes only the id, so no managed instance from
	 * the caller's context is passed into the separate one.
	 */
	List<ReceivableBankAccount> findBankAccountsForReceivableAsset(ReceivableAsset receivableAsset);
	List<ReceivableBankAccount> findBankAccountsForReceivableAssetWithNewEntityManager(Long receivableAssetId);

	List<BasicLoan> getConnectedLoans(CollateralAsset asset);
	
	void createEvaulationforCollateralActivation(Collateral collateral, MethodExecutionContext methodExecutionContext);
	
	/**
	 * duplicates asset - creates all needed new modelingAssetRelations
	 * @param withCollaterals
	 * @param withPartners
	 * @param newModeling
	 * @param asset
	 * @param methodExecutionContext
	 * @return
	 * @throws Exception
	 */
	CollateralAsset copyCollateralAssetForModeling(Boolean withCollaterals, Boolean withPartners, ModelingEntity newModeling,
			CollateralAsset asset, MethodExecutionContext methodExecutionContext) throws Exception;
	
	/**
	 * States are varargs, so calling with no states passes an empty array.
	 */
	boolean hasCollateralWithStates(CollateralAsset asset, String ... states);
	
	/**
	 * Same check but one collateral is left out, which lets a caller ask about every other
	 * collateral of the asset.
	 */
	boolean hasCollateralWithStates(CollateralAsset asset, Collateral excludedCollateral, String ... states);

	/**
	 * Finds asset by its business id.
	 * @param assetId
	 * @return
	 */
	CollateralAsset findByAssetId(String assetId);

	/**
	 * Returns a list, while the partner variant on the next line returns a set, so that one holds
	 * no duplicates.
	 */
	List<ThirdPartyPledge> findThirdPartyPledges(CollateralAsset asset);
	
	Set<ThirdPartyPledge> findThirdPartyPledgesWithPartner(CollateralAsset asset);

	ValidationResult checkPartnerDuplication(PartnerRole pr);
	
	/**
	 * Asset ID of collateral.
	 * @param collateral
	 * @return
	 */
	Long getAssetId(Collateral collateral);
	
	/**
	 * Three related checks: active only, activated or preactivated, and whether deposit account
	 * fields are disabled.
	 */
	boolean hasActiveCollateralToAsset(CollateralAsset asset);
	boolean hasActivatedOrPreactivatedCollateralToAsset(CollateralAsset asset);
	boolean isAccountFieldsDisabled(DepositAsset asset);
	
	void handleDeleteItem(CollateralAsset asset, MethodExecutionContext methodExecutionContext);
	
	CollateralSubtypeSettings getCollateralSubtypeSettings(CollateralAsset asset, MethodExecutionContext context);
	DepositBank getDepositAssetDepositBank(Long assetId);

	/**
	 * Restricted to the given set of modelings.
	 */
	boolean hasCrossCollateral(CollateralAsset asset, Set<ModelingEntity> modelings);
	boolean hasAssetNonMarkedForTerminationCollateral(CollateralAsset asset);
	
	List<MovableOwner> getMovableAssetOwners(Long movableAssetId);

	List<OtherAssetOwner> getOtherAssetOwners(Long otherAssetId);

	ReceivableOwner getReceivableAssetOwner(Long receivableAssetId);

	List<SecurityOwner> getSecurityAssetOwners(Long securityAssetId);
	
	FinancialGuaranteeIssuer copyIssuer(Long issuerId, FinancialGuaranteeIssuer owner);
	
	List<ValidationResult> assetFieldValidationsOnQuickEdit(BaseEntity entity, MethodExecutionContext context, String attributeName);

	List<BusinessHistoryInterface> getHistoryItems(BusinessHistoryHolder asset);
	
	boolean hasManuallyAddedOrOtherPCItems(Long assetId, Long PCid);
	/**
	 * Boxed return type, so callers unboxing it must handle a possible null.
	 */
	Boolean hasRightForOverrideMaxHaircut(final MethodExecutionContext context);
	
	List<BoeAval> getBillOfExchangeAssetAvals(Long assetId);
	
	Partner getPartnerFromCodeElement(CodeElement element, String containerName, String containerEntityName, MethodExecutionContext firstOrNull);
	
	String calculateApprovalState(CollateralAsset asset);
	
	List<BasicLoan> getAllLoans(CollateralAsset asset);
	
	/**
	 * The flag is a boxed Boolean, so callers can pass null as well as true or false.
	 */
	void determinateMinDefaultDate(CollateralAsset asset, Boolean forceDueDate);
	
	/**
	 * The flag controls whether DC debtors are included.
	 */
	List<PartnerLoanRole> getMainDebtorsOfAsset(CollateralAsset asset, boolean includeDC);
	
	boolean hasValidValuationWithoutHType(CollateralAsset ca);
	
	List<AccountBlockage> getDepositAssetAccountBlockages(final Long depositAssetId);
	boolean isNoItemsKind(Long assetId);

	RealEstateEvaluation getFUActualValuation(Long functionalUnitId);
	
	RealEstateEvaluation getFUPreviousValuation(Long functionalUnitId);
	
	Collection<AccountBlockage> findAccountBlockagesForDepositAsset(DepositAsset depositAsset);

	List<RealizationRevenue> getRealizations(CollateralAsset asset);
	List<DCRealizationRevenue> getDCRealizations(DCCollateralAsset dcA);
	List<DCLoan> getDCConnectedLoans(DCCollateralAsset dcAsset);
	
	PrnRealEstatePledgeContainer refreshPrnRealEstatePledgeContainer(PrnRealEstatePledgeContainer container);
	
	Set<FunctionalUnit> findFunctionalUnitsByPC(String pcName, String pcType);
	
	List<RealEstateBuildingNumber> fetchBuildingNumbers(Building building);
	Set<RealEstateRelationship> fetchRealEstateRelationshipFroms(Long realEstateId);
	CollateralAsset getAssetByItem(CollateralAssetItem item);

	/**
	 * Overload of the provider creation above, with a flag that controls whether the cleaning
	 * process log is saved.
	 */
	void createCollateralProvidersForCollateralAsset(PartnerRole pr, CollateralAsset cleanAsset,
			MethodExecutionContext methodExecutionContext, boolean saveCleaningProcessLog);

	Set<Lot> getRelatedLots(RealEstate realEstate);
	List<Evaluation> fetchValuations(Long assetId);
	
	boolean isIndependentOnRepayLoan(CollateralAsset asset);
	
	CollateralAsset fetchChildAssets(CollateralAsset asset);

	BigDecimal calculateReducedBaseValue(CollateralAsset asset);
	
	/**
	 * Like findCollateralsForAsset with the same third-party flag, but the name adds the
	 * collateral providers.
	 */
	List<Collateral> findCollateralsForAssetWithProviders(CollateralAsset asset, boolean includeTiedToThird); 


	boolean hasCollaterals(CollateralAsset asset);
	

	Set<ModelingAssetRelation> fetchModelingAssetRelations(CollateralAsset asset);
	
	void clearAvalEndorsementLists(Long assetId, MethodExecutionContext context);


	/**
	 * Only assets whose subtype code is in the given set are requested. Nothing in the signature
	 * defines how an empty set is handled.
	 */
	Set<CollateralAsset> getCollateralAssets(Partner partner, Set<String> allowedSubTypeCodes);

	boolean areHaircutsGreaterThanZero(CollateralAsset asset);

	CollateralAsset findCollateralAssetWithCollateralsAndDocuments(Long collateralAssetId);
	
	Boolean availableForBorrowDocuments(Long colAssetId);
	
	/**
	 * Guarantee and financial guarantee assets are looked up the same way, by partner and a set of
	 * asset types.
	 */
	Set<GuaranteeAsset> getGuaranteeAssets(Partner partner, Set<String> assetTypes);
	Set<FinancialGuaranteeAsset> getFinancialGuaranteeAssets(Partner partner, Set<String> assetTypes);
}
