package cz.talberia.colmanapi.allocation.graph;

import cz.talberia.colman.model.allocation.AllocationCluster;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.modeling.AttachableToModel;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.CollateralBaseService;
import cz.talberia.colmanapi.graph.shared.AllocationGraphStructure;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.rule.RuleFiringContextImpl;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Set;

import javax.ejb.Local;

import org.graphstream.graph.Graph;

/**
 * Local EJB contract, looked up through the "cscollateral-ejb" module. It converts in two
 * directions. It builds an AllocationGraph from allocation ids, a cluster, an attachable or a
 * collateral. It also flattens such a graph into an AllocationGraphStructure for a tree field.
 * Overloads that take a ModelingEntity limit the result to that model. Overloads without one cover
 * everything the input holds.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AllocationGraphConverter extends CollateralBaseService {

    /**
     * Transforms the graph into a hierarchical structure, to show in tree
     * field.
     * 
     * @param graph
     *            any graph of model(s)
     * @param ctx
     *            method execution context
     * @param ruleFiringContext
     *            parent rule firing context
     * @return {@link AllocationGraphStructure} a hierarchical structure,
     *         ready to display in tree field
     */
    AllocationGraphStructure graphToStructure(AllocationGraph graph, MethodExecutionContext ctx, RuleFiringContextImpl ruleFiringContext);

    /**
     * Transforms the graph into a hierarchical structure, to show in tree
     * field.
     * 
     * @param graph
     *            any graph of model(s)
     * @param model
     *            {@link ModelingEntity} to show in structure
     * @param ctx
     *            method execution context
     * @param ruleFiringContext
     *            parent rule firing context
     * @return {@link AllocationGraphStructure} a hierarchical structure of
     *         <code>model</code>, ready to display in tree field
     */
    AllocationGraphStructure graphToStructure(AllocationGraph graph, ModelingEntity model, MethodExecutionContext ctx, RuleFiringContextImpl ruleFiringContext);

    /**
     * Reverse of graphToStructure: rebuilds a GraphStream Graph from a hierarchical structure.
     * Unlike the forward direction, it needs no execution or rule firing context. It returns the
     * plain GraphStream type, not an AllocationGraph.
     */
    Graph structureToGraph(AllocationGraphStructure structure);

    /**
     * Builds the allocation graph of the given allocation posts.
     *
     * @param allocationIds ids of allocation posts to show
     * @return {@link AllocationGraph} a graph of allocation
     */
    AllocationGraph allocationClusterToGraph(Set<Long> allocationIds);

    /**
     * Builds the allocation graph of the given allocation posts for a model.
     * 
     * @param allocationIds
     *            ids of allocation posts to show
     * @param model
     *            model to display
     * @return {@link AllocationGraph} a graph of allocation for a selected
     *         model
     */
    AllocationGraph allocationClusterToGraph(Set<Long> allocationIds, ModelingEntity model);

    /**
     * Builds the allocation graph of the given allocation cluster.
     * 
     * @param allocationCluster
     * @return {@link AllocationGraph} a graph of allocation
     */
    AllocationGraph allocationClusterToGraph(AllocationCluster allocationCluster);

    /**
     * Builds the allocation graph of the given allocation cluster for a model.
     * 
     * @param allocationCluster
     * @param model
     *            model to display in graph
     * @return {@link AllocationGraph} a graph
     */
    AllocationGraph allocationClusterToGraph(AllocationCluster allocationCluster, ModelingEntity model);

    /**
     * Provides a graph of whole coherent structure of <code>attachable</code>.
     * 
     * @param attachable
     *            any attachable
     * @param modelingEntity
     * @return {@link AllocationGraph} a graph of alter part of
     *         legal/strict structure.
     */
    AllocationGraph getConnectedGraph(AttachableToModel<?> attachable, ModelingEntity modelingEntity);

    /**
     * Add collateral and from one node to the second node if possible.
     *
     * @param model - selected or actual modeling
     * @param resultingGraph - resulting graph
     * @param collateral - collateral
     */
    void addCollateralToGraph(ModelingEntity model, AllocationGraph resultingGraph, Collateral collateral);
}
