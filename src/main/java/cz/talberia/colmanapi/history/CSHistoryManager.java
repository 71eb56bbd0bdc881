package cz.talberia.colmanapi.history;

import cz.talberia.colman.model.audit.BusinessHistoryInterface;

import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.model.common.BaseEntity;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Date;

import javax.ejb.Local;

/**
 * History manager API.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSHistoryManager {

  /**
   * Gets an entity of the given type with the given ID from history.
   *
   * @param entityClass the entity class
   * @param entityId    the entity ID
   * @param revision    revision number (see {@link #getRevisionNumberByDate(java.util.Date)} and {@link #getCurrentRevisionDate()})
   * @return the entity with given revision number
   */
  @SuppressWarnings("unchecked")
  BaseEntity getEntityByRevisionNumber(Class<? extends BaseEntity> entityClass, Long entityId, Long revision);

  /**
   * Gets the revision number at given date (revision at the given date means revision created before or at the given date)
   * Null parameter means now (see) {@link #getCurrentRevisionDate()}).
   *
   * @param dateTime time
   * @return the revision number at given time
   */
  Long getRevisionNumberByDate(Date dateTime);

  /**
   * Returns date of the current revision.
   *
   * @return date of the current revision
   */
  Date getCurrentRevisionDate();

  /**
   * Loads the history entity.
   *
   * @param historyEntity history entity
   * @return original entity
   */
  BaseEntity loadHistoryEntity(BusinessHistoryInterface<?> historyEntity);

  /**
   * Retrieves most recent revision available for entity
   *
   * @param collateral collateral
   * @return most recent revision available for entity
   */
  Long getMostRecentRevisionForEntity(AuditedEntity<?> collateral);

  /**
   * Get first certain transition after basic revision
   *
   * @param revisions               revisions
   * @param entityId                entityId
   * @param basicRevision           Basic revision
   * @param <T>                     entity type
   * @return first transition after basic revision
   */
  <T> Long getNextRevisionForEntity(Class<? extends AuditedEntity<?>> revisions, T entityId, Long basicRevision);
}
