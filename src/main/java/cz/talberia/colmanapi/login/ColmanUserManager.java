/*
 * Declares a local EJB contract, found through the custom lookup in the cscollateral-ejb module,
 * for reading users by code, name or employee number and for listing all module roles. Only
 * getUserFromCache declares the checked AuthenticationException.
 */
package cz.talberia.colmanapi.login;

import cz.talberia.colman.model.user.ColmanUser;

import hu.appello.webdp.api.authentication.exception.AuthenticationException;
import hu.appello.webdp.model.authorization.ModuleRole;
import hu.appello.webdp.model.user.User;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Collection;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ColmanUserManager {

    User getUserFromCache(String cuniCode, boolean clearCache) throws AuthenticationException;

    ColmanUser getColmanUser(String cuniCode);

    ColmanUser findColmanUserByName(String name);

    Collection<ModuleRole> getAllModuleRoles();

    ColmanUser findColmanUserByEmployeeNumber(String code);

    ColmanUser getUserData(String code);

}
