package cz.talberia.colmanapi.graph.shared;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import cz.talberia.colman.model.allocation.graph.CreatableInModeling;
import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.allocation.graph.NewlyCreatedElementIdentifier;
import cz.talberia.colman.model.dto.AttachableToModelDTO;
import cz.talberia.colman.model.modeling.AttachableToModel;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class that represents the structure of the allocation graph.<br/>
 * The graph is represented using {@link Map}s and {@link List}s.
 */
public final class AllocationGraphStructure {
	private static final Logger logger = LoggerFactory.getLogger(AllocationGraphStructure.class);

	
	/** map of sections */
	private Map<String, AllocationGraphSection> tempSections = Maps.newHashMap();
	
	/** ordered list of sections */
	public List<AllocationGraphSection> sections = Lists.newArrayList();

	/** map of links between nodes */
	public final Map<String, AllocationGraphEdge> edges = Maps.newLinkedHashMap();

	public AllocationGraphStructure() {
	}
	
	/**
	 * Add graph node to the given graph section
	 * @param section
	 * @param node
	 */
	public void addNode(AllocationGraphSection section, AllocationGraphNode node) {
		// an already registered section with the same key takes precedence
		AllocationGraphSection secWithItems = tempSections.get(section.sectionKey) != null ?
				tempSections.get(section.sectionKey)				
				: section;
		// The map keeps pointing at the section that holds the nodes. A later section object with
		// the same key only supplies its key, and its title is ignored.
		tempSections.put(section.sectionKey, secWithItems);
		// A node with an existing itemId replaces the earlier one but keeps its original position
		// in the section.
		secWithItems.nodes.put(node.itemId, node);
	}
	
	/**
	 * Add edge to the graph
	 * @param edge
	 */
	public void addEdge(AllocationGraphEdge edge) {
		// A duplicate itemId replaces the earlier edge and keeps its insertion position.
		this.edges.put(edge.itemId, edge);
	}

	/**
	 * Order the sections in the graph - credit lines, loans, indirect loans, direct loans, collaterals, assets
	 */
	public void orderSections() {
		// sections is rebuilt from tempSections, so it reflects added nodes only after this runs.
		// Keys other than the six listed below are left out.
		this.sections.clear();
		
		AllocationGraphSection creditLines = tempSections.get(GraphElement.MPL.getSectionKey());
		if (creditLines != null) {
			sections.add(creditLines);
		}
		
		AllocationGraphSection loans = tempSections.get(GraphElement.LOAN.getSectionKey());
		if (loans != null) {
			sections.add(loans);
		}		
		
		AllocationGraphSection indirectLoans = tempSections.get(GraphElement.INDIRECTLY_SECURED_LOANS.getSectionKey());
		if (indirectLoans != null) {
			sections.add(indirectLoans);
		}		
		
		AllocationGraphSection directLoans = tempSections.get(GraphElement.DIRECTLY_SECURED_LOANS.getSectionKey());
		if (directLoans != null) {
			sections.add(directLoans);
		}		
		
		AllocationGraphSection collaterals = tempSections.get(GraphElement.COLLATERAL.getSectionKey());
		if (collaterals != null) {
			sections.add(collaterals);
		}		
		AllocationGraphSection assets = tempSections.get(GraphElement.ASSET.getSectionKey());
		if (assets != null) {
			sections.add(assets);
		}		
	}

	/**
	 * Get all loan nodes in the graph
	 * @return List of nodes representing the loans
	 */
	public List<AllocationGraphNode> getLoanNodes() {
		// Reads the ordered list, so it is empty until orderSections has run; LOAN and MPL
		// sections are not included.
		List<AllocationGraphNode> loanNodes = Lists.newArrayList();
		for (AllocationGraphSection section : sections) {
			if (Lists.newArrayList(
					GraphElement.DIRECTLY_SECURED_LOANS.getSectionKey(),
					GraphElement.INDIRECTLY_SECURED_LOANS.getSectionKey()
					).contains(section.sectionKey)) {
				loanNodes.addAll(section.nodes.values());
			}
		}
		return loanNodes;
	}

