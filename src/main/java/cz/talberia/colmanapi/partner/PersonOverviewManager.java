package cz.talberia.colmanapi.partner;

import cz.talberia.colman.model.partner.PersonOverview;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Person overview manager
 *
 *
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface PersonOverviewManager {

    /**
     * Import persons from DB to Owner and Guarantor (osoba a rucitel)
     */
    void importPersonOverview(PersonOverview personOverview);
}
