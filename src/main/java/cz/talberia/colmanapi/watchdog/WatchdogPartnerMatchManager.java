package cz.talberia.colmanapi.watchdog;

import cz.talberia.colman.model.watchdog.WatchdogICOColmanCLUIDMap;
import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.HashMap;

import javax.ejb.Local;

/**
 * Manager for generation partner matches. Generates, links and persists records and Watchdog partner matches to identify
 * watchdog person or organization with collateral customer. Also it generates the matches for batch.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface WatchdogPartnerMatchManager {

    /**
     * Returns ICO/CLUID cache.
     *
     * @return {@code HashMap}
     */
    HashMap<String, WatchdogICOColmanCLUIDMap> getIcoCluidMapCache();

    /**
     * Generates automatic partner matches between system role persons and watchdog persons. Uses partner match rules
     * and sets its quality. Saves the watchdog partner match to database. If the match is 100 persents then all
     * notifications for this person are set as read and expired.
     *
     * @param watchdogMessageId markes the event of watchdog message for which are matches generated
     * @param context CSBatchContex is used for batches (batch records into multi push message table)
     * @return {@code CSBatchExecutionLogManager.BatchJobExitCode}
     * @throws Exception
     */
    CSBatchExecutionLogManager.BatchJobExitCode matchCRMWithWatchdogSJM(Long watchdogMessageId, MethodExecutionContext context) throws Exception;

    /**
     * Generates automatic watchdog matches between colman personal collaterals and all watchdog persons existing. The
     * matching is done by person name and address exact matching.
     *
     * @param processingNumber
     * @return {@code CSBatchExecutionLogManager.BatchJobExitCode}
     */
    CSBatchExecutionLogManager.BatchJobExitCode matchColmanWithWatchdogPersons(int processingNumber);

    /**
     * Generates automatic watchdog matches between system role persons and watchdog persons. Variant for generation for
     * batch. The matching is done by CRM data. Tries to link Person with clids or mds ids.
     *
     * @param watchdogMessageId markes the event of watchdog message for which are matches generated
     * @param context CSBatchContex is used for batches (batch records into multi push message table)
     * @return {@code CSBatchExecutionLogManager.BatchJobExitCode}
     * @throws Exception
     */
    CSBatchExecutionLogManager.BatchJobExitCode matchCRMWithWatchdogPerson(Long watchdogMessageId,
                                                                           MethodExecutionContext context) throws Exception;

    /**
     * Generates automatic watchdog matches between colman corporate collaterals and all watchdog organizations that are
     * saved in database. The matching is done by organization name. It will try to compare every watchdog organization
     * with the same name and address. Random matching is not performed. If organizations are found then all of theirs
     * (legal) addresses and its names are compared and saved to match record.
     *
     * @param processingLimit size of one processed batch
     * @return {@code CSBatchExecutionLogManager.BatchJobExitCode}
     */
    CSBatchExecutionLogManager.BatchJobExitCode matchColmanWithWatchdogOrganizations(int processingLimit);

    /**
     * Generates automatic watchdog matches between system role persons and watchdog organizations. The matching is done
     * by CRM data. Tries to link Person with clids or mds ids. But if there is none and the organization exists, it
     * will create one anyway. It means that the Watchdog messages will contain match with nonregistered customer. If
     * for some reason one or both tries don't find the correct witness, a display name, registered address and
     * registration number will be saved to watchdog match object. All notifications for this person are set as read and
     * expired.
     *
     * @param watchdogMessageId markes the event of watchdog message for which are matches generated
     * @param context CSBatchContex is used for batches (batch records into multi push message table)
     * @return {@code CSBatchExecutionLogManager.BatchJobExitCode}
     */
    CSBatchExecutionLogManager.BatchJobExitCode matchCRMWithWatchdogOrganization(Long watchdogMessageId, MethodExecutionContext context) throws Exception;

    /**
     * Method for processing failed matches. Tries to call every method that can generate the matches. If the match can
     * be successfully linked to watchdog person then the match is deleted if not then the match is set as failed again.
     *
     * @param messageId an event of watchdog message the matches needs to be processed
     */
    void processFailedPartnerMatch(Long messageId);

}
