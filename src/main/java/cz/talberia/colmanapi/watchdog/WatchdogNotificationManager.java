/*
 * Declares the local EJB interface, resolved from "cscollateral-ejb", that sends watchdog
 * notifications. Most methods take a matching group and return nothing; one builds a notification
 * subject from a partner legal relationship, and another sends notifications for a map of
 * collateral asset sets.
 */
package cz.talberia.colmanapi.watchdog;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.watchdog.CadastreProcedure;
import cz.talberia.colman.model.watchdog.PartnerOtherLegalRelationship;
import cz.talberia.colman.model.watchdog.WatchdogRealEstateMatchingGroup;
import cz.talberia.colman.model.watchdog.WatchdogTaskNotificationSubject;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface WatchdogNotificationManager {

    /**
     * Takes the relationship, its procedure, a match quality given as a string and a cmId string.
     */
    void sendU4Notification(PartnerOtherLegalRelationship watchdogPOLR,
                            CadastreProcedure procedure,
                            String fuMatchQlty,
                            String cmId);

    void sendU6RemovalOfTPPNotification(WatchdogRealEstateMatchingGroup group);

    void sendU6CeationOfPledgeNotification(WatchdogRealEstateMatchingGroup group);

    void sendU6OtherLegalRelationForRealEstate(WatchdogRealEstateMatchingGroup group);

    void sendU7RegisterSealDateNotification(WatchdogRealEstateMatchingGroup group);

    /**
     * Unlike the send methods, returns a notification subject to the caller.
     */
    WatchdogTaskNotificationSubject getNotificationForJPV(PartnerOtherLegalRelationship plr);

    /**
     * One notificationText is passed for all entries of the map.
     */
    void sendAutomaticErasureOfItemsNotifications(Map<String, Set<CollateralAsset>> matchingGroupsToSameOwners,
                                                  String notificationText);

}
