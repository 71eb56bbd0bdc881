/*
 * Local EJB interface, looked up in the cscollateral-ejb module, that processes an archive given
 * by its path.
 */
package cz.talberia.colmanapi;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSConfigurationTransferManager {
	void processArchive(String path);
}
