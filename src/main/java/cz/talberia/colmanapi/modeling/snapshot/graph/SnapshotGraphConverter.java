/*
 * Local EJB interface in the cscollateral-ejb module and a CollateralBaseService that turns a
 * SnapshotGraph into an AllocationGraphStructure, given an execution context and a rule-firing
 * registry.
 */
package cz.talberia.colmanapi.modeling.snapshot.graph;

import cz.talberia.colmanapi.CollateralBaseService;
import cz.talberia.colmanapi.graph.shared.AllocationGraphStructure;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.rule.RuleFiringContextImpl;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface SnapshotGraphConverter extends CollateralBaseService {

    AllocationGraphStructure graphToStructure(SnapshotGraph snapshotGraph, MethodExecutionContext executionContext,
        RuleFiringContextImpl registry);

}
