package cz.talberia.colman.model.allocation.graph;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Kinds of allocation graph nodes, and the graph sections they are shown in.
 */
public enum GraphElement {
	LOAN,
	MPL,
	COLLATERAL,
	ASSET,
	DIRECTLY_SECURED_LOANS,
	INDIRECTLY_SECURED_LOANS;

	/** Kinds whose nodes are loans. */
	public static final Set<GraphElement> GRAPH_LOANS = Collections.unmodifiableSet(EnumSet.of(LOAN, MPL));

	/**
	 * @return id of the node of this kind representing the entity with the given id, e.g. "LOAN_5"
	 */
	public String getElementId(Long id) {
		return name() + "_" + id;
	}

	public String getSectionKey() {
		return name();
	}

	/**
	 * @return universal language id of the section title
	 */
	public String getTitle() {
		return "cscollateral/GraphElement/" + name();
	}
}
