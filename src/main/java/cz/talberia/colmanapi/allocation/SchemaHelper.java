package cz.talberia.colmanapi.allocation;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Callers must handle a plain Exception, since the signature declares no narrower type.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface SchemaHelper {

    /**
     * Method detects many to many collections in given entity and also detects how many entity has
     * many to many relationship already defined.
     * In case of one entity only one definition is returned
     */
    Constraint getConstraint(String entityQualifiedName) throws Exception;
}
