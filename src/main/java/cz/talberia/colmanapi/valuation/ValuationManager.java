package cz.talberia.colmanapi.valuation;

import com.google.common.base.Predicate;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.movable.MovableAsset;
import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.valuation.Evaluation;
import cz.talberia.colman.model.valuation.Reduction;
import cz.talberia.colman.model.valuation.realestatevaluation.RealEstateEvaluation;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ValuationManager {
  /**
   * Sorts newest first: later finished date, then later create time, then higher id. Evaluations
   * without a finished date sort after all dated ones.
   */
  public static final Comparator<Evaluation> WBS_542_ORDERING = new Comparator<Evaluation>() {
    @Override
    public int compare(final Evaluation e1, final Evaluation e2) {
      // Date.compareTo returns only -1, 0 or 1, so negating it is enough to reverse the order.
      int comp = -1 * compareDates(e1.getEvaluationFinishedDate(), e2.getEvaluationFinishedDate());
      if (comp != 0) {
        return comp;
      }

      comp = -1 * compareDates(e1.getCreateTime(), e2.getCreateTime());
      if (comp != 0) {
        return comp;
      }

      // Reached only when both dates tie, so both ids must be non-null here. Example: two entries
      // with the same dates and ids 7 and 9 sort as 9, then 7.
      return -1 * e1.getId().compareTo(e2.getId());
    }

    private int compareDates(final Date date1, final Date date2) {
      if (null == date1 && null == date2) {
        return 0;
      } else if (null != date1 && null != date2) {
        return date1.compareTo(date2);
      } else {
        // A missing date counts as older than any real date. After the caller negates it, entries
        // without that date fall to the end.
        return null == date1 ? -1 : 1;
      }
    }
  };

  /**
   * Exact reverse of WBS_542_ORDERING: oldest first, and entries with no finished date come first.
   */
  public static final Comparator<Evaluation> WBS_542_REVERSE_ORDERING = new Comparator<Evaluation>() {
    @Override
    public int compare(final Evaluation o1, final Evaluation o2) {
      return -1 * WBS_542_ORDERING.compare(o1, o2);
    }
  };

  /**
   * Non-H ACTIVE valuations
   */
  public static final Predicate<Evaluation> ACTIVE_NON_H_EVALUATION_PREDICATE = new Predicate<Evaluation>() {
    @Override
    public boolean apply(Evaluation evaluation) {
      // The type is matched ignoring case, but the state must be exactly "Active". A null type
      // counts as non-H, because equalsIgnoreCase(null) is false.
      return !"H".equalsIgnoreCase(evaluation.getEvaluationType()) && "Active".equals(evaluation.getState());
    }
  };

  /**
   * Non W1 ACTIVE valuations
   */
  public static final Predicate<Evaluation> ACTIVE_NON_W1_EVALUATION_PREDICATE = new Predicate<Evaluation>() {
    @Override
    public boolean apply(Evaluation evaluation) {
      return !"W1".equalsIgnoreCase(evaluation.getEvaluationType()) && "Active".equals(evaluation.getState());
    }
  };

  /**
   * Non W1 and non H ACTIVE valuations
   */
  public static final Predicate<Evaluation> ACTIVE_NON_H_NON_W1_EVALUATION_PREDICATE = new Predicate<Evaluation>() {
    @Override
    public boolean apply(Evaluation evaluation) {
      // The Active state is already checked by ACTIVE_NON_H_EVALUATION_PREDICATE. This only adds
      // the W1 exclusion.
      return ACTIVE_NON_H_EVALUATION_PREDICATE.apply(evaluation) && !"W1".equalsIgnoreCase(evaluation.getEvaluationType());
    }
  };

  /**
   * H valuations in any state
   */
  public static final Predicate<Evaluation> ACTIVE_H_EVALUATION = new Predicate<Evaluation>() {
    // The state is not checked, so H evaluations in any state match. Use
    // ACTIVE_H_ONLY_EVALUATION_PREDICATE when only Active ones should match.
    @Override
    public boolean apply(Evaluation evaluation) {
      return "H".equalsIgnoreCase(evaluation.getEvaluationType());
    }
  };

  /**
   * Non H and non T8 ACTIVE valuations
   */
  public static final Predicate<Evaluation> ACTIVE_NON_H_NON_T8_EVALUATION_PREDICATE = new Predicate<Evaluation>() {
    @Override
    public boolean apply(Evaluation evaluation) {
      return ACTIVE_NON_H_EVALUATION_PREDICATE.apply(evaluation) && !"T8".equalsIgnoreCase(evaluation.getEvaluationType());
    }
  };

  /**
   * Reuses the non-H predicate for its Active-state check. A T8 type can never also be H.
   */
  public static final Predicate<Evaluation> ACTIVE_T8_EVALUATION_PREDICATE = new Predicate<Evaluation>() {
    @Override
    public boolean apply(Evaluation evaluation) {
      return ACTIVE_NON_H_EVALUATION_PREDICATE.apply(evaluation) && "T8".equalsIgnoreCase(evaluation.getEvaluationType());
    }
  };

  /**
   * H ACTIVE only
   */
  public static final Predicate<Evaluation> ACTIVE_H_ONLY_EVALUATION_PREDICATE = new Predicate<Evaluation>() {
    @Override
    public boolean apply(Evaluation evaluation) {
      // Same type test as ACTIVE_H_EVALUATION, plus an exact, case-sensitive "Active" state check.
      return "H".equalsIgnoreCase(evaluation.getEvaluationType()) && "Active".equals(evaluation.getState());
    }
  };

  public Evaluation saveWithAssetItems(Evaluation evaluation, MethodExecutionContext context);


  public Evaluation saveValuation(Evaluation evaluation, MethodExecutionContext context);
  
  public void refreshAssetOnEvaluationRemove(Evaluation removedEvaluation, MethodExecutionContext context);

  public void refreshAssetOnEvaluationInsert(Evaluation evaluation,  MethodExecutionContext context);

  public void refreshAssetOnEvaluationInsert(Evaluation evaluation, Boolean cancelCashSettlement, MethodExecutionContext context);

  public Evaluation searchNewActiveEvaluationAfterDelete(CollateralAsset asset);

  /**
   * 
   * @param evaluationId
   */
  public boolean isActualValuation(Long evaluationId);

  /**
   * 
   * @param collId
   * @return
   */
  public List<Evaluation> getEvaluationList(Long collId);

  /**
   * Determines number of VALID (Active or on Hold) valuations
   * 
   * @param collAssetId
   * @return
   */
  public Integer getValidValuationsCount(Long collAssetId);


  /**
   * Counts evaluations of the given types on the asset
   * 
   * @param asset
   * @param evaluationTypesToCount
   * @param onlyValidValuations
   * @return
   */
  public Long getValidValuationsCount(CollateralAsset asset, Set<String> evaluationTypesToCount, boolean onlyValidValuations);

  /**
   * 
   * @param collAssetEval
   */
  public boolean validateMovableValidationRemoval(Evaluation collAssetEval);

  /**
   * 
   * @param evaluation
   */
  public boolean updateAssetOnEvaluationInsert(Evaluation evaluation, boolean isOnlyExpertValuation);

  /**
   * 
   * @param evaluationId
   * @return
   */
  public RealEstateEvaluation getRealEstateValuation(Long evaluationId);

  /**
   * 
   * @param movableEvaluation
   */
  public void doModelledPriceDifferenceMovableProcessing(Evaluation movableEvaluation, MethodExecutionContext context);

  /**
   * Retrieves FU assigned to the evaluation
   */
  public FunctionalUnit getREValuationFU(Long evaluationID);

  /**
   * Returns true if there exists valuation for asset with evaluation type != H (only in active state)
   * 
   * @param asset
   * @return
   */
  public boolean hasNonHValuations(CollateralAsset asset);

  Set<RealEstateEvaluation> getNextValidNonHValuations(final CollateralAsset asset, final Date date);

  /**
   * 
   * @param collateralAsset
   * @return
   */
  public Evaluation findIfActualValuationChanged(CollateralAsset collateralAsset);


  /**
   * Methode returns active valuation based on this rule ("H" type is preffered to other valuation types)<br>
   * If there exists HTypeEvaluation it will return latest one<br>
   * If there is no HTypeEvaluation latest active valuation (non H) will be returned 
   * 
   * @param collateralAsset
   * @return
   */
  public Evaluation findActualHTypeEvaluation(CollateralAsset collateralAsset);

  /**
   * 
   * @param evaluation
   * @return
   */
  public boolean findIfThisIsTheActualHTypeEvaluation(Evaluation evaluation);


  /**
   * 
   * @param collateralAsset
   * @param cancelCashSettlement when actual valuation changed and cancel cash settlements is true, cash settlement and all subsequent are canceled
   */
  public void logicOnActualValuationChange(CollateralAsset collateralAsset, boolean cancelCashSettlement);


  /**
   * 
   * @param collateralAsset
   * @param evaluation
   * @param cancelCashSettlement
   */
  public void logicOnActualHTypeValuationChange(CollateralAsset collateralAsset, Evaluation evaluation, boolean cancelCashSettlement);


  /**
   * Compares NewEvaluation.validFrom to old Actual.whenHappened
   * 
   * @param validFrom
   * @param collateralAssetId
   * @return
   */
  public boolean wouldBeNewEvaluationTheActual(Date validFrom, Long collateralAssetId);

  /**
   * Creates evaluation history for default change
   * 
   * @param evaluation
   * @param changes
   */
  public void createEvaluationHistory(Evaluation evaluation, String changes);

  /**
   * Creates evaluation history for default change
   * 
   * @param evaluation
   * @param collateralAsset
   * @param changes
   */
  public void createEvaluationHistory(Evaluation evaluation, CollateralAsset collateralAsset, String changes, boolean isAutomatic);

  /**
   * 
   * @param evaluation
   * @return
   */
  public Evaluation modifyEvaluator(Evaluation evaluation);
  
  /**
   * 
   * @param evaluation
   * @return
   */
  public Evaluation modifyEvaluator(Evaluation evaluation, boolean isProcessScenario);

  /**
   * 
   * @param collateral
   * @return
   */
  public Evaluation createW1Evaluation(Collateral collateral);

  /**
   * 
   * @param collateralAsset
   * @param price
   * @param note
   */
  public Reduction createReduction(CollateralAsset collateralAsset, BigDecimal price, String note);

  /**
   * 
   * @param collateralAssetId
   * @return
   */
  public Set<Reduction> fetchReductions(Long collateralAssetId);

  /**
   * 
   * @param collateralAsset
   * @param price
   * @param note
   * @return
   */
  public Reduction createAndSaveReduction(CollateralAsset collateralAsset, BigDecimal price, String note, MethodExecutionContext context);

  /**
   * 
   * @param evaluation
   * @return
   */
  public boolean isMonitoringType(Evaluation evaluation);

  /**
   * 
   * @param evaluation
   * @return
   */
  public CodeElement getMonitoringType(Evaluation evaluation);

  /**
   * Method for finding out evaluation with greatest (and youngest supplier) valid from date
   * 
   * @param collateralAsset
   * @param evaluation optional
   * @return
   */
  public Evaluation findNewActualValuation(CollateralAsset collateralAsset, Evaluation evaluation);


  public Evaluation createT8Evaluation(final MovableAsset movableAsset, final Date validFrom);

  
  public void calculateRotationOfValidators(CollateralAsset collateralAsset);
}
