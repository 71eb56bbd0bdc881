package cz.talberia.colmanapi.valuation.realestatevaluation;

import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.valuation.Evaluation;
import cz.talberia.colman.model.valuation.NotMachingItem;
import cz.talberia.colman.model.valuation.realestatevaluation.EvaluationRequest;
import cz.talberia.colman.model.valuation.realestatevaluation.RealEstateEvaluation;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

/**
 * Local EJB contract; the annotation names the cscollateral-ejb module to look it up in.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface EvaluationRequestManager {

  /**
   * 
   * @param functionalUnit
   * @param context
   * @param createEvalRequest
   * @return
   */
  public EvaluationRequest findOrCreateEvaluation(FunctionalUnit functionalUnit, MethodExecutionContext context, Boolean createEvalRequest);


  /**
   * 
   * @param evaluationRequestId
   * @return
   */
  public EvaluationRequest findEvaluationRequest(Long evaluationRequestId);

  /**
   * 
   * @param assetId
   * @return
   */
  public FunctionalUnit findFunctionalUnitWithAssetId(String assetId);

  /**
   * 
   * @param evaluationRequest
   * @param customerName
   * @param internalNote
   * @param context
   */
  public void updateEvaluationRequest(EvaluationRequest evaluationRequest, String customerName, String internalNote, String evaluationType, MethodExecutionContext context);

  /**
   * 
   * @param evaluationRequest
   * @param context
   * @param userId
   * @return
   */
  public boolean pushEvaluationStateEvaluationReady(EvaluationRequest evaluationRequest, MethodExecutionContext context, Long userId,
      FunctionalUnit functionalUnit);

  /**
   * 
   * @param evaluationRequest
   * @param matchingFU
   * @param context
   * @param userId
   * @return
   */
  public boolean pushEvaluationStateEvaluationReady(EvaluationRequest evaluationRequest, boolean matchingFU, MethodExecutionContext context,
      Long userId, FunctionalUnit functionalUnit);

  /**
   * 
   * @param evaluationRequest
   * @param context
   * @return
   */
  public boolean pushEvaluationStateWaitingForEvaluation(EvaluationRequest evaluationRequest, MethodExecutionContext context);

  /**
   * 
   * @param evaluationRequest
   * @param context
   */
  public void pushEvaluationStateWaitingForSupervision(EvaluationRequest evaluationRequest, MethodExecutionContext context);

  /**
   * 
   * @param assetId
   * @param userId
   * @param context
   */
  public void pushEvaluationStateRemove(String assetId, Long userId, MethodExecutionContext context);

  /**
   * 
   * @param assetId
   * @param userId
   * @param context
   */
  public void pushEvaluationStateSkip(String assetId, Long userId, MethodExecutionContext context);

  /**
   * 
   * @param evaluationRequest
   * @param context
   */
  public void pushEvaluationStateCancel(EvaluationRequest evaluationRequest, MethodExecutionContext context);

  /**
   * 
   * @param evaluationRequest
   * @param resultValuation
   * @param context
   */
  public void pushEvaluationStateEvaluationRecived(EvaluationRequest evaluationRequest, boolean resultValuation, MethodExecutionContext context);

  /**
   * 
   * @param evaluationRequest
   * @param context
   */
  public void cleanEvaluationRequest(EvaluationRequest evaluationRequest, MethodExecutionContext context);

  /**
   * 
   * @param assetId
   * @return
   */
  public FunctionalUnit getFunctionUnitByAssetId(String assetId);

  /**
   * 
   * @param requestId
   * @return
   */
  public EvaluationRequest getRequestById(Long requestId);

  /**
   * Check if in the attached EvaluationRequest the technical key of assigned FU is still corresponding to the system FU
   */
  public boolean matchingFunctionalUnits(EvaluationRequest evaluationRequest, Boolean alsoFUIsNotNull);

  /**
   * 
   * @param evaluationRequestFU
   * @param systemREFU
   * @return
   */
  public List<NotMachingItem> getConflictedAssetItems(FunctionalUnit evaluationRequestFU, FunctionalUnit systemREFU);

  /**
   * 
   * @param evaluationRequest
   * @return
   */
  public List<NotMachingItem> getConflictedAssetItems(EvaluationRequest evaluationRequest);

  /**
   * 
   * @param evaluationRequest
   * @param notMatchingItem
   */
  public void acceptValuationMerge(EvaluationRequest evaluationRequest, List<NotMachingItem> notMatchingItem);

  /**
   * 
   * @param evaluationRequest
   * @param notMatchingItem
   * @param context
   * @param createNewlyCreatedEntities
   */
  public void acceptValuationMerge(EvaluationRequest evaluationRequest, List<NotMachingItem> notMatchingItem, MethodExecutionContext context,
      Boolean createNewlyCreatedEntities);

  /**
   * 
   * @param evaluationRequest
   * @param notMatchingItem
   * @param createNewlyCreatedEntities
   */
  public void autoAcceptValuationMerge(EvaluationRequest evaluationRequest, List<NotMachingItem> notMatchingItem, MethodExecutionContext context,
      Boolean createNewlyCreatedEntities);

  /**
   * 
   * @param evaluationRequest
   * @param notMatchingItem
   */
  public void autoAcceptValuationMerge(EvaluationRequest evaluationRequest, List<NotMachingItem> notMatchingItem);

  /**
   * Unlike the other accept methods, this one takes no request or context, so it cannot act on a
   * particular request passed in.
   */
  public void acceptValuationCancel();

  /**
   * 
   * @param evaluationRequest
   */
  public void acceptValuationSupervision(EvaluationRequest evaluationRequest);

  /**
   * 
   * @param functionalUnit
   * @return
   */
  public Set<String> getTechnikalKeys(FunctionalUnit functionalUnit);

  /**
   * Produces map of technical keys to family houses of given functionalUnits
   */
  public Map<Long, Set<String>> getTechnikalKeysPerPC(FunctionalUnit functionalUnit);

  /**
   * 
   * @param functionalUnitId
   * @return
   */
  public FunctionalUnit findEager(Long functionalUnitId);

  /**
   * 
   * @param assetId
   * @param price
   * @param note
   * @param isCalledFromProces
   * @return
   */
  public List<RealEstateEvaluation> getRealEstateEvaluation(String assetId, BigDecimal price, String note, boolean isCalledFromProces);

  /**
   * 
   * @param evaluationId
   * @param send - Notifications
   */
  public void unlinkREValuation(Evaluation evaluationId, Boolean send, MethodExecutionContext context);

  /**
   * 
   * @param revaluation
   * @return
   */
  public RealEstateEvaluation findEager(RealEstateEvaluation revaluation);

  /**
   * 
   * @param fuId
   * @return
   */
  public boolean hasEvaluationRequestOnItsFU(Long fuId);

  /**
   * Links starting from an existing evaluation. The overload below links by revaluation id and FU
   * system id, plus the FU database id.
   */
  public void linkREValuation(Evaluation evaluation);

  public void linkREValuation(String revaluationId, String functionalUnitSystemId, Long functionalUnitId);

  /**
   * Works from the functional unit alone, so it can be checked before either linkREValuation
   * overload is called.
   */
  public boolean isLinkRevValuationAvailable(FunctionalUnit functionalUnit);
}
