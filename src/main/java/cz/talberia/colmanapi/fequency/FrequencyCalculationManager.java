package cz.talberia.colmanapi.fequency;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.partner.PartnerLoanRole;

import hu.appello.webdp.cache.CachingManager;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.Pair;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;

/**
 * Local EJB resolved through the "cscollateral-ejb" module; as a CachingManager it also carries
 * that interface's cache contract.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface FrequencyCalculationManager extends CachingManager {

    /**
     * <p>
     * Does whole process to calculate frequency and set next date.
     * </p>
     *
     * @param ca
     * @param revaluation
     */
    void setEvaluationAndMonitoringFrequencyAndNextDate(CollateralAsset ca, boolean revaluation);

    /**
     * <p>
     * Method which fetches all available frequency from CodeBase.
     * </p>
     *
     * @param ca
     * @param isEvaluation
     * @return
     */
    List<FrequencyElement> getAvailableFrequencies(CollateralAsset ca, boolean isEvaluation);

    /**
     * Same as the two-argument overload, but the partner loan roles are passed in explicitly as
     * plrList.
     */
    List<FrequencyElement> getAvailableFrequencies(CollateralAsset ca, boolean isEvaluation, List<PartnerLoanRole> plrList);

    /**
     * Returns the raw CodeElement entries instead of FrequencyElement wrappers; isNewAsset is an
     * input the other overloads do not take.
     */
    List<CodeElement> getAvailableFrequencyCodeElements(CollateralAsset ca, boolean isEvaluation, boolean isNewAsset,
            List<PartnerLoanRole> plrList);

    /**
     * <p>
     * Method which fetches the worst option of available frequencies.
     * </p>
     *
     * @param ca
     * @param isEvaluation
     * @return
     */
    FrequencyElement getMaxRevaluationFrequency(CollateralAsset ca, boolean isEvaluation);

    /**
     * <p>
     * Method which fetches the worst option of available frequencies.
     * </p>
     *
     * @param ca
     * @param isEvaluation
     * @return
     */
    FrequencyElement getMaxRevaluationFrequency(CollateralAsset ca, boolean isEvaluation, List<PartnerLoanRole> plrList);

    /**
     * <p>
     * Method which fetches the worst option of available frequencies.
     * </p>
     *
     * @param ca
     * @param isEvaluation
     * @return
     */
    FrequencyElement getMaxMonitoringFrequency(CollateralAsset ca, boolean isEvaluation);

    /**
     * <p>
     * Method which fetches the worst option of available frequencies.
     * </p>
     *
     * @param ca
     * @param isEvaluation
     * @return
     */
    FrequencyElement getMaxMonitoringFrequency(CollateralAsset ca, boolean isEvaluation, List<PartnerLoanRole> plrList);

    /**
     * <p>
     * Logic for fetching Next / Prev working day.
     * </p>
     *
     * @param date
     * @return
     */
    Date getNextWorkDay(Date date);

    /**
     * Counterpart of getNextWorkDay, moving to the preceding working day instead.
     */
    Date getPrevWorkDay(Date date);

    /**
     * <p>
     * Returns next date for given CollateralAsset, FrequencyElement, Dates and versionState.
     * </p>
     *
     * @param ca
     * @param frequency
     * @param isEvaluation
     * @param isFuture
     * @return
     */
    Pair<Date, String> getNextDate(CollateralAsset ca, FrequencyElement frequency, boolean isEvaluation, boolean isFuture);
}
