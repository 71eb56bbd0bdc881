/*
 * Mutable settings holder for a model view: a legal or modelled view mode, a loan-filtering flag,
 * and sets of loans, partners and shared-item connected loan Long values.
 */
package cz.talberia.colmanapi.modeling.dto;

import com.google.common.collect.Sets;

import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.partner.Partner;

import java.util.Set;

public class DisplayViewOptions {

    public enum ViewOption {
        LEGAL, MODELLED
    }

    /**
     * Defaults to MODELLED, so the no-argument constructor yields the modelled view.
     */
    private ViewOption viewOption = ViewOption.MODELLED;

    /**
     * Boxed flag starting at FALSE; the setter accepts null, so callers that unbox it must allow
     * for that.
     */
    private Boolean filterLoans = Boolean.FALSE;

    /**
     * Each set starts empty, so getters return null only after a setter stored null; getters
     * return the stored set itself, so a caller's changes alter this object.
     */
    private Set<BasicLoan> loansToShow = Sets.newHashSet();

    private Set<Partner> partnersToShow = Sets.newHashSet();

    private Set<Long> sharedItemConnectedLoans = Sets.newHashSet();

    public DisplayViewOptions() {
    }

    /**
     * Sets only the view mode; the flag stays FALSE and the three sets stay empty.
     */
    public DisplayViewOptions(ViewOption viewOption) {
        this.viewOption = viewOption;
    }

    public ViewOption getViewOption() {
        return viewOption;
    }

    public void setViewOption(ViewOption viewOption) {
        this.viewOption = viewOption;
    }

    public Set<BasicLoan> getLoansToShow() {
        return loansToShow;
    }

    public void setLoansToShow(Set<BasicLoan> loansToShow) {
        this.loansToShow = loansToShow;
    }

    public Set<Partner> getPartnersToShow() {
        return partnersToShow;
    }

    public void setPartnersToShow(Set<Partner> partnersToShow) {
        this.partnersToShow = partnersToShow;
    }

    public Boolean getFilterLoans() {
        return filterLoans;
    }

    public void setFilterLoans(Boolean filterLoans) {
        this.filterLoans = filterLoans;
    }

    public Set<Long> getSharedItemConnectedLoans() {
        return sharedItemConnectedLoans;
    }

    public void setSharedItemConnectedLoans(Set<Long> sharedItemConnectedLoans) {
        this.sharedItemConnectedLoans = sharedItemConnectedLoans;
    }
}
