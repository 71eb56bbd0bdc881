package cz.talberia.colmanapi.graph.shared;

import cz.talberia.colman.model.dto.AttachableToModelDTO;

/**
 * Node in allocation graph that represents an entity from the saved snapshot
 * @param <T> type of the represented dto
 */
public class SnapshotGraphNode<T extends AttachableToModelDTO> extends AllocationGraphNode {
	/** dto represented by the node */
	private T entityDTO;
	
	/**
	 * The DTO is stored in entityDTO, not the base entity, so getRepresentedEntity returns null
	 * for snapshot nodes.
	 */
	public SnapshotGraphNode(String itemId, String itemContent, T representedEntity) {
		this(itemId);
		this.itemContent = itemContent;
		this.entityDTO = representedEntity;
	}

	public SnapshotGraphNode(String itemId) {
		super(itemId);
	}
	
	public T getEntityDTO() {
		return entityDTO;
	}

}
