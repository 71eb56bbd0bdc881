package cz.talberia.colman.model.dto;

/**
 * Snapshot of a modeled entity, as saved with a modeling.
 */
public interface AttachableToModelDTO {
}
