/*
 * Local EJB contract in the cscollateral-ejb module that returns a real estate share either by its
 * own id or by the id of a pledger.
 */
package cz.talberia.colmanapi.realestateshare;

import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateShare;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface RealEstateShareManager {

    RealEstateShare getRealEstateShare(Long realEstateShareId);

    RealEstateShare getRealEstateShareFromPledger(Long pledgerId);
}
