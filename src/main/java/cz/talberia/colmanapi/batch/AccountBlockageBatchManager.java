package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.collateralsandassets.deposit.AccountBlockage;
import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Local EJB view in cscollateral-ejb. The blockage passed to the notification is the caller's
 * instance, not a copy.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AccountBlockageBatchManager extends CollateralBaseService {

    /**
     * Sends a notification about the upcoming expiration of the account blockage.
     * @param accountBlockage
     */
    void notifyAboutAccountBlockageExpiration(AccountBlockage accountBlockage);



    /**
     * Loads one blockage by its Long id.
     */
    AccountBlockage fetch(Long id);

}
