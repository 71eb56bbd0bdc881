package cz.talberia.colmanapi.propertycertificate;

import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateShare;
import cz.talberia.colman.model.partner.RealEstatePledger;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

/**
 * Interface of bean providing services related to the Include RealEstateItem from PropertyCertificate page.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface IncludeRealEstateItemFromPCManager {

	/**
	 * Saves the PropertyCertificate and its real estate and real estate assets items.
	 * If pledger is already existing with the same shares in other functional unit,
	 * that contains specified real estate, pledger is used instead of generated pledger.
	 * 
	 * @param propertyCertificate
	 * @param ctx
	 */
	public void saveAction(PropertyCertificate propertyCertificate, MethodExecutionContext ctx);

	/**
	 * Refresh counterpart of saveAction, working on several certificates at once. Real estate
	 * shares are grouped per certificate in a map, and pledgers are passed as a map from Long keys
	 * to String values.
	 */
	public void saveAfterRefreshFUFromCadastre(
			Set<PropertyCertificate> savedPropertyCertificates,
			Map<PropertyCertificate, Set<RealEstateShare>> realEstateShares,
			Set<RealEstateAssetItem> publicEncumbrances,
			Map<Long, String> pledgers,
			MethodExecutionContext ctx);
	
	/**
	 * Takes no arguments and returns nothing, so whatever it acts on has to be held by the
	 * implementing bean.
	 */
	public void cancelAction();
	
	/**
	 * Like cancelAction, any data it uses must come from the implementing bean, since nothing is
	 * passed in or returned.
	 */
	public void showPdfAction();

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
	public void setupPledger(FunctionalUnit functionalUnit, RealEstatePledger pledger);
	
}
