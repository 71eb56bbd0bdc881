package cz.talberia.colmanapi.history;

import cz.talberia.colman.model.CollateralAssetHistoryItem;
import cz.talberia.colman.model.collateralsandassets.Collateral;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * This takes a Collateral, not a history item, but still uses
 * CollateralAssetHistoryItem.TransitionsForHistory, so collateral and asset history share their
 * transition values.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralHistoryManager {

  /**
   * Creates history record for collateral
   *
   * @param collateral       Collateral
   * @param transitionType   Transition type
   * @param approvalNoteText Approval note
   * @param executionContext Execution context
   */
  void createCollateralHistory(Collateral collateral, CollateralAssetHistoryItem.TransitionsForHistory transitionType, String approvalNoteText, MethodExecutionContext executionContext);

}
