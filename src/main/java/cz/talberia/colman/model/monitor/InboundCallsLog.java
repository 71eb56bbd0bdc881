/*
 * Declares a class in the monitor model package with no members.
 */
package cz.talberia.colman.model.monitor;

public class InboundCallsLog {
}
