/*
 * Actions a node toolbar button can carry; each constant's name() becomes the button's id.
 */
package cz.talberia.colmanapi.graph.shared;

/**
 * Action for node modeling toolbar
 */
public enum ModelingNodeToolbarAction implements ModelingToolbarActionIntf {
	ADD_NEW_ASSET,
	LINK_ASSET,
	LINK_COLLATERAL,
	COPY_ASSET,
	ACTIVATE_COLLATERAL,
	ACTIVATE_PENDING_RELATIONS,	
	MARK_FOR_TERMINATION,
	ACTIVATE_TERMINATION;
	
}
