// Stand-in for the webdp framework's code-list element; its code is its reference name.
package hu.appello.webdp.model;

public class CodeElement {
	private final String referenceName;
	private final String displayNameUniv;
	private final String description;
	private final Integer sortOrder;
	private final Boolean active;

	public CodeElement(String referenceName, String displayNameUniv, String description, Integer sortOrder, Boolean active) {
		this.referenceName = referenceName;
		this.displayNameUniv = displayNameUniv;
		this.description = description;
		this.sortOrder = sortOrder;
		this.active = active;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public String getDisplayNameUniv() {
		return displayNameUniv;
	}

	public String getDescription() {
		return description;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public Boolean getActive() {
		return active;
	}
}
