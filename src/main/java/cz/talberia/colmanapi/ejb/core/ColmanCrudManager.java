/*
 * Contract for a JPQL query that returns entities of a given class, binding a list of values to
 * one named parameter.
 */
package cz.talberia.colmanapi.ejb.core;

import hu.appello.webdp.model.common.AuditedEntity;

import java.util.List;

public interface ColmanCrudManager {

	<E extends AuditedEntity<?>> List<E> runJPQLQueryWithLargeInBinding(String jpqlQuery, Class<E> entityClass, String inBindingParamName,
			List<?> inBindingValues);

}
