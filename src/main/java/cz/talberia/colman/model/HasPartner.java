/*
 * Interface declaring no methods, so implementing it adds no obligations to a class.
 */
package cz.talberia.colman.model;

public interface HasPartner {
}
