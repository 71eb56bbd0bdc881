package cz.talberia.colmanapi.loan;

import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.LoanAgreementNumberHistory;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * The result of trackChange may be null, so callers must check it before storing or using the
 * history item.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface LoanAgreementNumberHistoryManager {

  /**
   * Tracks loan number change and returns prepared history item
   *
   * @param currentLoan loan number from this loan will be stored in prepared history item
   * @param newLoan     loan number of this loan will be stored in prepared history item
   * @param context     the context
   * @return prepared history instance, may be null
   */
  LoanAgreementNumberHistory trackChange(BasicLoan currentLoan, BasicLoan newLoan, MethodExecutionContext context);

}
