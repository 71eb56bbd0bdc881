package cz.talberia.colmanapi.link;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.LoanCollateralLink;
import cz.talberia.colman.model.loan.BasicLoan;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

/**
 * Links can be reached from either side, by collateral or by loan. findConnection returns the
 * single link for one loan and collateral pair rather than a list.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface LoanCollateralLinkManager {

  /**
   * Saves the given entity using merge method if it is detached or persist method if the entity is transient.
   *
   * @param link    the loan collateral link
   * @param context context with additional info about the request
   * @return the merged entity if it was persisted (DB id)
   */
  LoanCollateralLink save(LoanCollateralLink link, MethodExecutionContext context);

  void deleteLoanCollateralLink(LoanCollateralLink loanCollateralLink, MethodExecutionContext context);

  List<LoanCollateralLink> findAllLoanCollateralLinkForCollateral(final Collateral collateral);

  List<LoanCollateralLink> findAllLoanCollateralLinkForLoan(final BasicLoan loan);

  /**
   * Find loan collateral link for loan and collateral.
   * @param loan loan
   * @param collateral collateral
   * @return loan collateral link
   */
  LoanCollateralLink findConnection(BasicLoan loan, Collateral collateral);

  BasicLoan findBasicLoan(Long id);

  Collateral findCollateral(Long id);

  List<LoanCollateralLink> findAllLoanCollateralLinkEagerForCollateral(final Collateral collateral);

  List<LoanCollateralLink> findAllLoanCollateralLinkWithLoanForCollateral(final Collateral collateral);

  /**
   * This overload narrows the collateral lookup by a list of approval codes. The one-argument form
   * above takes no such filter.
   */
  List<LoanCollateralLink> findAllLoanCollateralLinkForCollateral(final Collateral collateral, final List<String> approvalCodes);
}
