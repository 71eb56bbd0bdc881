package cz.talberia.colmanapi.watchdog;

import cz.talberia.colman.model.watchdog.CadastreEvent;
import cz.talberia.colman.model.watchdog.WatchdogAbstractRealEstate;
import cz.talberia.colman.model.watchdog.WatchdogRealEstateMatchingGroup;
import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.Pair;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

/**
 * Manager for generation matching groups. Generates groups and persist them to database. It also generates matching
 * groups for batch.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface GenerateMatchingGroupManager {

    /**
     * Generates groups for batch. It collect functional unit watchdog matches for collaterals that are matchable. The
     * matches and real estates are collected for all that must be matched regarding its matched against cadastre
     * procedure functional units.
     *
     * @param event
     * @return
     */
    List<Pair<WatchdogRealEstateMatchingGroup, WatchdogAbstractRealEstate>> getMatchingGroupsForEvent(CadastreEvent event);

    /**
     * Generates, links and persists groups for given event.
     *
     * @param eventID
     * @return
     */
    CSBatchExecutionLogManager.BatchJobExitCode generateAndSaveMatchingGroupsForEvent(
            Long eventID, MethodExecutionContext context);

}
