package cz.talberia.colman.model.allocation.graph;

/**
 * Identifies an element created in a modeling by its kind and creation time.
 */
public class NewlyCreatedElementIdentifier {
	private GraphElement graphElement;
	private Long createTime;

	public GraphElement getGraphElement() {
		return graphElement;
	}

	public void setGraphElement(GraphElement graphElement) {
		this.graphElement = graphElement;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
}
