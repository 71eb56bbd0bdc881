package cz.talberia.colmanapi.allocation.graph;

import com.google.common.collect.Maps;

import cz.talberia.colman.model.modeling.ModelingEntity;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Cache of extended graphs, keyed by the sets of models they were built for.
 */
public class ModelsToExtendedGraphCacheImpl {

    /** Cache serves as a map of already converted graphs. */
    private Map<Set<ModelingEntity>, AllocationGraph> map;

    public ModelsToExtendedGraphCacheImpl() {
        map = Maps.newHashMap();
    }

    /**
     * Returns an extended (strict or legal) graph containing the given model. If
     * none exists, returns <code>null</code>.
     * 
     * @param model
     * @return {@link AllocationGraph baseGraph}
     */
    public AllocationGraph get(ModelingEntity model) {
        // Linear scan over all keys. If a model appears in several sets, the entry HashMap
        // iteration yields first wins, and that order is unspecified.
        for(Entry<Set<ModelingEntity>, AllocationGraph> entry : map.entrySet()) {
            if(entry.getKey().contains(model)) {
                return entry.getValue();
            }
        }

        // null means nothing is cached; the caller builds the graph and puts it.
        return null;
    }

    /**
     * Adds new <code>graph</code> to cache for the key <code>models</code>.
     * 
     * @param models
     * @param graph
     */
    public void put(Set<ModelingEntity> models, AllocationGraph graph) {
        // Keys are found by hash, so a set must not change after it is put. An equal set replaces
        // the earlier graph.
        map.put(models, graph);
    }
}
