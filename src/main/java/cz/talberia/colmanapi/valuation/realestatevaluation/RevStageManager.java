package cz.talberia.colmanapi.valuation.realestatevaluation;

import cz.talberia.colman.model.valuation.realestatevaluation.RevStage;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Business methods for real estate revaluation stage.
 * 
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface RevStageManager {

  /**
   * Get re-valuation stage for given asset
   * 
   * @param assetId
   * @return the stage, null if not found
   */
  public RevStage getInProgress(String assetId);
  
  /**
   * Search two ways. Get re-valuation stage for given asset and stageIdentifier and type. 
   * Or if a stageIdentifier provided, then it uses stageIdentifier as a primary key.
   * 
   * @param assetId
   * @param stageIdentifier
   * @param type
   * @return the stage, null if not found
   */
  RevStage get(String assetId, Long stageIdentifier, String type, Long colmanId);

  /**
   * Creates re-valuation stage for given asset
   * 
   * @param assetId
   * @param type
   * @param status
   * 
   * @return the stage
   */
  public RevStage createRevStage(String assetId, Long stageIdentifier, String type, Long colmanId, String status, MethodExecutionContext context);

  /**
   * Finishes given re-valuation stage
   * 
   * @param stage
   * @param context
   */
  public void finish(RevStage stage, MethodExecutionContext context);

  /**
   * Creates re-valuation stage for given asset in new transaction
   * 
   * @param assetId
   * @param type
   * 
   * @return the stage
   */
  RevStage createRevStageInNewTransaction(String assetId, Long stageIdentifier, String type, Long colmanId, String status, MethodExecutionContext context);

  /**
   * Finishes given re-valuation stage in new transaction
   * 
   * @param stage
   * @param context
   */
  public void finishInNewTransaction(RevStage stage, MethodExecutionContext context);

}
