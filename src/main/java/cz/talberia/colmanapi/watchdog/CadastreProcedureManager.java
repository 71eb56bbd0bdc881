/*
 * Declares the local EJB lookup interface for cadastre procedures, resolved from the
 * "cscollateral-ejb" module. Procedures are fetched singly by an internal id or a procedure
 * number, both strings, or listed by partner or functional unit. Further methods list the events
 * of a watchdog message and fetch a task notification by string id.
 */
package cz.talberia.colmanapi.watchdog;

import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.notifications.TaskNotification;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.watchdog.CadastreEvent;
import cz.talberia.colman.model.watchdog.CadastreProcedure;
import cz.talberia.colman.model.watchdog.WatchdogMessage;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CadastreProcedureManager {

    CadastreProcedure getCadastreProcedureByInternalId(String internalId);

    CadastreProcedure getCadastreProcedureByNumber(String cadastreProcedureNumber);

    List<CadastreProcedure> findCadastreProceduresByPartner(Partner partner);

    List<CadastreProcedure> findCadastreProceduresByFunctionalUnit(FunctionalUnit functionalUnit);

    List<CadastreEvent> findEventsInWatchdogMessage(WatchdogMessage message);

    TaskNotification getNotificationById(String id);

}
