package cz.talberia.colmanapi.functionalunit;

import cz.talberia.colman.model.collateralsandassets.CollateralAssetItem;
import cz.talberia.colman.model.collateralsandassets.realestate.CadastreSynchronization;
import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnitSharedItemsImp;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.partner.CollateralProvider;
import cz.talberia.colman.model.partner.RealEstatePledger;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.validation.ValidationException;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

/**
 * Manager for managing functional unit layer. Functional unit (FU) is a group of collateral assets that are
 * cross-collateralized in a common loan engagement. FU locates the assets in the bank's processes.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface FunctionalUnitManager {
    /**
     * Two overloads: by the functional unit entity or by its id.
     */
    public Collection<CollateralAssetItem> getAssetItems(FunctionalUnit fu);

    public Collection<CollateralAssetItem> getAssetItems(Long functionalUnitId);

    /**
     * Technical keys of real estate items, taken either for a whole functional unit or for one
     * property certificate (next overload).
     */
    public Collection<String> getRealEstatesItemsTechnikalKeys(FunctionalUnit functionalUnit);

    public Collection<String> getRealEstatesItemsTechnikalKeys(PropertyCertificate pc);

    /**
     * Remove items and set user as manual. This is same as the UI action.
     *
     * @param functionalUnit
     */
    public void removeRealEstateItems(final FunctionalUnit functionalUnit);

    /**
     * Delete pledgers from a set
     */
    public void deleteRealEstatePledgers(Set<RealEstatePledger> pledgersToDelete);

    /**
     * Single-pledger form of removeRealEstatePledgers below; deleteRealEstatePledgers above is a
     * separate operation on a set.
     */
    void removeRealEstatePledger(RealEstatePledger pledger);

    public void removeRealEstatePledgers(final Set<RealEstatePledger> pledgers);

    /**
     * onlyOrphan is the only flag of this form; the overload below exposes updateInCadastreSynch,
     * recheckSharedFlag and ois separately.
     */
    public void removeRealEstateItem(final RealEstateAssetItem realEstateItem, boolean onlyOrphan);

    public void removeRealEstateItem(final RealEstateAssetItem realEstateItem, boolean updateInCadastreSynch, boolean recheckSharedFlag,
            boolean ois);

    /**
     * Works on a whole set, like deleteRealEstatePledgers and deleteCollateralProviders.
     */
    public void deleteRealEstateAssetItems(final Set<RealEstateAssetItem> realEstateItemsToDelete);

    /**
     * Takes no flags, unlike the other removeRealEstateItem forms.
     */
    public void removeRealEstateItemInNewTransaction(RealEstateAssetItem realEstateItem);

    /**
     * Returns functional unit related to the PC (via real estate asset).
     *
     * @param pcId
     * @return		FunctionalUnit
     */
    public FunctionalUnit getFunctionalUnitForPC(Long pcId);

    /**
     * Gets functional unit for collateral asset.
     *
     * @param collateralAssetId id of the Real Estate Asset
     * @return		FunctionalUnit for the given asset
     */
    public FunctionalUnit getFunctionalUnitForREAsset(Long collateralAssetId);

    /**
     * Both take the id of the functional unit whose cross collaterals are wanted; see
     * hasCrossCollateral for what a cross collateral is.
     */
    public Collection<FunctionalUnit> getCrossCollaterals(Long functionalUnitId);

    public Collection<FunctionalUnit> getAllCrossCollaterals(Long functionalUnitId);

    public List<RealEstatePledger> getPledgers(Long functionalUnitId);

    /**
     * Same as the overload above, with an added pledgerType argument.
     */
    public List<RealEstatePledger> getPledgers(Long functionalUnitId, final String pledgerType);

    public FunctionalUnit findFunctionalUnit(Long functionalUnitId);

    public FunctionalUnitSharedItemsImp loadFunctionalUnitSharedItemsImp(Long functionalUnitSharedItemsImpId);

    /**
     * From and To give the two directions of shared item impacts for the functional unit id.
     */
    public Set<FunctionalUnitSharedItemsImp> getFUImpactsFrom(final Long functionalUnitId);

    public Set<FunctionalUnitSharedItemsImp> getFUImpactsTo(final Long functionalUnitId);

    /**
     * Validation of collateral asset item duplicities in functional unit (fine in HW, but not valid in colman).
     * Search for duplicities of the given collateral asset item in related functional units.
     */
    public ValidationException functionalUnitDuplicityValidation(CollateralAssetItem cai, final MethodExecutionContext context);

    /**
     * Overloads of the documented duplicity validation, for a whole functional unit and for a
     * pledger; each returns its result as a ValidationException value.
     */
    public ValidationException functionalUnitDuplicityValidation(final FunctionalUnit functionalUnit, final MethodExecutionContext context);

    public ValidationException functionalUnitDuplicityValidation(RealEstatePledger ow, final MethodExecutionContext context);

    public RealEstatePledger fetchRealEstatePledger(final RealEstatePledger realEstatePledger);

    public List<RealEstatePledger> fetchRealEstatePledgerForREAI(final RealEstateAssetItem realEstateAssetItem);

    /**
     * Does an ordered comparison in DB or exact comparison in UI.
     */
    public boolean functionalUnitMatching(FunctionalUnit fuA, FunctionalUnit fuB, Boolean isCheckEvaluationsAndValidities);

    public Set<FunctionalUnit> functionalUnitDuplicityCheckList(final FunctionalUnit functionalUnit);

    /**
     * Check 2 REAIs have same pledgers
     *
     * @param reai
     * @param reai2
     * @return
     */
    public boolean hasSamePledgers(RealEstateAssetItem reai, RealEstateAssetItem reai2);

    public List<String> getCadastreTerritoriesForFU(Long functionalUnitId);

    /**
     * Returns a Set, so a repeated district appears once, whereas territories above come as a
     * List, which the type does not deduplicate.
     */
    public Set<String> getCadastreDistrictsForFU(Long functionalUnitId, boolean isDistrictCodeFull);

    public List<RealEstatePledger> fetchRealEstatePledgerWithPartnerForREAI(RealEstateAssetItem thisReai);

    public Collection<RealEstateAssetItem> getRealEstateAssetItemsByRealEstateId(Long realEstateId);

    public FunctionalUnit findFunctionalUnitForDuplicityCheck(Long functionalUnitId);

    public FunctionalUnit findFunctionalUnitWithPC(final Long functionalUnitId);

    /**
     * Cross collaterals are other FUs where the same PCs are used.
     *
     * @param reai
     * @see getCrossCollaterals()
     */
    public boolean hasCrossCollateral(RealEstateAssetItem reai);

    public FunctionalUnit findFunctionalUnitWithPledgers(FunctionalUnit fu);

    /**
     * updateInCadastreSynch matches the flag of the same name on removeRealEstateItem.
     */
    public void removeCollateralProvider(CollateralProvider cp, boolean updateInCadastreSynch);

    public void deleteCollateralProviders(Set<CollateralProvider> cpsToDelete);

    /**
     * @param functionalUnit                Functional unit for which the CS proposal is to be created
     * @param pledgeRegistryEntryNumbers    list of the pledge registry entry numbers
     * @return Map<String, String>  Key is pledgeRegistryEntryNumber, and the value is the current cadastre ID for the PC the pledge refers to.
     */
    public Map<String, String> getPledgeRegistryEntryNumbers(FunctionalUnit functionalUnit, List<String> pledgeRegistryEntryNumbers);

    /**
     * Create new CadastreSynchronization and call the background task to fill it.
     *
     * @param functionalUnit
     * @param sharedAccountNumbers
     * @return
     */
    public CadastreSynchronization callGetREByRegistrarEntryNumberWithExclusions(FunctionalUnit functionalUnit,
            Set<String> sharedAccountNumbers);

    /**
     * Same as the exclusion variant above, but takes pledge registry entry numbers without suffix
     * instead of shared account numbers.
     */
    public CadastreSynchronization callGetREByRegistrarEntryNumber(FunctionalUnit functionalUnit, Set<String> pledgeRegistryEntryNumbersWithoutSuffix);

    /** Not all REAIs need to be sent. eg. reais having in same PC and possibly changed by this synch too - there is NORelationWithRE */
    public Set<RealEstateAssetItem> getRealEstateAssetItems(FunctionalUnit functionalUnit);

    /**
     * @param functionalUnit
     * @param reais
     * @return Map<PropertyCertificate,Set<REAI>>
     */
    public Map<PropertyCertificate, Set<RealEstateAssetItem>> filterRealEstateAssetItemsByExistingRealEstates(FunctionalUnit functionalUnit,
            Set<RealEstateAssetItem> reais);

    /**
     * Real estates of the functional unit as a Set; the REAI counterpart above may leave some
     * items out, as its comment states.
     */
    public Set<RealEstate> getRealEstates(FunctionalUnit functionalUnit);

    /**
     * Set attribute isUsed=true for the last CadastreSynchronization for FunctionalUnit of the given REAI.
     * <p>
     * Is only set for AbstractCadastreSynchronization.PROCESSED or AbstractCadastreSynchronization.SENT404CS
     *
     * @param cadastreSynchronization
     * @param context
     */
    public void setCadastreSynchronizationAsUsed(CadastreSynchronization cadastreSynchronization, final MethodExecutionContext context);

}
