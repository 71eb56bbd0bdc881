/*
 * Lets toolbar buttons take any action enum, using name() as their id.
 */
package cz.talberia.colmanapi.graph.shared;

public interface ModelingToolbarActionIntf {
	String name();
}
