/*
 * Carries the same two fields as RealEstate, a description and a certificate reference, but shares
 * no type with it, so neither can stand in for the other.
 */
package cz.talberia.colman.model.collateralsandassets.realestate;

public class RealEstateAssetItem {
	private String description;
	private PropertyCertificate propertyCertificate;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public PropertyCertificate getPropertyCertificate() {
		return propertyCertificate;
	}

	public void setPropertyCertificate(PropertyCertificate propertyCertificate) {
		this.propertyCertificate = propertyCertificate;
	}
}
