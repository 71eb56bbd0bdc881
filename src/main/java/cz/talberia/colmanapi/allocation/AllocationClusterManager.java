package cz.talberia.colmanapi.allocation;

import cz.talberia.colman.model.allocation.AllocationCluster;
import cz.talberia.colman.model.allocation.graph.AllocationClusteredConnection;
import cz.talberia.colman.model.allocation.graph.AllocationClusteredEntity;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Manager which works with allocation clusters
 *
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AllocationClusterManager extends CollateralBaseService {

    /**
     * Define clusters for allocation
     */
    void defineAllClusters();

    /**
     * Find allocation cluster with all loans, collateral(with types) and assets.
     */
    AllocationCluster findAllocationClusterEager(Long id);

    /**
     * Updates cluster on join of two entities.
     *
     * @param con connection which have to modify cluster.
     */
    void updateClusterOnJoin(AllocationClusteredConnection con);

    /**
     * Updates cluster on remove or change of two entities.
     */
    void updateClusterOnSplit(AllocationClusteredEntity source, AllocationClusteredEntity target);

    /**
     * Eagerly fetch LombardConnectionByEntity and EntityByConnection relatives object hierarchy (needed for graph processing).
     *
     * @param entity CollateralAsset or Loan product to be fetched
     * @return eagerly fetch collection of ConnectionByEntity and EntityByConnection association object which the entity is part of
     */
    <E extends AllocationClusteredEntity> E findEagerlyAllocationCluster(final E entity);

    /**
     * Find cluster for AllocationClusteredEntity, which has not cluster yet in DB and cluster has link only.
     */
    AllocationCluster findClusterForAllocationRun(AllocationClusteredEntity entity);

    /**
     * Looks up the cluster through the given collateral instead of a cluster id, following the
     * eager naming of findAllocationClusterEager.
     */
    AllocationCluster findAllocationClusterEagerForCollateral(Collateral collateral);

    /**
     * Counterpart of the collateral lookup above, starting from a collateral asset.
     */
    AllocationCluster findAllocationClusterEagerForCollateralAsset(CollateralAsset asset);

    /**
     * Takes a cluster id like findAllocationClusterEager; the name marks that the cluster's links
     * are fetched as well.
     */
    AllocationCluster findAllocationClusterEagerWithLinks(Long clusterId);

}
