/*
 * Local EJB contract for real-estate descriptions, with one call for a RealEstate and one for a
 * RealEstateAssetItem. Neither returns a value, unlike the String-returning
 * calculateRealEstateDescription in the other managers.
 */
package cz.talberia.colmanapi.description;

import cz.talberia.colman.model.collateralsandassets.realestate.RealEstate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface RealEstateDescriptionManager {

    void calculateDescription(RealEstate re);

    void calculateREAIDescription(RealEstateAssetItem rea);
}
