/*
 * Declares the local EJB contract for allocation cluster batch work. Refreshing clusters and
 * refreshing unsecured loans are whole-batch steps that return exit codes. Loading a cluster,
 * refreshing its loans and assets, and running an allocation work on one cluster at a time. Each
 * per-cluster step takes and returns an AllocationCluster, so one call's result can be passed to
 * the next.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.allocation.AllocationCluster;
import cz.talberia.colman.model.allocation.AllocationRunBatch;
import cz.talberia.colmanapi.CollateralBaseService;
import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager.BatchJobExitCode;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AllocationClusterBatchManager extends CollateralBaseService {


    /**
     * Procedure names, each written in two dot-separated parts, kept here so that callers and the
     * implementation share one spelling.
     */
    public static final String REFRESH_PROC_NAME = "cms_cluster_refresh.refresh_clusters";
    public static final String CLEANUP_ALLOC_RUN_REFS_PROC_NAME = "cms_cluster_processing.cleanup_allocation_run_refs";
    public static final String REFRESH_UNSECURED_LOANS_PROC_NAME = "cms_cluster_processing.refresh_unsecured_loans";
    /**
     * Processing flag values for the per-cluster steps; CSBatchManager adds, checks and removes
     * such flags on entities.
     */
    public static final String REFRESH_LOANS_PROCESSING_FLAG = "REFRESH_LOANS";
    public static final String REFRESH_ASSETS_PROCESSING_FLAG = "REFRESH_ASSETS";
    public static final String RUN_ALLOCATION_PROCESSING_FLAG = "RUN_ALLOCATION";

    public BatchJobExitCode doRefreshClusters();

    public AllocationCluster doLoadCluster(Long clusterId);

    public BatchJobExitCode doRefreshUnsecuredLoans();

    public AllocationCluster doRefreshLoans(AllocationCluster allocationCluster);

    public AllocationCluster doRefreshAssets(AllocationCluster loadedCluster);

    public AllocationCluster doRunAllocation(AllocationCluster cluster, AllocationRunBatch allocationBatch);

    /**
     * synchronously cleanup allocationrun references in loans and assets
     * @param clusterId
     */
    void cleanupAllocRunRefs(Long clusterId);

}
