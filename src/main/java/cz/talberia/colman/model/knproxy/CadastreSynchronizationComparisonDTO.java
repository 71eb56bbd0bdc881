/*
 * Empty class with no link by type to CadastreSynchronization.
 */
package cz.talberia.colman.model.knproxy;

public class CadastreSynchronizationComparisonDTO {
}
