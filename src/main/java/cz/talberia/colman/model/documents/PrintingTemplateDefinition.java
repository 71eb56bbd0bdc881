/*
 * Template settings holding one value, an agreement-number prefix kept as a plain string that is
 * null until set and never validated.
 */
package cz.talberia.colman.model.documents;

/**
 * Settings of a printing template.
 */
public class PrintingTemplateDefinition {
	private String prnCurrentContractAgreementNumberPrefix;

	public String getPrnCurrentContractAgreementNumberPrefix() {
		return prnCurrentContractAgreementNumberPrefix;
	}

	public void setPrnCurrentContractAgreementNumberPrefix(String prnCurrentContractAgreementNumberPrefix) {
		this.prnCurrentContractAgreementNumberPrefix = prnCurrentContractAgreementNumberPrefix;
	}
}
