package cz.talberia.colmanapi.assetitem;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.CollateralAssetItem;
import cz.talberia.colman.model.collateralsandassets.realestate.Building;
import cz.talberia.colman.model.collateralsandassets.realestate.BuildingREAI;
import cz.talberia.colman.model.collateralsandassets.realestate.Lot;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateBuildingNumberREAI;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateRelationshipREAI;
import cz.talberia.colman.model.collateralsandassets.security.Bonds;
import cz.talberia.colman.model.collateralsandassets.security.SecurityAssetItem;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnRealEstateAdditionalDescContainer;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnRealEstatePledgeContainer;
import cz.talberia.colman.model.documents.printoutrelatedentites.PrnRealEstatePledgeShareContainer;
import cz.talberia.colman.model.partner.RealEstatePledger;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;
import java.util.Set;

import javax.ejb.Local;

/**
 * Local EJB business view looked up in the cscollateral-ejb module. Local calls pass arguments by
 * reference, so any entity handed in, such as the asset item given to disconnectRealEstateItem, is
 * the caller's own instance. Methods that return a Set collapse elements that are equal to each
 * other, while List results keep both order and duplicates. This applies to the relationship,
 * building, lot and automatic-erasure lookups. Some lookups take a Long id and others take an
 * entity, so choose the variant that matches what the caller already holds. isPartOfBuilding takes
 * a building id, a real estate id and a pledger cluId. It returns a boxed Boolean, so a caller
 * that unboxes it to boolean needs a non-null value. Both removal methods take the caller's
 * MethodExecutionContext, which travels with the item being removed.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralAssetItemManager {

    /**
     * Returns a realEsstate entity with the passed Id
     *
     * @param realEstateId
     * @return
     */
    public RealEstate getRealEstateByRealEstateID(String realEstateId);

    /**
     * 'Disconnects' a real estate. Saves it with setting all of related asset
     * item ids to null.
     *
     * @param realEstateAssetItem
     */
    public void disconnectRealEstateItem(RealEstateAssetItem realEstateAssetItem);

    /**
     * Returns the related collterals
     *
     * @param asset
     * @return
     */
    public List<CollateralAssetItem> findCollateralsAssetItemsForCollateralAsset(CollateralAsset asset);

    /**
     * Loads a REAsset with related pledgers and pledgeshares with mandatory
     * fields only not only Id.
     *
     * @param realEstateAssetId
     * @return
     */
    public RealEstateAssetItem getPopulatedREAsset(Long realEstateAssetId);

    /**
     * Returns the pledgers of the real estate asset item with the passed id.
     *
     * @param realEstateAssetItemId
     * @return
     */
    public List<RealEstatePledger> getPledgers(Long realEstateAssetItemId);

    /**
     * Calculates values for securityAssetItem
     *
     * @param securityAssetItem
     * @return
     */
    public String calculateSecurityAssetItemValues(SecurityAssetItem securityAssetItem);

    /**
     * Full refresh of the received Bonds entity.
     *
     * @param bonds
     * @return
     */
    public Bonds refreshBonds(Bonds bonds);

    /**
     * Returns all of the related RealEstateBuildingNumberREAI with the passed
     * buildingREAI.
     *
     * @param buildingREAI
     * @return
     */
    public List<RealEstateBuildingNumberREAI> fetchBuildingNumberREAIs(BuildingREAI buildingREAI);

    /**
     * Returns all of the related RealEstateRelationshipREAI with the passed
     * realEstateAssetItemId
     *
     * @param realEstateAssetItemId
     * @return
     */
    public Set<RealEstateRelationshipREAI> fetchRealEstateRelationshipREAIFroms(Long realEstateAssetItemId);

    /**
     * Returns the real estate asset item of the passed real estate.
     *
     * @param realEstate
     * @return
     */
    public RealEstateAssetItem getREAIOfRealEstate(RealEstate realEstate);

    /**
     * Returns the organization cluIds of the pldegers to given realestate item
     *
     * @param realEstateAssetItemId
     * @return
     */
    public List<String> getOrganizationCluidsForPledgers(Long realEstateAssetItemId);

    /**
     * Returns true if the real estate A is part of real estate B
     *
     * @param buildingId
     * @param realEstateId
     * @param pledgerCluId
     * @return
     */
    public Boolean isPartOfBuilding(Long buildingId, Long realEstateId, String pledgerCluId);

    /**
     * Returns the propert certificate belonging to the passed real estate item.
     *
     * @param realEstateAssetItem
     * @return
     */
    public PropertyCertificate fetchPropertyCertificate(RealEstateAssetItem realEstateAssetItem);

    /**
     * Returns the pledge shares for the given pledger.
     *
     * @param realEstatePledger
     * @return
     */
    List<PrnRealEstatePledgeShareContainer> getPrnRealEstatePledgeShareContainersForPledger(RealEstatePledger realEstatePledger);

    /**
     * Returns the pledgers for the given realEstateAssetItem
     *
     * @param realEstateAssetItem
     * @return
     */
    List<RealEstatePledger> getRealEstatePledgers(RealEstateAssetItem realEstateAssetItem);

    /**
     * Returns the pledgeshares for the given pledgecontainer
     *
     * @param prnRealEstatePledgeContainer
     * @return
     */
    List<PrnRealEstatePledgeShareContainer> getPrnRealEstatePledgeShareContainersForPledgeContainer(PrnRealEstatePledgeContainer prnRealEstatePledgeContainer);

    /**
     * Returns all the previous pledge shares for the given realEstatePledger
     * and prnRealEstatePledgeContainer
     *
     * @param realEstatePledger
     * @param prnRealEstatePledgeContainer
     * @return
     */
    List<PrnRealEstatePledgeShareContainer> getPrnRealEstatePledgeShareContainersForPledgerAndContainer(RealEstatePledger realEstatePledger, PrnRealEstatePledgeContainer prnRealEstatePledgeContainer);

    /**
     * Returns the pledgers who have a pledgeshare for the given
     * realEstateAssetItem
     *
     * @param realEstateAssetItem
     * @return
     */
    List<RealEstatePledger> getRealEstatePledgersWithPledgeShare(RealEstateAssetItem realEstateAssetItem);

    /**
     * Returns with the pledgeshare container belonging to the passed merged
     * entity.
     *
     * @param prnRealEstatePledgeShareContainer
     * @return
     */
    PrnRealEstatePledgeShareContainer fetchPrnRealEstatePledgeShareContainer(PrnRealEstatePledgeShareContainer prnRealEstatePledgeShareContainer);

    /**
     * Returns prnRealEstateAdditionalDescContainer for the given
     * RealEstatePledgeContainer
     *
     * @param prnRealEstatePledgeContainer
     * @return
     */
    public List<PrnRealEstateAdditionalDescContainer> getPrnRealEstateAdditionalDescContainers(PrnRealEstatePledgeContainer prnRealEstatePledgeContainer);

    /**
     * Returns the buildings related to the real estate asset item
     *
     * @param realEstateAsset
     * @return
     */
    public Set<Building> getRelatedBuildings(RealEstateAssetItem realEstateAsset);

    /**
     * Returns the lots related to the real estate asset item
     *
     * @param realEstateAsset
     * @return
     */
    public Set<Lot> getRelatedLots(RealEstateAssetItem realEstateAsset);

    /**
     * Removes all relationships between real estate asset item and it's related
     * realEstateRelationshipREAI, RealEstateBuildingREAI, RealEstateLotREAI and
     * RealEstateBuildingNumberREAI entities
     *
     * @param aRealEstateAssetItem
     * @param methodExecutionContext
     */
    void removeRealEstateAssetItemRelationships(RealEstateAssetItem aRealEstateAssetItem, MethodExecutionContext methodExecutionContext);

    /**
     * Removes a RealEstateAssetItem entity
     *
     * @param aRealEstateAssetItem
     * @param methodExecutionContext
     */
    void deleteREAI(RealEstateAssetItem aRealEstateAssetItem, MethodExecutionContext methodExecutionContext);

    /**
     * Get real estate asset items where the automatic erasure flag is set for a
     * partner with a given cluId This is done by searching the pledgers whose
     * organization has the given cluId with the automaticErasureOfItems = true.
     *
     * @param cluId
     * @return
     */
    Set<RealEstateAssetItem> getREAIsByAutomaticErasureOfItems(String cluId);
}
