/*
 * Specialises the deletion contract for CollateralAsset as a local EJB interface looked up in the
 * cscollateral-ejb module. It adds a second asset deletion entry point that takes the same three
 * arguments and is named for collateral left orphaned.
 */
package cz.talberia.colmanapi.modeling.delete;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.allocation.graph.AllocationGraph;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AssetDeleteElementHandler extends AbstractDeleteElementHandler<CollateralAsset> {

    AllocationGraph deleteAssetForOrphanCollateral(CollateralAsset element, ModelingEntity modelingEntity,
        MethodExecutionContext executionContext);

}
