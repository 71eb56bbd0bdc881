/*
 * Declares a class in the watchdog model package that has no members.
 */
package cz.talberia.colman.model.watchdog;

public class WatchdogRealEstateMatchingGroup {
}
