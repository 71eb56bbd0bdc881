/*
 * Local EJB contract, resolved in the cscollateral-ejb module, that returns the lists of printing
 * template definitions and printing attribute descriptors; neither call takes arguments, so
 * callers cannot filter either list.
 */
package cz.talberia.colmanapi.documents;

import cz.talberia.colman.model.documents.PrintingAttributeDescriptor;
import cz.talberia.colman.model.documents.PrintingTemplateDefinition;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule="cscollateral-ejb")
public interface PrintingTemplateManager {

    public List<PrintingTemplateDefinition> getPrintingTemplateDefinitions();
    public List<PrintingAttributeDescriptor> getPrintingAttributeDescriptors();
}
