/*
 * Local EJB contract for eligibility calculation. Two methods work on a whole collateral with a
 * fullRecalc switch, and one works on a single collateral asset with a guarantor partner and an
 * execution context.
 */
package cz.talberia.colmanapi.collateral;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.partner.Partner;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface EligibilityManager {

  void calculateEligibility(Collateral collateral, boolean fullRecalc);

  void calculateElgbGEligibleGuarantor(Collateral collateral, boolean fullRecalc);

  void calculateEligibleGuarantorValues(CollateralAsset ca, Partner guarantor, MethodExecutionContext context);

}
