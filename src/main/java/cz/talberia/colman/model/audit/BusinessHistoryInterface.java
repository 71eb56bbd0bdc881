/*
 * Generic interface taking one type parameter T but declaring no methods.
 */
package cz.talberia.colman.model.audit;

public interface BusinessHistoryInterface<T> {
}
