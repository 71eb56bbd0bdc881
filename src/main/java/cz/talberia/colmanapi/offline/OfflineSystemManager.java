/*
 * Local EJB contract for querying whether the system is online or offline, and for switching that
 * state.
 */
package cz.talberia.colmanapi.offline;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface OfflineSystemManager {

    boolean isSystemOnline();
    boolean isSystemOffline();
    void setSystemOnline(boolean online);
}
