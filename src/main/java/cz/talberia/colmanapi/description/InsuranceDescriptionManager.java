/*
 * Local EJB contract with one method that computes an insurance description and returns nothing to
 * the caller.
 */
package cz.talberia.colmanapi.description;

import cz.talberia.colman.model.insurance.Insurance;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface InsuranceDescriptionManager {
    void calculateDescription(Insurance ins);
}
