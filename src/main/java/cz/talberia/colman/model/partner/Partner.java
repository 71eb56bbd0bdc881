package cz.talberia.colman.model.partner;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Client of the bank: a person or an organization.
 */
public class Partner extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;

	private String identifier;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
}
