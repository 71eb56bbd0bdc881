package cz.talberia.colmanapi.partnerrole.realestatepledger;

import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateShare;
import cz.talberia.colman.model.partner.RealEstatePledger;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Collection;
import java.util.Set;

import javax.ejb.Local;

/**
 * Interface of bean providing services related on real estate pledger.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface RealEstatePledgerManager {

	/**
	 * Prepares and saves RealEstatePlefger entity based on specified real estate share.
	 * Real estate share - real estate and functional unit relation is used.
	 * Pledgers for other real estate and functional unit combitation exists, they are used 
	 * (other real estate and functional units has the specified share, so it must be the same pledger).
	 * If no previous pledger for specified share, new pledger is created.
	 * 
	 * @param realEstateShare real estate share between real estate and functional unit
	 * @return saved RealEstatePledger
	 */
	public RealEstatePledger createPledger(RealEstateShare realEstateShare);
	/**
	 * Collection variant of createPledger(RealEstateShare). The declared return type does not
	 * promise an order, a size equal to the input, or one entry per share. Shares that resolve to
	 * the same pledger need not produce separate elements. Callers should look up results by share
	 * or pledger rather than pairing them with the input by position.
	 */
	public Collection<RealEstatePledger> createPledger(Collection<RealEstateShare> realEstateShares);
	
	/**
	 * Prepares and saves generated pledgers for specified functional unit based on funcitonal unit's real estate.
	 * Real estate share of the functional unit and its real estate is used.
	 * Generates specified pledger if not already know from the collection or other pledger/functional unit relations,
	 * sets owners and assets of the given pledger.
	 * Generated pledgers is added to pledgers collection. Newly added pledgers are saved!
	 * 
	 * Real estate pledger is person or company, that owns share of real estate of functional unit.
	 * 
	 * @param functionalUnit
	 * @param pledger 
	 */
	void setupPledger(FunctionalUnit functionalUnit, RealEstatePledger pledger);
	
	/**
	 * Saves the entity.
	 * Tries to identify pledger.
	 * If pledger is already existing with the same shares in other functional unit,
	 * pledger entity is reloaded and owners and assets added.
	 * 
	 * @param pledger
	 * @param ctx
	 */
	public <E extends AuditedEntity<?>> E save(E pledger, MethodExecutionContext ctx);
	
	/**
	 * Returns new real estate asset item, based on part of real estate.
	 * Asset item has not connected functional unit.
	 * 
	 * @param partOfRealEstateId
	 * @return
	 */
	public RealEstateAssetItem getRealEstateAssetItem(Long partOfRealEstateId);
	
	/**
	 * Returns real estate pledger with loaded owners and assets.
	 * 
	 * @param pledgerId
	 * @return
	 */
	public RealEstatePledger loadPledgerWithPartners(Long pledgerId);
	
	/**
	 * Returns true, if same partner exists in different pledger, which also has 
	 * specified realEstateAssetItem
	 *  
	 * @param pledger
	 * @param realEstateAssetItem
	 * @return
	 */
	public boolean checkPartnerInExistingPledgers(RealEstatePledger pledger, RealEstateAssetItem realEstateAssetItem);
	
	/**
	 * Tries to identify the pledger.
	 * 
	 * @param pledger
	 * @return true if the pledger was identified
	 */
	public boolean identifyPledger(RealEstatePledger pledger);
	
	/**
	 * Tries to identify the pledger without using its real estate share.
	 * 
	 * @param pledger
	 * @return true if the pledger was identified
	 */
	public boolean identifyPledgerWithoutShare(RealEstatePledger pledger);
	
	/**
	 * Tries to identify pledgers of the functional unit.
	 * 
	 * @param functionalUnit
	 */
	public void identifyPledgers(FunctionalUnit functionalUnit);
	
	/**
	 * Sets the pledger of the real estate asset item.
	 * 
	 * @param realEstateAssetItem
	 */
	public void setPledger(RealEstateAssetItem realEstateAssetItem);
	
	/**
	 * Tries to identify the pledger without saving it.
	 * 
	 * @param pledger
	 * @return true if the pledger was identified
	 */
	public boolean identifyPledgerWithoutSave(RealEstatePledger pledger);
	
	/**
	 * Returns true, if the real estate asset item is connected to ELNNV.
	 * 
	 * @param realEstateAssetItem
	 * @return
	 */
	public boolean isConnectedToELNNV(RealEstateAssetItem realEstateAssetItem);
	
	/**
	 * Creates pledgers for the property certificate after refresh from the cadastre.
	 * 
	 * @param propertyCertificate
	 * @param realEstateShares
	 */
	public void createPledgersAfterRefreshFromCadastre(PropertyCertificate propertyCertificate, Set<RealEstateShare> realEstateShares);
	
	/**
	 * Returns real estate shares of the property certificate that are candidates for pledgers.
	 * 
	 * @param propertyCertificate
	 * @return
	 */
	public Set<RealEstateShare> getPledgerCandidates(PropertyCertificate propertyCertificate);

}
