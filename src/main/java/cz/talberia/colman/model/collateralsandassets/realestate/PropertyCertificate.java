/*
 * Holds only an ownership certificate number as a string; it is null until set and its format is
 * never checked.
 */
package cz.talberia.colman.model.collateralsandassets.realestate;

/**
 * Cadastre property certificate (list of ownership).
 */
public class PropertyCertificate {
	private String ownershipCertificateNumber;

	public String getOwnershipCertificateNumber() {
		return ownershipCertificateNumber;
	}

	public void setOwnershipCertificateNumber(String ownershipCertificateNumber) {
		this.ownershipCertificateNumber = ownershipCertificateNumber;
	}
}
