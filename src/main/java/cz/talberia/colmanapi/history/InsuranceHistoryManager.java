package cz.talberia.colmanapi.history;

import cz.talberia.colman.model.CollateralAssetHistoryItem;
import cz.talberia.colman.model.insurance.Insurance;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Insurance history uses the same CollateralAssetHistoryItem.TransitionsForHistory type as the
 * asset and collateral managers, so a new transition value applies to all three.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface InsuranceHistoryManager {

  /**
   * Creates history record for insurance
   *
   * @param insurance Insurance
   * @param transitionType Transition type
   * @param approvalNoteText Approval note
   * @param executionContext Execution context
   */
  void createInsuranceHistory(Insurance insurance, CollateralAssetHistoryItem.TransitionsForHistory transitionType, String approvalNoteText, MethodExecutionContext executionContext);
}
