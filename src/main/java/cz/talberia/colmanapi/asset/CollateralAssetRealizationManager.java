/*
 * Local EJB contract, resolved through the cscollateral-ejb module lookup, whose two methods take
 * a collateral asset, either as an entity or by its id, together with an execution context.
 */
package cz.talberia.colmanapi.asset;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralAssetRealizationManager {

	void calculateCollateralRealizedStatus(CollateralAsset asset, MethodExecutionContext methodExecutionContext);
	/**
	 * Accepts only the asset's id instead of the entity.
	 */
	void calculateCollateralRealizedStatusWithSave(Long assetId, MethodExecutionContext methodExecutionContext);

}
