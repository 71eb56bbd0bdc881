/*
 * Local EJB interface, looked up in the cscollateral-ejb module, for generic work on AuditedEntity
 * types: find by id, find all, save one or a batch, and run a JPQL query. The save methods take a
 * MethodExecutionContext, which callers pass along for the caller's user.
 */
package cz.talberia.colmanapi;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralBaseService {

	<ID extends Serializable, E extends AuditedEntity<?>> E find(Class<E> classType, ID id);

	<E extends AuditedEntity<?>> List<E> findAll(Class<E> classType);

	<E extends AuditedEntity<?>> E save(E entity, MethodExecutionContext methodExecutionContext);

	<E extends AuditedEntity<?>> Iterable<E> saveBatch(Iterable<E> entities, MethodExecutionContext methodExecutionContext);

	<E extends AuditedEntity<?>> List<E> runJPQLQuery(String jpql, Class<E> clazz, Object... parameters);
}
