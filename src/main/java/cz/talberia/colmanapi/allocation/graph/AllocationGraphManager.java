package cz.talberia.colmanapi.allocation.graph;

import cz.talberia.colman.model.allocation.AllocationCluster;
import cz.talberia.colman.model.allocation.graph.AllocationClusteredEntity;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colmanapi.CollateralBaseService;
import cz.talberia.colmanapi.graph.shared.AllocationGraphStructure;
import cz.talberia.colmanapi.modeling.dto.DisplayViewOptions;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.rule.RuleFiringContextImpl;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

/**
 * SessionBean to manage allocation/display model graph conversions from various
 * paths to various formats and visualization.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AllocationGraphManager extends CollateralBaseService {

    /**
     * Creates an allocation graph structure displaying all the allocation
     * graphs related to the <code>entity</code>.
     */
    AllocationGraphStructure getStructure(AllocationClusteredEntity entity, MethodExecutionContext ctx, RuleFiringContextImpl ruleFiringContext);

    /**
     * Transforms the graph into a hierarchical structure, to be displayed in a
     * layout, using a tree field component.
     *
     * @param viewOptions
     *            view options
     * @param selectedModel
     *            selected model
     * @return {@link AllocationGraphStructure} a graph structure converted to a
     *         hierarchical form
     */
    AllocationGraphStructure getStructure(DisplayViewOptions viewOptions, ModelingEntity selectedModel, MethodExecutionContext ctx, RuleFiringContextImpl ruleFiringContext);

    /**
     * Groups given {@link Partner}s paths into allocation graphs.
     * 
     * @param startPoints
     * @return All overlapping {@link AllocationCluster}s
     */
    List<AllocationCluster> getDifferentClusters(Iterable<Partner> startPoints);

    /**
     * Builds the legal structure reachable from the given partners. The overload below adds
     * control over invalid elements.
     */
    AllocationGraph getLegalStructure(Iterable<Partner> startPoints);

    /**
     * includeInvalid decides whether invalid elements stay in the returned graph.
     */
    AllocationGraph getLegalStructure(Iterable<Partner> startPoints, boolean includeInvalid);

    /**
     * Strict counterpart of getLegalStructure, started from one partner rather than a set of start
     * points.
     */
    AllocationGraph getStrictLegalStructure(Partner model);

    /**
     * includeRemovedFields and viewOptions tune what the strict structure contains. The short
     * overload leaves both out.
     */
    AllocationGraph getStrictLegalStructure(Partner model, boolean includeRemovedFields, DisplayViewOptions viewOptions);

    /**
     * Filter the actual loan from the entire graph and get the secondary edges related to each loan.
     *
     * @param graph - complete graph
     * @return {@link List<String>} a filtered graph list
     */
    List<String> filterLoans(ColmanDefaultGraph graph);

    /**
     * Filter loan contains any MPL.
     *
     * @param graph - complete graph
     * @param loansNames - a filtered graph of loans list
     * @return  {@link List<String>} a filtered graph of loans list under the MPLs
     */
    List<String> filterLoansUnderMpl(ColmanDefaultGraph graph, List<String> loansNames);

    /**
     * Handling orphaned assets (without link on loan) with loan collateral state.
     *
     * @param graph- the graph
     */
    void handlingOrphanedAssetWithoutState(AllocationGraph graph);

}
