/*
 * Declares the local EJB business interface for cadastre change entities, resolved from the
 * "cscollateral-ejb" module. Callers refresh change and participant entities, move between seal
 * changes and matching groups in both directions, and list the changes of a cadastre event. For
 * display, getU6ForGUI gathers a cadastre event's data into a U6ForGUI holder.
 */
package cz.talberia.colmanapi.watchdog;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import cz.talberia.colman.model.watchdog.CadastreChange;
import cz.talberia.colman.model.watchdog.CadastreEvent;
import cz.talberia.colman.model.watchdog.PartnerChangeOwnership;
import cz.talberia.colman.model.watchdog.PartnerOtherLegalRelationship;
import cz.talberia.colman.model.watchdog.ProcedureParticipant;
import cz.talberia.colman.model.watchdog.RealEstateChange;
import cz.talberia.colman.model.watchdog.RealEstateChangeOwnership;
import cz.talberia.colman.model.watchdog.RealEstateDeleteChange;
import cz.talberia.colman.model.watchdog.RealEstateOtherLegalRelationship;
import cz.talberia.colman.model.watchdog.RealEstateSealChange;
import cz.talberia.colman.model.watchdog.WatchdogRealEstateMatchingGroup;
import cz.talberia.colman.model.watchdog.WatchdogTaskNotificationSubject;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;
import java.util.Map;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CadastreChangeManager {

    /**
     * Each refresh method takes an entity and returns one of the same type; the interface does not
     * promise that the returned reference is the argument itself.
     */
    ProcedureParticipant refreshProcedureParticipant(ProcedureParticipant pp);

    RealEstateDeleteChange refreshRealEstateDeleteChange(RealEstateDeleteChange rec);

    PartnerOtherLegalRelationship refreshPartnerOtherLegalRelationship(PartnerOtherLegalRelationship rec);

    PartnerChangeOwnership refresPartnerChangeOwnership(PartnerChangeOwnership rec);

    RealEstateChange refreshRealEstateChange(RealEstateChange rec);

    RealEstateChangeOwnership refreshRealEstateChangeOwnership(RealEstateChangeOwnership rec);

    RealEstateSealChange refreshRealEstateSealChange(RealEstateSealChange rec);

    /**
     * Paired with getRealEstateSealChangesByMatchingGroup, this lets a caller go from a seal
     * change to a matching group and from that group to a list of seal changes.
     */
    WatchdogRealEstateMatchingGroup getMatchingGroupOfRealEstateSealChange(RealEstateSealChange realEstateSealChange);

    List<RealEstateSealChange> getRealEstateSealChangesByMatchingGroup(WatchdogRealEstateMatchingGroup matchingGroup);

    PartnerOtherLegalRelationship getPartnerOtherLegalRelationship(Long idPartnerOtherLegalRels);

    U6ForGUI getU6ForGUI(CadastreEvent ce);

    /**
     * Returns the real estate matching group with connected functional units and collaterals for the given group id.
     *
     * @param matchingGroupId the identifier for matching group
     * @return {@code WatchdogRealEstateMatchingGroup}
     */
    WatchdogRealEstateMatchingGroup getRealEstateMatchingGroupWithFuMatches(Long matchingGroupId);

    List<CadastreChange> findChangesInCadastreEvent(CadastreEvent cadastreEvent);

    void initNotification(WatchdogTaskNotificationSubject s);

    /**
     * Class only for displaying purposes. Returns the matching groups with appropriate change of given cadastre event.
     * Distinguishes their U6 segments.
     */
    public static class U6ForGUI {
        /**
         * Both collections start empty and are public and mutable, so whoever builds the holder
         * fills them directly.
         */
        public List<RealEstateOtherLegalRelationship> changes = Lists.newArrayList();
        /**
         * Keys are relationship entities in a HashMap, so lookups depend on that entity's equals
         * and hashCode; an unmapped relationship yields null from get.
         */
        public Map<RealEstateOtherLegalRelationship, GroupChange> groupChanges = Maps.newHashMap();

        public static class GroupChange {
            /**
             * The group is fixed at construction while the list starts empty, so one GroupChange
             * can gather several relationships under one group.
             */
            public final WatchdogRealEstateMatchingGroup group;
            public final List<RealEstateOtherLegalRelationship> changes = Lists.newArrayList();

            public GroupChange(WatchdogRealEstateMatchingGroup group) {
                this.group = group;
            }
        }
    }
}
