/*
 * Local EJB contract, looked up in the cscollateral-ejb module, with two calls: backup takes an
 * ELNNV and a FunctionalUnit, and rollback takes the ELNNV with a MethodExecutionContext.
 */
package cz.talberia.colmanapi.documents;

import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.documents.ELNNV;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule ="cscollateral-ejb")
public interface ELNNVRollbackManager {
    
    void backup(ELNNV elnnv, FunctionalUnit functionalUnit);
    void rollback(ELNNV elnnv, MethodExecutionContext context);
    
}
