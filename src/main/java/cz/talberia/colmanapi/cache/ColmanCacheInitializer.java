/*
 * EJB lookup view whose only operation, init, comes from ColmanCacheInitializerRemote.
 */
package cz.talberia.colmanapi.cache;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ColmanCacheInitializer extends ColmanCacheInitializerRemote {
    
}
