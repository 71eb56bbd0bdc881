package cz.talberia.colmanapi.watchdog;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import cz.talberia.colman.model.AbstractCollateral;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.watchdog.FunctionalUnitMatch;
import cz.talberia.colman.model.watchdog.WatchdogAbstractRealEstate;
import cz.talberia.colman.model.watchdog.WatchdogPartnerMatch;
import cz.talberia.colman.model.watchdog.WatchdogRealEstateMatchingGroup;
import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.Assert;
import hu.appello.webdp.util.CollectionUtils;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

/**
 * The flag constants and state constants are plain strings. Their values, not their Java names,
 * are what get compared.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface WatchdogBatchManager {

    // used if technical key has been processed
    public static final String TECHNICAL_KEY_GENERATED_PROC_FLAG = "TECHNICAL_KEY_GENERATED";

    // used if matching groups are generated for the watchdog message
    public static final String MATCHING_GROUPS_GENERATED_PROC_FLAG = "MATCHING_GROUPS_GENERATED";

    // used if matching group of watchdog message is processed (realestates and person are set as read and activated.
    // Also this flag can be used for matching groups with not only matching collaterals. We can set its persons and
    // mark them as processed.
    public static final String MATCHING_GROUP_PROCESSED_PROC_FLAG = "MATCHING_GROUP_PROCESSED";

    // used if watchdog message is processed. It can be performed only after MATCHING_GROUP_PROCESSED_PROC_FLAG
    // for all its matching groups
    public static final String EVENT_PROCESSED_PROC_FLAG = "EVENT_PROCESSED";

    // used if group is matched with all its real estates. If a generated group has less real estates then it must be
    // matched again with the procedures that generated it
    public static final String MATCHING_DONE_PROC_FLAG = "MATCHING_DONE";

    // used if descriptions for all matching group functional units are generated and this matching groups
    // can be set as MATCHING_DONE
    public static final String DESCRIPTION_GENERATED_PROC_FLAG = "DESCRIPTION_GENERATED";

    // state used instead of processed. Marks watchdog message as a message that its groups are generated.
    public static final String MATCHING_GROUP_GENERATED_EVENT_STATE = "MGGenerated";

    // state used instead of processed. Marks watchdog message as a processed. Every watchdog person that is relevant
    // to its groups is set as read and activated
    public static final String EVENT_PROCESSED_STATE = "eventProcessed";

    // state of every closed matching group
    public static final String MATCHING_GROUP_PROCESSED_STATE = "processed";

    // state of every matching group that was successfully matched with all its collaterals. That means that every
    // matching group that satisfy the procedures are in matched state.
    public static final String MATCHED_STATE = "matched";

    // state of functional unit matches that are not marked as part of group of all collaterals and all realestates are
    // matched with the procedures that generated it and the collateral do not satisfy the collaterals condition of its
    // procedures.
    public static final String EXEC_RES_INVALID = "Invalid";

    // part of name for system properties section
    public static final String WATCHDOG_SYS_PROP_SECTION = "Watchdog";

    public static final String WATCHDOG_PACKAGE_NAME = "cms_watchdog";


    void callStoredProcedure(String procedureName, int matchingTaskExecutionId);

    /**
     * Finds all watchdog matching groups that were generated and try to match all their real estates with all their
     * collaterals. If its matched regarding a procedure that has generated it, all its collaterals are set higher
     * (GT - genuine task) priority and all its watchdog real estates are marked as read and activated.
     *
     * @param limitCount the count of matching groups that us processed in one run
     * @return {@code CSBatchExecutionLogManager.BatchJobExitCode}
     */
    CSBatchExecutionLogManager.BatchJobExitCode processRealEstateMatchingGroup(int limitCount);

    /**
     * Finds all watchdog procedures that has all of its matching groups processed (all real estates for all procedures
     * are matched). All watchdog persons for all matching groups that are relevant to procedure are set as read and
     * activated. Sets the procedure as processed.
     *
     * @return {@code CSBatchExecutionLogManager.BatchJobExitCode}
     */
    CSBatchExecutionLogManager.BatchJobExitCode processNotificationMessages();

    /**
     * Used by batch RealEstateMatchingGroup. Number of collaterals on one matching group can be very high. So the
     * match procedure is separated from perfect match generation. The generation can be done by separated batch.
     *
     * @param watchdogMessageId
     * @throws Exception
     */
    void generateTechnicalKey(Long watchdogMessageId, MethodExecutionContext context) throws Exception;

    /**
     * Guava predicates. Types at 370 and 374 fit validationFunctions of
     * calculateSegmentForMatchingGroup, and 372 fits abstractValidationFunctions.
     */
    Predicate<WatchdogPartnerMatch> getWdPartnerMatchWithOneOrMoreMatchQltyPred();

    Predicate<FunctionalUnitMatch> getFunctionalUnitPerfectMatchPred();

    Predicate<Collateral> getApprovedCollateralPred();

    Predicate<AbstractCollateral> getApprovedAbstractCollateralPred();

    Predicate<Collateral> getNonTerminatedCollateralPred();

    /**
     * Collateral and AbstractCollateral checks come in separate lists because the predicates are
     * typed per class.
     */
    void calculateSegmentForMatchingGroup(WatchdogRealEstateMatchingGroup group,
                                          Set<FunctionalUnitMatch> functionalUnitMatches,
                                          List<Predicate<Collateral>> validationFunctions,
                                          List<Predicate<AbstractCollateral>> abstractValidationFunctions);

    /**
     * The flag is a boxed Boolean, so callers can pass null.
     */
    void setPartOfPerfectMatch(Set<FunctionalUnitMatch> fuMatches, Boolean modifyIsPartOfPerfectMatchFlag);

    boolean isPerfectMatch(Set<AbstractCollateral> collaterals,
                           Set<WatchdogAbstractRealEstate> realEstates,
                           BigDecimal areaTolerance,
                           BigDecimal landRegNumberInc,
                           BigDecimal landRegSubNumberRange,
                           BigDecimal buildingNumberInc);

    /**
     * Overload without validation predicates; the other overload narrows the grouping with the
     * given checks.
     */
    CollGroupByAgrNumberResult getCollateralGroupByAgreementNumber(Set<FunctionalUnitMatch> fuMatches);

    CollGroupByAgrNumberResult getCollateralGroupByAgreementNumber(Set<FunctionalUnitMatch> fuMatches,
                                                                   List<Predicate<AbstractCollateral>> validationFunctions);

    /**
     * Used only in manager method setFunctionUnitMatchResultForAllU6Collaterals. If the manager method is called after
     * adding of U7 collabdata only U7 collaterals are updated and it should also be performed for U6 collaterals
     * in one transaction (after changes of rights).
     *
     * @param fuMatches
     * @param resultToSet
     * @param actualResult
     * @param exceptedCollaterals
     */
    void setFunctionUnitMatchResultForAllU6Collaterals(Set<FunctionalUnitMatch> fuMatches,
                                                       FunctionalUnitMatch.Result resultToSet,
                                                       FunctionalUnitMatch.Result actualResult,
                                                       Set<AbstractCollateral> exceptedCollaterals);

    /**
     * Unlike the U6 variant, this one takes no actualResult to filter by.
     */
    void setFunctionUnitMatchResultForAllU7Collaterals(Set<FunctionalUnitMatch> fuMatches,
                                                       FunctionalUnitMatch.Result resultToSet,
                                                       Set<AbstractCollateral> exceptedCollaterals);

    /**
     * The Desc variant also takes an attribute name. Both return Czech display text for a code
     * value.
     */
    String getDescDisplayNameCZ(String entityCode,
                                String attributeName,
                                String value);

    String getDisplayNameCZ(String entityCode,
                            String value);

    /**
     * Only NONE counts as no match; ONE and MORE both make hasMatch true.
     */
    public static enum EnumMatchQuality {
        NONE, ONE, MORE;

        public boolean hasNoMatch() {
            return equals(NONE);
        }

        public boolean hasMatch() {
            return !hasNoMatch();
        }
    }

    /**
     * These nested enums repeat the top-level enums of the same package but are distinct types.
     * Inside this interface the simple name means the nested one, so convert between them by name.
     */
    public static enum EnumAllowedMatchType {

        SUBSET,
        EXACT,
        INTERSECTION
    }

    public static enum EnumClientCategory {

        CORPORATE,
        MSE,
        RETAIL,
        UNKNOWN;

        /**
         * Same ordering as the top-level comparator. valueOf here resolves against the nested
         * enum.
         */
        public static class U6ClientSegmentComparator implements Comparator<String> {

            private static final List<EnumClientCategory> CATEGORY_ORDER
                    = Arrays.asList(CORPORATE, MSE, RETAIL);

            @Override
            public int compare(String str1, String str2) {
                return Integer.valueOf(CATEGORY_ORDER.indexOf(valueOf(str1)))
                        .compareTo(CATEGORY_ORDER.indexOf(valueOf(str2)));
            }

        }
    }

    /**
     * The Invalid constant's name equals the EXEC_RES_INVALID string.
     */
    public static enum EnumExecutionResult {
        Failed, Successful, Disabled, NotExecuted, Invalid
    }

    /**
     * Collects per-collateral outcomes into one overall result. Failed wins over everything.
     * Successful replaces NotExecuted or Disabled. Disabled is set only while no successful or
     * failed collateral has been recorded.
     */
    public static class ExecutionResult {

        String operationDescription = "";

        EnumExecutionResult result;

        Set<AbstractCollateral> sucessfullCollaterals;
        Set<AbstractCollateral> failedCollaterals;
        Set<AbstractCollateral> disabledCollaterals;

        public ExecutionResult(String operationDescription) {
            this.result = EnumExecutionResult.NotExecuted;
            this.sucessfullCollaterals = Sets.newHashSet();
            this.failedCollaterals = Sets.newHashSet();
            this.disabledCollaterals = Sets.newHashSet();

            this.operationDescription = operationDescription;
        }

        public void add(EnumExecutionResult resultToAdd, AbstractCollateral abstractCollateral) {
            Assert.notNull(resultToAdd, "resultToAdd must be not null!");

            // The result is updated before the collateral is stored, so the Disabled check sees
            // the sets without the current collateral. Example: add(Successful, a) then
            // add(Disabled, b) leaves Successful.
            if (EnumExecutionResult.Failed.equals(resultToAdd)) {
                this.result = EnumExecutionResult.Failed;
            } else if (!hasFailed() && EnumExecutionResult.Successful.equals(resultToAdd)) {
                this.result = EnumExecutionResult.Successful;
            } else if (!hasFailed() && EnumExecutionResult.Disabled.equals(resultToAdd)
                    && CollectionUtils.isEmpty(sucessfullCollaterals)
                    && CollectionUtils.isEmpty(failedCollaterals)) {
                this.result = EnumExecutionResult.Disabled;
            }

            // NotExecuted and Invalid have no case: they change neither the result nor any set.
            switch (resultToAdd) {
                case Failed:
                    this.failedCollaterals.add(abstractCollateral);
                    break;
                case Successful:
                    this.sucessfullCollaterals.add(abstractCollateral);
                    break;
                case Disabled:
                    this.disabledCollaterals.add(abstractCollateral);
                    break;
            }
        }

        /**
         * A null or empty set still records the result once, with a null collateral. That null
         * goes into the matching set and makes containsCollaterals true.
         */
        public void add(EnumExecutionResult resultToAdd, Set<AbstractCollateral> abstractCollaterals) {
            if (CollectionUtils.isNotEmpty(abstractCollaterals)) {
                for (AbstractCollateral abstractCollateral : abstractCollaterals) {
                    add(resultToAdd, abstractCollateral);
                }
            } else {
                add(resultToAdd, (AbstractCollateral)null);
            }
        }

        /**
         * Sets Failed without storing a collateral. After this, Successful and Disabled can no
         * longer change the result.
         */
        public void addFailed() {
            this.result = EnumExecutionResult.Failed;
        }

        /**
         * The getters return the internal sets themselves, so changes made through them alter this
         * result.
         */
        public Set<AbstractCollateral> getSucessfullCollaterals() {
            return sucessfullCollaterals;
        }

        public Set<AbstractCollateral> getFailedCollaterals() {
            return failedCollaterals;
        }

        public Set<AbstractCollateral> getDisabledCollaterals() {
            return disabledCollaterals;
        }

        /**
         * Counts a stored null as an element.
         */
        public boolean containsCollaterals() {
            return CollectionUtils.isNotEmpty(sucessfullCollaterals)
                    || CollectionUtils.isNotEmpty(failedCollaterals)
                    || CollectionUtils.isNotEmpty(disabledCollaterals);
        }

        public EnumExecutionResult getResult() {
            return this.result;
        }

        public String getResultAsString() {
            return this.result.name();
        }

        @Override
        public String toString() {
            // Example: description "Match" with a Successful result gives "Match Successful".
            return operationDescription + " " + getResultAsString();
        }

        public boolean hasFailed() {
            return EnumExecutionResult.Failed.equals(result);
        }

        /**
         * Disabled and Invalid both count as executed; only NotExecuted does not.
         */
        public boolean isNotExecuted() {
            return EnumExecutionResult.NotExecuted.equals(result);
        }

        public boolean isExecuted() {
            return !isNotExecuted();
        }

    }

    /**
     * Keeps the given map and sets as passed. The getters return those same instances.
     */
    public static class CollGroupByAgrNumberResult {
        private Map<String, Set<AbstractCollateral>> collGroupByAgrNumberMap;

        private Set<FunctionalUnitMatch> resultFunctionalUnitMatches;
        private Set<FunctionalUnitMatch> excludedFunctionalUnitMatches;

        public CollGroupByAgrNumberResult(Map<String, Set<AbstractCollateral>> collGroupByAgrNumberMap,
                                          Set<FunctionalUnitMatch> resultFunctionalUnitMatches,
                                          Set<FunctionalUnitMatch> excludedFunctionalUnitMatches) {
            this.collGroupByAgrNumberMap = collGroupByAgrNumberMap;
            this.resultFunctionalUnitMatches = resultFunctionalUnitMatches;
            this.excludedFunctionalUnitMatches = excludedFunctionalUnitMatches;
        }

        public Map<String, Set<AbstractCollateral>> getCollGroupByAgrNumberMap() {
            return collGroupByAgrNumberMap;
        }

        public Set<FunctionalUnitMatch> getResultFunctionalUnitMatches() {
            return resultFunctionalUnitMatches;
        }

        public Set<FunctionalUnitMatch> getExcludedFunctionalUnitMatches() {
            return excludedFunctionalUnitMatches;
        }
    }
}
