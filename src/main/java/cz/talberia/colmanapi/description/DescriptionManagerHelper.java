/*
 * Local EJB contract that builds a display-name string from first and last names, with CZ variants
 * and one overload that also takes a role string.
 */
package cz.talberia.colmanapi.description;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface DescriptionManagerHelper {
    String getDisplayName(String firstName, String lastName, boolean insterted, String longCasedRole);
    String getDisplayNameCZ(String firstName, String lastName, boolean inserted);
    String getDisplayNameCZ(String firstName, String lastName);
}
