/*
 * Local EJB contract with a single void method that computes the description of a RealEstateShare.
 */
package cz.talberia.colmanapi.description;

import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateShare;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface RealEstateShareDescriptionManager {

    void calculateDescription(RealEstateShare realEstateShare);
}
