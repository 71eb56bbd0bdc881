// Stand-in for the webdp framework's descriptor of one business-entity property.
package hu.appello.webdp.model.businessentity;

public class BusinessEntityDescriptorItem {
}
