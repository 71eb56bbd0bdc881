package cz.talberia.colmanapi.graph.shared;

/**
 * Edge in a graph
 */
public class AllocationGraphEdge extends AllocationGraphElement {
	/** source item */
	public final AllocationGraphNode source;
	/** target item */
	public final AllocationGraphNode target;	
	/** direction of the edge - left, right or without direction */
	public String direction;
	/** deletion label shown when hovering the edge */
	public String deletionLabel;
	/** label shown on the deletion button */
	public String deletionConfirmationLabel;
	
	/**
	 * Source and target cannot change after construction; the structure keys edges by itemId, so a
	 * reused ID replaces an edge.
	 */
	public AllocationGraphEdge(String itemId, AllocationGraphNode source, AllocationGraphNode target) {
		super(itemId);
		this.target = target;
		this.source = source;
	}
}
