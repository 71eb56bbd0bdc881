package cz.talberia.colmanapi.graph.shared;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import cz.talberia.colman.model.modeling.AttachableToModel;

import java.util.List;
import java.util.Map;

/**
 * Node in graph
 * 
 * @param <E> type of represented entity
 */
public class AllocationGraphNode<E extends AttachableToModel<?>> extends AllocationGraphElement {
	/** css classes */
	public List<String> classes = Lists.newArrayList();
	/**
	 * information shown on the node
	 */
	public String itemContent;
	/** time index used for ordering */
	public int yIdx;

	/** 
	 * attribute as <b>key</b>,<b>value</b> for details shown on node.
	 */
	public Map<String, Object> itemInfo = Maps.newLinkedHashMap();
	/** custom data attributes - used to denote any other properties */
	public Map<String, String> dataAttributes = Maps.newHashMap();
	
	/** entity represented by the node */
	private E representedEntity;

	/** {@link Boolean} indicating if can be deleted */
	public Boolean deleteEnabled;

	/** {@link Boolean} indicating if is cloned */
	public Boolean cloned;

	/** {@link Boolean} indicating if is crossed */
	public Boolean crossed;

	public Boolean synched;

	/**
	 * Per-node toolbar buttons, empty until filled by the caller.
	 */
	public List<ModelingNodeToolbarButton> buttons = Lists.newArrayList();
	
	public AllocationGraphNode(String itemId) {
		super(itemId);
	}
	
	/**
	 * Only this constructor sets the represented entity; with the one-argument constructor
	 * getRepresentedEntity returns null.
	 */
	public AllocationGraphNode(String itemId, String itemContent, E representedEntity) {
		this(itemId);
		this.itemContent = itemContent;
		this.representedEntity = representedEntity;
	}

	public E getRepresentedEntity() {
		return representedEntity;
	}

}
