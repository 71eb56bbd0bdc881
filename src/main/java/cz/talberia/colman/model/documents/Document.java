package cz.talberia.colman.model.documents;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Document kept in the document store; its DUID or CS document number is set once it is sent.
 */
public class Document extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;

	private String duid;
	private String csDocumentNumber;

	public String getDuid() {
		return duid;
	}

	public void setDuid(String duid) {
		this.duid = duid;
	}

	public String getCsDocumentNumber() {
		return csDocumentNumber;
	}

	public void setCsDocumentNumber(String csDocumentNumber) {
		this.csDocumentNumber = csDocumentNumber;
	}
}