	/**
	 * Find node representing entity that was created in modeling (e.g. asset, loan, collateral)
	 * @param identifier identifier of element
	 * @return Node representing entity that was created in modeling (e.g. asset, loan, collateral) if found or null
	 */
	public AllocationGraphNode getNewlyCreatedElement(NewlyCreatedElementIdentifier identifier) {
		AllocationGraphNode node = null;
		// Side effect: a missing section for this element is registered empty, and orderSections
		// will list it. identifier.getCreateTime() must be non-null once any candidate has a
		// creation time.
		GraphElement sectionElement = identifier.getGraphElement();
		AllocationGraphSection section = tempSections.get(sectionElement.getSectionKey());
		if (section == null) {
			section = new AllocationGraphSection(sectionElement);
			tempSections.put(sectionElement.getSectionKey(), section);
		}

		// search in credit lines
		if (identifier.getGraphElement() == GraphElement.LOAN) {
			AllocationGraphSection creditLinesSection = tempSections.get(GraphElement.MPL.getSectionKey());
			if (creditLinesSection != null) {
				for (AllocationGraphNode creditLineNode : creditLinesSection.nodes.values()) {
					// No type check here, so every credit-line node must represent a non-null
					// CreatableInModeling.
					Long createdTime = ((CreatableInModeling)creditLineNode.getRepresentedEntity()).getCreTime();
					if (createdTime != null && createdTime.longValue() == identifier.getCreateTime().longValue()) {
						node = creditLineNode;
						break;
					}
				}
			}
		}
		
		
		// Entities that are not CreatableInModeling, including null ones, are skipped; the first
		// match in insertion order is returned.
		if (node == null) {		
			for (AllocationGraphNode n : section.nodes.values()) {
				AttachableToModel<?> entity = n.getRepresentedEntity();
				if (entity instanceof CreatableInModeling) {					
					Long createTime = ((CreatableInModeling)entity).getCreTime();
					if (createTime != null && createTime.longValue() == identifier.getCreateTime().longValue()) {
						node = n;
						break;
					}
				}
			}
		}
		return node;
	}
	
	
	/**
	 * Get edges with the given node
	 * @param node node to get edges to
	 * @return Set of {@link AllocationGraphEdge} with given node
	 */
	public final Set<AllocationGraphEdge> getEdges(AllocationGraphNode node) {
		// Matching uses equals, which the node classes here do not override, so nodes are compared
		// by identity. A node with no edges gives an empty set.
		Set<AllocationGraphEdge> result = new HashSet<>();
		for (String edgeId : this.edges.keySet()) {
			AllocationGraphEdge edge = this.edges.get(edgeId);
			if (edge.source.equals(node) || edge.target.equals(node)) {
				result.add(edge);
			}
		}
		return result;
	}
	
	/**
	 * Check if the edge connects the two given nodes
	 * @param livingEdge
	 * @param source
	 * @param target
	 * @return {@link Boolean#TRUE} if edge connects the two given nodes, {@link Boolean#FALSE} otherwise
	 */
	private boolean connects(AllocationGraphEdge livingEdge, AllocationGraphNode source, AllocationGraphNode target) {
		// edge connects the given nodes themselves, in either direction
		if ((livingEdge.source.equals(source) && livingEdge.target.equals(target)) || 
				(livingEdge.target.equals(source) && livingEdge.source.equals(target))) {
			return true;
		}
		// check if represented entities of source and targed are the same and source and target of the edge are the same
		if (source instanceof SnapshotGraphNode && target instanceof SnapshotGraphNode 
				&& livingEdge.source instanceof SnapshotGraphNode && livingEdge.target instanceof SnapshotGraphNode) {
			// Null DTOs never match: the guard covers the queried nodes, and equals against a null
			// living DTO is false.
			AttachableToModelDTO sourceEntity = ((SnapshotGraphNode)source).getEntityDTO();
			AttachableToModelDTO targetEntity = ((SnapshotGraphNode)target).getEntityDTO();
			AttachableToModelDTO livingSourceEntity = ((SnapshotGraphNode)livingEdge.source).getEntityDTO();
			AttachableToModelDTO livingTargetEntity = ((SnapshotGraphNode)livingEdge.target).getEntityDTO();
			if (sourceEntity != null && targetEntity != null && 
					((  sourceEntity.equals(livingSourceEntity) && targetEntity.equals(livingTargetEntity))
							|| (sourceEntity.equals(livingTargetEntity) && targetEntity.equals(livingSourceEntity)))) {				
				return true;
			}
		}
		return false;

	}
	
	/**
	 * Gets edge from the graph by its source and target nodes
	 * @param source source node of the edge
	 * @param target target node of the edge
	 * @return edge if found, null if no edge matching the arguments found
	 */
	public final AllocationGraphEdge getEdgeByNodes(AllocationGraphNode source, AllocationGraphNode target) {
		// Returns the first match in insertion order. Direction is ignored, so (a, b) and (b, a)
		// find the same edge.
		for (String edgeId : this.edges.keySet()) {
			AllocationGraphEdge livingEdge = this.edges.get(edgeId);
			if (connects(livingEdge, source, target)) {
				return livingEdge;
			}
		}

		return null;
	}
	
	/**
	 * Get graph node by section key and node ID
	 * @param sectionKey section key
	 * @param nodeId node's id
	 * @return graph node with given section key and node ID
	 */
	public final AllocationGraphNode getNode(String sectionKey, String nodeId) {
		// Null when either the section or the node is missing.
		AllocationGraphNode node = null;
		try {
			node = this.tempSections.get(sectionKey) != null ? 
					this.tempSections.get(sectionKey).nodes.get(nodeId) : null;
		} catch(NullPointerException e) {
		}
		return node;
	}

	/**
	 * Sections are visited in HashMap order, so when a nodeId exists in several sections, which
	 * node is returned is not defined.
	 */
	public final AllocationGraphNode getNode(String nodeId) {
		for (AllocationGraphSection tempSection : tempSections.values()) {
			// use section key from iteration
			AllocationGraphNode node = this.getNode(tempSection.sectionKey, nodeId);
			if (node != null) {
				return node;
			}
		}
		return null;
	}

}
