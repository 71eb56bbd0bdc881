/*
 * Declares a local EJB contract in the cscollateral-ejb module for validating a modeling's
 * allocation run, for checking mandatory fields of entities, collaterals, assets and asset items,
 * and for building activation signal lists. Every method except one createActivationSignalList
 * overload returns a ValidationResult.
 */
package cz.talberia.colmanapi.modeling;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.CollateralAssetItem;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.modeling.validation.ValidationResult;

import hu.appello.webdp.model.common.BusinessEntityHolder;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;
import java.util.concurrent.Future;

import javax.ejb.Asynchronous;
import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ModelValidation {

    /**
     * Asynchronous twin of validateAllocationRun. Under EJB rules the call returns a Future at
     * once, the container runs the work, and the caller reads the ValidationResult from the Future
     * later.
     */
    @Asynchronous
    Future<ValidationResult> validateAllocationRunAsynch(ModelingEntity modeling);

    ValidationResult validateAllocationRun(ModelingEntity modeling);

    ValidationResult validateMandatoryFields(BusinessEntityHolder<Long> entity) throws IllegalAccessException;

    ValidationResult createActivationSignalList(List<Collateral> collateralsForActivation, ModelingEntity modeling, boolean showInBatch);

    /**
     * This overload returns nothing and takes the ValidationResult as an argument, so the caller
     * supplies the result object and can share it across calls for several collaterals.
     */
    void createActivationSignalList(ValidationResult validationResult, Collateral collateral, List<BasicLoan> loans, boolean runDr);

    ValidationResult createActivationSignalList(List<Collateral> collateralsForActivation, boolean runDr);

    /**
     * The three additionalMandatoryFields overloads differ only in the entity type they take. Like
     * validateMandatoryFields, all three declare the checked IllegalAccessException, which callers
     * must catch or rethrow.
     */
    ValidationResult additionalMandatoryFields(Collateral collateral) throws IllegalAccessException;

    ValidationResult additionalMandatoryFields(CollateralAsset collateralAsset) throws IllegalAccessException;

    ValidationResult additionalMandatoryFields(CollateralAssetItem collateralAssetItem) throws IllegalAccessException;
}
