/*
 * Holds one daughter-company loan together with a set of its collateral assets, and exposes them
 * as an Identifiable whose id is the loan's own id.
 */
package cz.talberia.colmanapi.batch.dto.ods;

import cz.talberia.colman.model.daughtercompanies.DCCollateralAsset;
import cz.talberia.colman.model.daughtercompanies.DCLoan;

import hu.appello.webdp.model.Identifiable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class DaughterCompaniesDTO implements Identifiable {

    private DCLoan dcLoan;
    /**
     * Starts as an empty HashSet, so a new DTO returns an empty set rather than null, and assets
     * equal by equals are kept once.
     */
    private Set<DCCollateralAsset> collateralAssets = new HashSet<>();

    public DaughterCompaniesDTO() {
    }

    public DCLoan getDcLoan() {
        return dcLoan;
    }

    public void setDcLoan(DCLoan dcLoan) {
        this.dcLoan = dcLoan;
    }

    public Set<DCCollateralAsset> getCollateralAssets() {
        return collateralAssets;
    }

    public void setCollateralAssets(Set<DCCollateralAsset> collateralAssets) {
        this.collateralAssets = collateralAssets;
    }

    @Override
    public Long getId() {
        // Needs dcLoan to be set first; with no loan this dereference throws NullPointerException.
        return this.dcLoan.getId();
    }

    public void setId(Serializable id) {

    }
}
