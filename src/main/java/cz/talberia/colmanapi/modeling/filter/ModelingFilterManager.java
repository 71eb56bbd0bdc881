/*
 * Local EJB interface in the cscollateral-ejb module that finds the ModelingFilter of a modeling
 * entity and saves or deletes any AuditedEntity under an execution context. The save method
 * returns an entity typed the same as its argument.
 */
package cz.talberia.colmanapi.modeling.filter;

import cz.talberia.colman.model.filter.ModelingFilter;
import cz.talberia.colman.model.modeling.ModelingEntity;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ModelingFilterManager {

    ModelingFilter findModelingFilter(ModelingEntity modelingEntity);

    <E extends AuditedEntity<?>> E save(E entity, MethodExecutionContext executionContext);

    <E extends AuditedEntity<?>> void delete(E entity, MethodExecutionContext executionContext);

}
