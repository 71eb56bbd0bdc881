/*
 * Empty class that does not extend Insurance.
 */
package cz.talberia.colman.model.insurance;

public class InsuranceMonitoring {
}
