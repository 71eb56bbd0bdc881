/*
 * Declares a local EJB contract that expands a business entity descriptor into screen elements
 * driven by a collection of string pairs, or into descriptor items chosen by a collection of item
 * codes.
 */
package cz.talberia.colmanapi.util;

import cz.talberia.colmanapi.ScreenInfoElement;

import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;
import hu.appello.webdp.model.businessentity.BusinessEntityDescriptorItem;
import hu.appello.webdp.util.Pair;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Collection;

import javax.ejb.Local;

/**
 * Local view only, looked up in the cscollateral-ejb module.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ConfigHelperManager {

    /**
     * Process data for front end instances
     */
    Collection<ScreenInfoElement> getItemNew (BusinessEntityDescriptor businessEntityDescriptor, Collection<Pair<String,String>> sourceList);

    /**
     * Process data for back end instances
     */
    Collection<BusinessEntityDescriptorItem> getItem(BusinessEntityDescriptor descriptor, Collection<String> itemCodesSet);
}
