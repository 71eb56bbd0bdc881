/*
 * Declares the local EJB contract, found through the custom lookup in the cscollateral-ejb module,
 * for working with ModelingEntity models. It covers turning a model into an AllocationGraph and
 * extending, merging, patching or hiding parts of that graph, and creating and dropping
 * connections between AttachableToModel elements. It also covers snapshots and their DTO views,
 * activation and termination of collaterals, change-item synchronisation and modeling history. The
 * AllocationGraph returned by the graph builders is the input taken by patchWithModel,
 * applyHiding, removeNotReferredElements and the collateral list methods, so a caller builds a
 * graph first and then passes it on. Operations that take a MethodExecutionContext usually take it
 * last.
 */
package cz.talberia.colmanapi.modeling;

import cz.talberia.colman.model.HasPartner;
import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.dto.AttachableToModelDTO;
import cz.talberia.colman.model.dto.BasicLoanDTO;
import cz.talberia.colman.model.dto.CollateralAssetDTO;
import cz.talberia.colman.model.dto.CollateralDTO;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colman.model.modeling.AssetChangeItem;
import cz.talberia.colman.model.modeling.AttachableToModel;
import cz.talberia.colman.model.modeling.ChangeItem;
import cz.talberia.colman.model.modeling.ModelingElementRelation;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colman.model.modeling.ModelingHistory;
import cz.talberia.colman.model.modeling.ModelingSnapshots;
import cz.talberia.colman.model.modeling.RelationChangeItem;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.PartnerLoanRole;
import cz.talberia.colmanapi.allocation.graph.AllocationGraph;
import cz.talberia.colmanapi.allocation.graph.ModelsToExtendedGraphCacheImpl;
import cz.talberia.colmanapi.modeling.snapshot.graph.SnapshotGraph;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.model.common.BaseEntity;
import hu.appello.webdp.model.rule.WebdpRule;
import hu.appello.webdp.model.user.User;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ModelingManager {

    /**
     * One of two getPartner overloads: this one takes a modeling, and the other takes any
     * HasPartner holder.
     */
    Partner getPartner(ModelingEntity modeling);

    /**
     * Paired with findEagerlyModelingEntityById, which takes the Long id instead of the entity.
     */
    ModelingEntity findEagerlyModelingEntity(ModelingEntity modeling);

    boolean isValidCollateralInGraph(Collateral coll, ModelingEntity model);

    /**
     * delete method which deletes the AuditedEntity, change items, RCIs, LoanChangeItems
     */
    <E extends AuditedEntity<?>> void delete(final E item, final MethodExecutionContext mec);

    <E extends AttachableToModel<?>> AllocationGraph deleteModelingElement(E item, ModelingEntity modelEntity, final MethodExecutionContext mec);

    <S extends AttachableToModel<?>, T extends AttachableToModel<?>> void createConnection(S source, T targets, ModelingEntity modelingEntity, final MethodExecutionContext mec);

    <S extends AttachableToModel<?>, T extends AttachableToModel<?>> void createConnections(S source, List<T> targets, ModelingEntity modelingEntity, final MethodExecutionContext mec);

    <S extends AttachableToModel<?>, T extends AttachableToModel<?>> void dropConnection(S source, T targets, ModelingEntity modelingEntity, final MethodExecutionContext mec);

    /**
     * Returns the AllocationGraph related to a given Modeling node. If the Modeling entity is in PROPOSED state, then the objects contained
     * by the graph will be extended with new nodes, made in this Modeling model.
     * @param modeling the modeling node the the graph is connected
     * @param createCopy where the new nodes needs to be tied to the original one or it should be a copy.
     * @return The graph associated with the modeling with all elements. Or if createCopy is false, also with the newly modeled items.
     */
    AllocationGraph modelingEntityToGraph(ModelingEntity modeling, boolean createCopy);

    /**
     * Takes only the model, with neither the createCopy nor the excludedIds argument of the
     * documented modelingEntityToGraph overloads.
     */
    AllocationGraph getModelingGraph(ModelingEntity model);

    /**
     * Returns the AllocationGraph related to a given Modeling node. If the Modeling entity is in PROPOSED state, then the objects contained
     * by the graph will be extended with new nodes, made in this Modeling model.
     *
     * @param modeling the modeling node the the graph is connected
     * @param createCopy where the new nodes needs to be tied to the original one or it should be a copy.
     * @param excludedIds ids which should be excluded from the graph (related to MechanisticIndividuals)
     * @return The graph associated with the modeling with all elements. Or if createCopy is false, also with the newly modeled items.
     */
    AllocationGraph modelingEntityToGraph(ModelingEntity modeling, boolean createCopy, Set<Long> excludedIds);

    /**
     * Lookup by Long id. The other single-model finders are findEagerlyModelingEntityById and
     * findByApplicationId, which takes a String.
     */
    ModelingEntity findById(Long id);

    ModelingSnapshots getLastSnapshotByModel(ModelingEntity modeling);

    Set<ModelingEntity> discardProposedModel(ModelingEntity input, MethodExecutionContext mec);

    /**
     * The shortest modelingEntityToGraph overload, without createCopy or excludedIds; callers that
     * need either use one of the documented versions.
     */
    AllocationGraph modelingEntityToGraph(ModelingEntity modeling);

    void approveCollaterals(ModelingEntity modelingEntity, MethodExecutionContext mec);

    /**
     * One of two ways to get a PartnerLoanRole: this one takes a model and a loan, and the next
     * overload takes only a partner.
     */
    PartnerLoanRole createNewMainDebtor(ModelingEntity model, BasicLoan basicLoan, MethodExecutionContext mec);

    PartnerLoanRole createNewMainDebtor(Partner partner, MethodExecutionContext mec);

    /**
     * Returns the ModelingSnapshots it builds for the modeling. That object is what the snapshot
     * readers further down (graph, assets, collaterals, loans and their connected variants) take
     * as input.
     */
    ModelingSnapshots createSnapshotByModelingEntity(ModelingEntity modelingEntity, MethodExecutionContext methodExecutionContext);

    /**
     * @param init false: returns the current graph
     *             true: returns the initial graph
     */
    SnapshotGraph getSnapshotGraph(ModelingSnapshots snapshots, boolean init);

    /**
     * Overload without the init flag of the documented getSnapshotGraph.
     */
    SnapshotGraph getSnapshotGraph(ModelingSnapshots snapshot);

    /**
     * Setter paired with getSnapshotGraph; it takes a ModelingSnapshots together with the
     * SnapshotGraph to associate with it.
     */
    void setSnapshotGraph(ModelingSnapshots snapshots, SnapshotGraph sg);

    boolean isPartOfTheModel(AttachableToModel<?> modelingElement, ModelingEntity model);

    /**
     * isHiddenFromModel and showHiddenLoan take only BasicLoan, not any AttachableToModel, so
     * hiding is expressed at the loan level in this contract.
     */
    boolean isHiddenFromModel(BasicLoan modelingElement, ModelingEntity model);

    void showHiddenLoan(BasicLoan hl, ModelingEntity model);

    /**
     * Model-scoped form; the overload two lines further down takes the element alone.
     */
    List<ModelingEntity> getRelatedModelings(AttachableToModel<?> element, ModelingEntity model);

    boolean isCrossed(Collateral collateral, ModelingEntity model);

    List<ModelingEntity> getRelatedModelings(AttachableToModel<?> element);

    /**
     * In this overload the MethodExecutionContext comes before the element rather than last; the
     * next overload drops the element entirely.
     */
    void updateConnectedElement(ModelingEntity modeling, MethodExecutionContext mec, AttachableToModel<?> element);

    void updateConnectedElement(ModelingEntity modeling, MethodExecutionContext mec);

    /**
     * Only this overload has the strictCheck flag; the next one omits it.
     */
    boolean isNewlyCreatedInModel(AttachableToModel<?> attachableToModel, ModelingEntity modelingEntity, boolean strictCheck);

    boolean isNewlyCreatedInModel(AttachableToModel<?> attachableToModel, ModelingEntity modelingEntity);

    /**
     * Entity form. A getConnectedLoans overload further down takes a snapshot and an
     * AttachableToModelDTO node and returns BasicLoanDTO objects instead.
     */
    List<BasicLoan> getConnectedLoans(Collateral collateral, ModelingEntity modelingEntity);

    /**
     * Boolean check that sits alongside activateModel; activateModels further down takes a
     * collection of models.
     */
    boolean preConditionOfModelActivation(ModelingEntity model);

    Set<String> getActivatedPDBProductCodes();

    void activateModel(ModelingEntity modeling, MethodExecutionContext mec);

    Set<Collateral> getCollateralListForModeling(AllocationGraph graph, ModelingEntity model);

    /**
     * Takes the graph plus two Set<Long> id sets, one for collaterals and one for loans, rather
     * than the entities themselves.
     */
    void patchWithModel(AllocationGraph graph, ModelingEntity model, Set<Long> collaterals, Set<Long> loanIds);

    Set<Collateral> getCollateralListForModelingById(Long modelingId);

    ModelingEntity getCreatedModelByPartner(Partner partner);

    /**
     * Uses the raw AttachableToModel type, whereas isPartOfTheModel takes AttachableToModel<?>.
     */
    boolean existsInModel(AttachableToModel element, ModelingEntity me);

    /**
     * synchronizeChangeItems takes a whole model, synchChangeItem takes a single ChangeItem, and
     * findModelsToSynchronize returns a list of models for a given one.
     */
    void synchronizeChangeItems(ModelingEntity modelingEntity, MethodExecutionContext mec);

    List<ModelingEntity> findModelsToSynchronize(ModelingEntity me);

    void synchChangeItem(ChangeItem item, ModelingEntity me, MethodExecutionContext mec);

    ModelingEntity saveModelWithSelectedChangeItem(ModelingEntity modelingEntity, boolean neededCommit, MethodExecutionContext mec);

    boolean isDeleted(BaseEntity entity);

    Set<Long> getConnectableLoanIdsForCollateralByModeling(Collateral collateral, ModelingEntity modeling);

    Set<Long> getAllLoanIdsByModelingForSelector(ModelingEntity model);

    /**
     * Overload pair: the second form adds a boolean named vu, the same flag name that
     * calculateClientCoverage takes.
     */
    Set<Long> getAllLoanIdsByModeling(ModelingEntity modeling);
    Set<Long> getAllLoanIdsByModeling(ModelingEntity next, boolean vu);


    /**
     * Both inputs are collections, so one call covers many loans and models. The result is keyed
     * by Long, and each value is a list of RelationChangeItem.
     */
    Map<Long, List<RelationChangeItem>> getDeletedRCIsByloansAndModels(Collection<BasicLoan> loans, Collection<ModelingEntity> modelings);

    ModelingEntity findByApplicationId(String applicationId);

    List<BasicLoan> findAllVirtualLoanInModel(ModelingEntity model);

    AllocationGraph getGraphToCompare(ModelingEntity modelingEntity);

    Set<AssetChangeItem> getRemovableAssets(ModelingEntity model);

    void removeAllNewCollateralsAndAssets(ModelingEntity modelingEntity, MethodExecutionContext mec);

    ModelingEntity findActualModelByPartnerAndState(Partner partner, String state);

    ModelingEntity createNewModel(Partner partner, MethodExecutionContext mec);

    ModelingEntity newModelFromProposed(ModelingEntity model, MethodExecutionContext mec);

    boolean referredByAnotherModel(BasicLoan loan, ModelingEntity model);

    void activateTermination(Collateral closeCollateral, MethodExecutionContext mec);

    void markForTermination(Collateral closeCollateral, MethodExecutionContext mec);

    /**
     * Takes a ModelingEntity.State argument, the same state type that mergeAndExtendModelingsGraph
     * takes for a set of models.
     */
    AllocationGraph extend(final AllocationGraph graph, final ModelingEntity me, final ModelingEntity.State state);

    /**
     * Merge the graph objects of a collection of partners. Each partner and its modeling model is separately extended by the given modeling extension.
     * @return the merged graph.
     */
    AllocationGraph mergeModelingsGraph(Iterable<Partner> partners);

    /**
     * Takes a partner id rather than a Partner entity.
     */
    List<Collateral> getCollateralsForBulkActivation(Long partnerId);

    Set<ModelingEntity> getModellingsByPartnersForExportCollateralSheet(Iterable<Partner> partners);

    /**
     * Overload that adds a sheet name given as a String.
     */
    Set<ModelingEntity> getModellingsByPartnersForExportCollateralSheet(Iterable<Partner> partners, String sheet);

    /**
     * The cache parameter is the concrete ModelsToExtendedGraphCacheImpl class, not an interface.
     */
    AllocationGraph mergeAndExtendModelingsGraph(Set<ModelingEntity> modellings, ModelsToExtendedGraphCacheImpl evictedGeneralModelCache, ModelingEntity.State state);

    /**
     * The result is keyed by Long and valued with CollateralAsset.AssetStateInModelingsEnum.
     */
    Map<Long, CollateralAsset.AssetStateInModelingsEnum> getAssetsStatusInModelings(List<CollateralAsset> assets);

    ModelingEntity findEagerlyModelingEntityById(Long modelingId);

    BasicLoan applyModelledChanges(BasicLoan loan);

    List<Collateral> getModelingCollateralListDataSource(AllocationGraph graph, ModelingEntity model, BasicLoan loan);

    List<CollateralAsset> getModelingNonLinkedAssetListDataSource(AllocationGraph graph, ModelingEntity model);

    /**
     * Takes a GraphElement, a separate Long id and a model, and returns an AuditedEntity whose
     * type argument is left open.
     */
    AuditedEntity<?> findElement(GraphElement ge, Long id, ModelingEntity aoe);

    List<Collateral> getConnectedCollaterals(CollateralAsset collateralAsset, ModelingEntity modelingEntity);

    List<ModelingEntity> findByStateAndPartners(String state, Set<Partner> partners);

    List<ModelingEntity> findByPartnerAndStates(Partner partner, Set<String> states);

    Set<Long> getCollateralIdsAfterPreactivatedForModeling(Long modelIdForDelete);

    void onDeleteNode(AttachableToModel node, ModelingEntity modelingEntity, MethodExecutionContext mec);

    void onDeleteAssetNodeForOrphanCollateral(CollateralAsset collateralAsset, ModelingEntity modelingEntity, MethodExecutionContext mec);

    /**
     * Returns the coverage as a BigDecimal for the currency code given in targetCurrencyCode, and
     * takes the same vu flag as getAllLoanIdsByModeling.
     */
    BigDecimal calculateClientCoverage(Collection<BasicLoan> entities, String targetCurrencyCode, Collection<ModelingEntity> modelings, boolean vu);

    String runViewDecisionRule(int index, int step, int length);

    <E extends BaseEntity> E getLatestAllocationResultFromCos(BaseEntity entities, Collection<ModelingEntity> modelings, Class<E> entitytype);

    <E extends BaseEntity> E getLatestAllocationResult(BaseEntity entity, Collection<ModelingEntity> modelings, Class<E> entitytype);

    /**
     * Accepts any HasPartner, so one method serves every entity type that implements that
     * interface.
     */
    Partner getPartner(HasPartner partnerHolder);

    BaseEntity getOriginalObject(BaseEntity entity);

    /**
     * Two removeNotReferredElements overloads: this one takes the model entity, and the next takes
     * a model id together with an AllocationGraph the caller has already built.
     */
    void removeNotReferredElements(ModelingEntity me, MethodExecutionContext mec);

    void removeNotReferredElements(Long meId, AllocationGraph graph, MethodExecutionContext mec);

    /**
     * addAssetToModel and addCollateralToModel both start from a loan and add one node type each.
     */
    void addAssetToModel(BasicLoan loan, CollateralAsset asset, ModelingEntity modelingEntity, MethodExecutionContext mec);

    void addCollateralToModel(BasicLoan loan, Collateral collateral, ModelingEntity activeModel, MethodExecutionContext mec);

    /**
     * The snapshot readers return DTO sets rather than entities. The connected variants further
     * down narrow the result by one AttachableToModelDTO node.
     */
    Set<CollateralAssetDTO> getSnapshotAssets(ModelingSnapshots snapshots);

    Set<CollateralDTO> getSnapshotCollaterals(ModelingSnapshots snapshots);

    Set<BasicLoanDTO> getSnapshotLoans(ModelingSnapshots snapshots);

    Set<CollateralAssetDTO> getConnectedAssets(ModelingSnapshots snapshot, AttachableToModelDTO node);

    Set<CollateralDTO> getConnectedCollaterals(ModelingSnapshots snapshot, AttachableToModelDTO node);

    Set<BasicLoanDTO> getConnectedLoans(ModelingSnapshots snapshot, AttachableToModelDTO node);

    void updateConnectedModelings(Set<ModelingEntity> modelings, MethodExecutionContext mec);

    /**
     * First of four Set<Long> queries that pair connectable and detachable ids in both directions
     * between a MultiPurposeLine and a BasicLoan within a model.
     */
    Set<Long> getConnectableLoanIdsForMplByModeling(MultiPurposeLine parentLoan, ModelingEntity model);

    Set<Long> getDetachableLoanIdsForMplByModeling(MultiPurposeLine parentLoan, ModelingEntity model);

    Set<Long> getConnectableMplIdsForLoanByModeling(BasicLoan loan, ModelingEntity model);

    Set<Long> getDetachableMplIdsForLoanByModeling(BasicLoan loan, ModelingEntity model);

    boolean isLoanMplChangeItemDeleted(BasicLoan basicLoan, MultiPurposeLine loan, ModelingEntity modelingEntity);

    Set<CollateralAsset> getActiveAssetsOfLoan(BasicLoan loan);

    Map<String, String> getAssetManagersMap(Collection<CollateralAsset> collaterals, Partner partner,
            MethodExecutionContext mec);

    /**
     * Takes the raw AuditedEntity type together with a WebdpRule.RuleFiringContext.
     */
    boolean hasPrivilegesForQuickEdit(User user, AuditedEntity entity, WebdpRule.RuleFiringContext rfc);

    boolean preconditionOfMarkForTermination(Collateral collateral, ModelingEntity modeling);

    /**
     * Collection form of activateModel.
     */
    void activateModels(Collection<ModelingEntity> models, MethodExecutionContext mec);

    Map<String, Integer> getCurrenciesWithCustomScale();

    void activatePendingRelations(Collateral collateral, ModelingEntity modeling, MethodExecutionContext mec);

    void replaceLoanPostFunction(BasicLoan loan, Set<ModelingEntity> modelings, MethodExecutionContext mec);

    /**
     * Partner-wide form; resetModeledValues takes a single model.
     */
    void resetModeledValuesOfPartner(Partner partner);

    void resetModeledValues(ModelingEntity mod);

    boolean hasActiveLink(BasicLoan loan, Collateral collateral);

    /**
     * Returns void, so any hiding is applied to the AllocationGraph object passed in.
     */
    void applyHiding(AllocationGraph graph, ModelingEntity modelingEntity);

    void handleCollateralsMarkedForTermination(AttachableToModel node, ChangeItem ci, ModelingEntity modelingEntity, MethodExecutionContext mec);

    /**
     * The result maps Class objects to sets of Long ids.
     */
    Map<Class<?>, Set<Long>> getAllElements(ModelingEntity entity);

    Set<RelationChangeItem> findRelatedModelledConnection(Set<? extends Collateral> collaterals);

    Map<String, String> addLoanToModelAndSend1331(BasicLoan loan, ModelingEntity oldMod, MethodExecutionContext mec);

    /**
     * Takes two nested ModelingHistory enums for the action type and entity type, the entity id as
     * a String, and a description.
     */
    void createModelingHistory(ModelingHistory.ActionTypes actionType, ModelingHistory.EntityTypes entityType, String entityId, String description,
                               ModelingEntity modelingEntity, MethodExecutionContext mec);
    /**
     * Takes the entity id as a Long, whereas createModelingHistory takes it as a String.
     */
    Set<ModelingHistory> fetchModelingHistory(Long entityId);

    /**
     * Ordered List counterpart of fetchModelingHistory, taking a ModelingEntity instead of an
     * entity id.
     */
    List<ModelingHistory> fetchModelingHistoryOrderedByDate(ModelingEntity partner);
    /**
     * Overload of preconditionOfMarkForTermination that adds a Partner argument.
     */
    boolean preconditionOfMarkForTermination(Collateral collateral, ModelingEntity modeling, Partner partner);
    Set<ModelingElementRelation> fetchModelingElementRelations(ModelingEntity modelingEntity);
    Set<ModelingEntity> getModelsByPartner(Partner partner);

    // USE LOCAL EJB METHOD !!
    // USE LOCAL EJB METHOD !!
    // USE LOCAL EJB METHOD !!
}
