/*
 * Local EJB interface in the cscollateral-ejb module that picks a deletion handler for a given
 * model-attachable element; the handler is returned as a raw type, so calling deleteElement on it
 * is unchecked.
 */
package cz.talberia.colmanapi.modeling.delete;

import cz.talberia.colman.model.modeling.AttachableToModel;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface DeleteElementHandlerFactory {

    <E extends AttachableToModel<?>> AbstractDeleteElementHandler getDeleteElementHandler(E element);

}
