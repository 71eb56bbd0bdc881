package cz.talberia.colman.model.modeling;

import cz.talberia.colman.model.allocation.graph.GraphElement;

/**
 * An entity that can be placed into a modeling graph.
 *
 * @param <T> type of the change item recorded for the entity
 */
public interface AttachableToModel<T extends ChangeItem> {

	/**
	 * @return the kind's base entity class, whatever the subtype
	 */
	Class<?> getJpaClass();

	boolean isTerminated();

	GraphElement getGraphElement();
}
