/*
 * Declares the shared deletion contract: a handler typed by the element it removes takes that
 * element, its modeling entity and an execution context, and returns an AllocationGraph.
 */
package cz.talberia.colmanapi.modeling.delete;

import cz.talberia.colman.model.modeling.AttachableToModel;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colmanapi.allocation.graph.AllocationGraph;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;

public interface AbstractDeleteElementHandler<E extends AttachableToModel<?>> {

    AllocationGraph deleteElement(E element, ModelingEntity modelingEntity, MethodExecutionContext executionContext);

}
