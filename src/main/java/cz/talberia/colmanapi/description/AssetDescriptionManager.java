/*
 * Local EJB contract returning description strings for a collateral asset or a set of property
 * certificates, plus a call that hands back an asset before it is described.
 */
package cz.talberia.colmanapi.description;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Set;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AssetDescriptionManager {

    String getPropertyCertificates(Set<PropertyCertificate> certificates);

    String calculateDescription(CollateralAsset asset, String locale);

    /**
     * The boolean chooses between the full text and a shorter one.
     */
    String calculateDescription(CollateralAsset asset, String locale, boolean fullDescription);

    CollateralAsset fetchAsset(CollateralAsset asset);
}
