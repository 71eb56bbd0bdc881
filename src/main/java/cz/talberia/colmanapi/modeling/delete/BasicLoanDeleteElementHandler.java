/*
 * Binds the deletion contract to BasicLoan as a local EJB interface looked up in the
 * cscollateral-ejb module, adding no methods.
 */
package cz.talberia.colmanapi.modeling.delete;

import cz.talberia.colman.model.loan.BasicLoan;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface BasicLoanDeleteElementHandler extends AbstractDeleteElementHandler<BasicLoan> {

}
