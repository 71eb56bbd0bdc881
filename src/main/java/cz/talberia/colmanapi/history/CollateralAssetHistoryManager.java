package cz.talberia.colmanapi.history;

import cz.talberia.colman.model.CollateralAssetHistoryItem;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * The transition type is the nested CollateralAssetHistoryItem.TransitionsForHistory, the same
 * type the collateral and insurance history managers accept, so one set of transitions covers all
 * three.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralAssetHistoryManager {

  /**
   * Creates history record for collateral asset
   *
   * @param collateralAsset   Collateral
   * @param transitionType    Transition type
   * @param approvalNoteText  Approval note
   * @param executionContext  Execution context
   */
  void createCollateralAssetHistory(CollateralAssetHistoryItem collateralAsset, CollateralAssetHistoryItem.TransitionsForHistory transitionType,
      String approvalNoteText, MethodExecutionContext executionContext);

}
