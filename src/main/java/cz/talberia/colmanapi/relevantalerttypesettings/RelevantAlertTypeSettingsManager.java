package cz.talberia.colmanapi.relevantalerttypesettings;

import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.RelevantAlertTypeSettings;
import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

/**
 * Local EJB in cscollateral-ejb that also carries every operation inherited from
 * CollateralBaseService.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface RelevantAlertTypeSettingsManager extends CollateralBaseService{

    /**
     * Decides if particular Collateralcode/SubCollateralCode is in Relevant
     * alert types setting
     */
    boolean isClientAlertValid(Partner partner, String alert);

    /**
     * Takes contract number as parameter, retrieves linked loan and finds out if any collateral is in Relevant
     * alert setting list then search alert credit register and if there is existing registration confirm it is
     * forbidden to register contract to contract register
     *
     * @return true if a registration is necessary
     */
    boolean isContractRegisterRegistrationNecessary(String contractNumber);

    List<RelevantAlertTypeSettings> getAllRelevantAlertTypeSettings();

    /**
     * Returns alert types as plain strings, while getAllRelevantAlertTypeSettings returns the
     * settings entities.
     */
    public List<String> getBR32RelevantAlertTypes();
}
