package cz.talberia.colmanapi;

import hu.appello.webdp.model.businessentity.BusinessEntityDescriptorItem;

/**
 * Simple holder for screen info
 */
public class ScreenInfoElement {

	/**
	 * Fields are package-private, so code in cz.talberia.colmanapi can change them even though only
	 * getters are public.
	 */
	BusinessEntityDescriptorItem businessEntityDescriptorItem;
    String referenceName;
	String univName;

	/**
	 * Stores the given references as they are; null is accepted for every argument.
	 */
	public ScreenInfoElement(BusinessEntityDescriptorItem businessEntityDescriptorItem, String referenceName, String univName) {
		this.businessEntityDescriptorItem = businessEntityDescriptorItem;
        this.referenceName = referenceName;
        this.univName = univName;
	}

	public BusinessEntityDescriptorItem getBusinessEntityDescriptorItem() {
		return businessEntityDescriptorItem;
	}

    public String getReferenceName() {
        return referenceName;
    }

	public String getUnivName() {
		return univName;
	}
}
