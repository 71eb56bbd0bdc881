package cz.talberia.colmanapi.allocation;

import cz.talberia.colman.model.allocation.AllocationCluster;
import cz.talberia.colman.model.allocation.AllocationRun;
import cz.talberia.colman.model.allocation.AllocationRunBatch;
import cz.talberia.colman.model.allocation.LoanAssetAllocationResult;
import cz.talberia.colman.model.allocation.graph.AllocationClusteredEntity;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.allocation.graph.ModelsToExtendedGraphCacheImpl;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.cache.CachingManager;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;
import java.util.Set;

import javax.ejb.Local;

/**
 * Cluster-based runAllocation overloads replace the actual results of the cluster's entities.
 * Modeling-based overloads keep their results with the modeling. For several modelings, pass the
 * ModelsToExtendedGraphCacheImpl returned by runBulkAllocation into the three-argument modeling
 * overload. The two-argument modeling overload creates its own cache, so it suits a single
 * modeling only.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AllocationRunManager extends CachingManager {

    /**
     * Runs allocations for the given modelings.
     *
     * @return {@link ModelsToExtendedGraphCacheImpl} as cookie to next sequences of modeling runs.
     */
    ModelsToExtendedGraphCacheImpl runBulkAllocation(Set<ModelingEntity> modelingEntities, MethodExecutionContext ctx, ModelingEntity.State stateChange);

    /**
     * Runs allocation for one cluster. Results from this run become last actual allocation results for entities belonging to the
     * cluster.
     *
     * @return allocation results for single cluster
     */
    AllocationRun runAllocation(AllocationClusteredEntity initialZero, MethodExecutionContext ctx);

    /**
     * Run allocation for certain modeling - creates separate AllocationRun. Results from this modeling run are then connected with
     * this modeling and does not change values of last allocation run. Creates new ModelsToExtendedGraphCacheImpl to be filled - should
     * be used only by single modeling
     *
     * @param modeling modeling to be run
     * @param ctx      MethodExecutionContext
     */
    AllocationRun runAllocation(ModelingEntity modeling, MethodExecutionContext ctx);

    /**
     * Runs allocation for certain modeling - creates separate AllocationRun. The results from this modeling run are then connected with
     * this modeling and does not change values of last allocation run.
     *
     * @param modeling modeling to be run
     * @param ctx      MethodExecutionContext
     * @param cache    allocation cookie to be updated
     */
    AllocationRun runAllocation(ModelingEntity modeling, MethodExecutionContext ctx, ModelsToExtendedGraphCacheImpl cache);

    /**
     * Runs allocation for many clusters. The allocation runs for each cluster are created in one single allocation run. Allocation
     * results for each of these clusters become newest (=actual) allocation results for entities in cluster.
     */
    void runAllocation(Iterable<AllocationCluster> initialZero, MethodExecutionContext ctx);

    /**
     * For given cluster creates run, executes it and retains data from graph into entity.
     */
    AllocationRun runAllocation(AllocationCluster cluster, MethodExecutionContext ctx, AllocationRunBatch batch);

    /**
     * Returns source system id of the client with the given identification.
     *
     * @param cluid given client identification
     */
    String getClientSourceSystemMappingByCluid(String cluid);

    /**
     * Invokes pseudo allocation run for the given batch.
     */
    void runPseudoAllocation(AllocationRunBatch batch, MethodExecutionContext ctx);

    /**
     * Batch used as the reference point by the two batch-scoped queries below.
     */
    AllocationRunBatch findLastAllocationRunBatch();

    /**
     * Scoped to one run batch, unlike the modeling or actual lookups in AllocationManager.
     */
    LoanAssetAllocationResult getLastLoanAssetAllocationResultByRunBatch (BasicLoan loan, AllocationRunBatch run);

    /**
     * Excludes pseudo results, matching the non-pseudo fallback used by the AllocationManager
     * queries.
     */
    List<LoanAssetAllocationResult> getNonPseudoCnbNominalValue(CollateralAsset asset, AllocationRunBatch allocationRunBatch);
}
