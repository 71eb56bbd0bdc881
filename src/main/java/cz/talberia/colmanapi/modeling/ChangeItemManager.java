/*
 * Declares a local EJB contract, found through the custom lookup in the cscollateral-ejb module,
 * for saving, finding and creating ChangeItem records against a ModelingEntity. It covers loan,
 * relation and loan-MPL change items, and also looks up loans, parent lines and the modelings
 * connected to assets and partners. Many finders come as overloads that add or drop a
 * ModelingEntity or a change-state string, so a caller picks the overload that matches the filters
 * it holds. The bean is a local interface, so under EJB rules arguments and results pass by
 * reference within the same application.
 */
package cz.talberia.colmanapi.modeling;

import cz.talberia.colman.model.allocation.graph.AllocationClusteredEntity;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colman.model.modeling.AttachableToModel;
import cz.talberia.colman.model.modeling.ChangeItem;
import cz.talberia.colman.model.modeling.LoanChangeItem;
import cz.talberia.colman.model.modeling.LoanMplChangeItem;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colman.model.modeling.RelationChangeItem;
import cz.talberia.colman.model.partner.Partner;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;
import java.util.Set;

import javax.ejb.Local;
import javax.persistence.FlushModeType;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ChangeItemManager {

    <E extends ChangeItem> E save(E changeItem, MethodExecutionContext context);

    <E extends ChangeItem> E saveWithoutSynch(E changeItem, MethodExecutionContext context);

    <T extends ChangeItem> List<T> getChangeItemByElementAndModel(AttachableToModel<T> element, ModelingEntity model);

    <T extends ChangeItem> List<T> getChangeItemByElementAndModel(AttachableToModel<T> attachable, ModelingEntity modeling, String... states);

    <T extends ChangeItem> List<T> getChangeItemByElementAndModel(AttachableToModel<T> element, String... states);

    /**
     * Takes a whole set of loans in one call and a modeling element class given as a String, and
     * returns LoanChangeItem rows instead of the generic element-typed result of the
     * single-element finders.
     */
    List<LoanChangeItem> getChangeItemsByElementAndModel(Set<BasicLoan> loanList, ModelingEntity modeling, String modelingElementClass);

    List<RelationChangeItem> getRelationChangeItemsByCollateral(Collateral collateral, ModelingEntity modeling, String changeState);

    List<RelationChangeItem> getRelationChangeItemsByCollateral(Collateral collateral, String changeState);

    /**
     * Unlike the neighbouring relation finders, this receives the modeling as a String rather than
     * a ModelingEntity, and it returns a boxed Long count.
     */
    Long countOfRelationChangeItem(Collateral collateral, String modeling);

    List<RelationChangeItem> getRelationChangeItemsByLoan(BasicLoan loan, ModelingEntity modeling);

    List<RelationChangeItem> getRelationChangeItemsByLoan(BasicLoan loan, ModelingEntity modeling, String state);

    List<RelationChangeItem> getRelationChangeItemsByLoanAndCollateral(BasicLoan  loan, Collateral collateral, ModelingEntity model, String state);

     /**
      * Takes an AllocationClusteredEntity from the allocation graph instead of an
      * AttachableToModel, and returns the plain ChangeItem type.
      */
     ChangeItem findParentChangeItemInModeling(AllocationClusteredEntity ae, ModelingEntity model);

    <CH extends ChangeItem> CH findByIdAndType(ChangeItem changeItem);

    List<LoanChangeItem> getSelectedLoanChangeItemByModel(ModelingEntity modeling);

    List<LoanChangeItem> getNewLoanChangeItemByModel(ModelingEntity modeling);

    Set<ModelingEntity> getConnectedModelings(Set<CollateralAsset> collateralAssets, List<Partner> partners);

    List<BasicLoan> getConnectedChildLoansInModeling(MultiPurposeLine mpl, ModelingEntity modeling);

    List<LoanMplChangeItem> getConnectedLoanMplChangeItem(BasicLoan l, ModelingEntity m);

    List<LoanMplChangeItem> getConnectedLoanMplChangeItem(BasicLoan l);

    /**
     * When a mpl, a model and a state are all given, this overload returns one LoanMplChangeItem
     * instead of the lists that the other two overloads return.
     */
    LoanMplChangeItem getConnectedLoanMplChangeItem(BasicLoan l, MultiPurposeLine mpl, ModelingEntity m, String state);

    MultiPurposeLine getParentLoan(BasicLoan l, ModelingEntity m);

    MultiPurposeLine getParentLoan(BasicLoan l);

    boolean existsPendingRelation(Collateral collateral, ModelingEntity modeling);

    ChangeItem createLoanChangeItem(ModelingEntity modelingEntity, BasicLoan basicLoan, String changeItemType, MethodExecutionContext mec);

    /**
     * Same as the previous overload, but adds a JPA FlushModeType argument (AUTO or COMMIT) so the
     * caller chooses the flush mode for this call.
     */
    ChangeItem createLoanChangeItem(ModelingEntity modelingEntity, BasicLoan basicLoan, String changeItemType, MethodExecutionContext mec, FlushModeType flushModeType);

    void updateAllChangeValueToCollateralAsset(CollateralAsset collateralAsset, String oldChangeValue, String newChangeValue);

    BasicLoan findLoan(Long id);

    List<RelationChangeItem> findAvailableChangeItemsForCollateral(Collateral collateral, List<String> allowedChangeType);
}
