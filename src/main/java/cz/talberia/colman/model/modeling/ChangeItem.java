package cz.talberia.colman.model.modeling;

import hu.appello.webdp.model.common.AuditedEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * Change of a modeled element; removing it removes its cascade items too.
 */
public class ChangeItem extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;

	private Set<ChangeItem> cascadeRemoveItems = new HashSet<ChangeItem>();

	public Set<ChangeItem> getCascadeRemoveItems() {
		return cascadeRemoveItems;
	}

	public void setCascadeRemoveItems(Set<ChangeItem> cascadeRemoveItems) {
		this.cascadeRemoveItems = cascadeRemoveItems;
	}
}
