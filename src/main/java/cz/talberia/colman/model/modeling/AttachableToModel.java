package cz.talberia.colman.model.modeling;

/**
 * An entity that can be placed into a modeling graph.
 *
 * @param <T> type of the change item recorded for the entity
 */
public interface AttachableToModel<T> {
}
