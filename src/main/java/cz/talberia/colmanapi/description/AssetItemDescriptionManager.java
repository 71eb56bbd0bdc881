/*
 * Local EJB contract for describing asset items of four kinds; among its methods only
 * calculateRealEstateDescription hands the text back as a String.
 */
package cz.talberia.colmanapi.description;

import cz.talberia.colman.model.collateralsandassets.movable.MovableAssetItem;
import cz.talberia.colman.model.collateralsandassets.other.OtherAssetItem;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.collateralsandassets.security.SecurityAssetItem;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AssetItemDescriptionManager {

    /**
     * Java picks one of these four overloads from the argument's declared type, so an argument
     * whose static type is none of the four needs a cast to compile.
     */
    void calculateDescription(RealEstateAssetItem item);
    void calculateDescription(MovableAssetItem item);
    void calculateDescription(OtherAssetItem item);
    void calculateDescription(SecurityAssetItem item);

    void calculateTempDescription(RealEstateAssetItem item, String pledgeType);

    String calculateRealEstateDescription(RealEstateAssetItem reai);
}
