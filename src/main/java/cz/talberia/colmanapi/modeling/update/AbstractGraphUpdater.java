package cz.talberia.colmanapi.modeling.update;

import cz.talberia.colman.model.modeling.ChangeItem;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.allocation.graph.AllocationGraph;

import java.util.Set;

/**
 * Prerequisites and rules for logic implementation use this class.
 *
 * @param <E> type of entity representing the part of a loan structure mirroring given graph node type, that will be updated in the loan structure entity
 */
public abstract class AbstractGraphUpdater<E extends ChangeItem> {
    /**
     * Implements logic for updating changed graph.
     *
     * @param affectedGraph     affected instance of {@link AllocationGraph}
     * @param elem              changed entity
     * @param listOfChangedIds  list of changes
     * @param updatedEntity     updated entity
     */
    public abstract void updateGraph(AllocationGraph affectedGraph, E elem, Set<Long> listOfChangedIds, ModelingEntity updatedEntity);
}
