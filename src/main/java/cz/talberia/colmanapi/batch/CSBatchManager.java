package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.CSDynamicBaseEntity;
import cz.talberia.colman.model.batchprocessing.CSBatchItemsProcessingLog;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colmanapi.CollateralBaseService;
import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager.BatchJobExitCode;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.model.common.BusinessEntityHolder;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;

/**
 * Local EJB view in cscollateral-ejb shared by the batch jobs.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSBatchManager extends CollateralBaseService {

    /**
     * Processing flags are matched by these exact strings, so changing a value stops
     * hasProcessingFlag from matching entities flagged under the old value.
     */
    public static final String POST_PROCESSED_PROCESSING_FLAG ="POST_PROCESSED";
    /**
     * This is a rule name, not a processing flag.
     */
    public static final String COMPUTE_LOGICAL_PRODUCT_CODE_RULE ="ComputeLogicalProductCodeRule";
    public static final String PRODUCT_CODE_CHANGED_PROCESSING_FLAG ="PRODUCT_CODE_CHANGED";
    /**
     * Same "MERGE" value as DaughterCompaniesBatchManager.MERGE_PROCESSING_FLAG, so both constants
     * denote one flag.
     */
    public static final String MERGE_PROCESSING_FLAG ="MERGE";
    /**
     * This method find loan record for current sysdate and type
     */
    public <T extends AuditedEntity<?>> List<T> findBusinessData(Class<T> clazz,Date businessDataSysdaySysDate, Date businessDateSysDateTime);

    /**
     * This method find record which is not deleted(for period when business date was not finished)i.e. all records in
     */
    public <T extends AuditedEntity<?>> List<T> findBusinessData(Class<T> clazz);

    /**
     * This method find record by exact cluId.
     */
    public <T extends AuditedEntity<?>> List<T> findBusinessData(Class<T> clazz, String cluId);

    /**
     * This method save Entitz.
     *
     * @param entity
     */
    public <E extends AuditedEntity<?>>E saveEntity(E entity, MethodExecutionContext methodExecutionContext);

    /**
     * This method find Entity(by exact CluId).
     */
    public <E extends AuditedEntity<?>>E getEntityByClassAndCluId(E entity, Object cluId);
    
    /**
     * This method find Entity(by exact CluId).
     */
    public <E extends AuditedEntity<?>>E getEntityByClassAndCluId(Class<E> clazz, Object cluId);


    /**
     * This method remove Entity(by exact CluId).
     */
    public <E extends AuditedEntity<?>>void deleteEntityByClassAndCluId(E entity, Object cluId);

    /**
     * This method marks entity as deleted CSBatch module .
     *
     * @param entity
     */
    public <E extends AuditedEntity<?>> void delete(E entity, MethodExecutionContext methodExecutionContext);
    
    /**
     * This method find records which are not marked as deleted.
     */
    public <E extends AuditedEntity<?>> List<E> findAllNotDeleted(Class<E> clazz);

    public Partner getPartner(String clientIdentifier);

    /**
     *
     * @param fullTableName - table_name_stg{_date}
     *
     */
    public void truncateStageTable(String fullTableName);


    /**
     * Takes the whole list of item log entries in a single call.
     */
    public void logBatchItemLogList(List<CSBatchItemsProcessingLog> itemsLog);


    /**
     * For specified business date and time returns previous working day if flag 'isHoliday' in technical system date entity
     * for specified date and time is true otherwise return specified date.
     *
     * @param sysDate is specified business date
     */
    public Date getPreviousWorkingDayIfHoliday(Date sysDate, Date sysDateTime);

    /**
     * For specified business date and time returns following working day if flag 'isHoliday' in technical system date entity
     * for specified date and time is true otherwise return specified date.
     *
     * @param sysDate is specified business date
     */
    public Date getNextWorkingDayIfHoliday(Date sysDate, Date sysDateTime);

    /**
     * Processing flag is used to mark that a record has been processed in a batch job
     */
    public BatchJobExitCode doClearAllProcessingFlagsTask();
    
    /**
     * Business system date. getSysdateWithTime is the variant with a time part.
     */
    public Date getSystemDate();
    
    public void setSystemDate(Date date);
    
    public Date getSysdateWithTime();

   /**
    * Declared to throw Exception, so every caller must catch or rethrow it. The log id is an int
    * here but a Long in fireLoanPostProcessRule.
    */
   public void handleError(Exception e, String referencedClassName, int batchJobExecutionLogId, String itemId, Object entity) throws Exception;

    /**
     * adds the received processing flag into the received entity.
     * 
     * @param flag
     * @param entity
     */
    public void addProcessingFlag(String flag, final CSDynamicBaseEntity entity);

    /**
     * checks whether a received processing flag exists on the received entity or not.
     * 
     * @param flag
     * @param entity
     * @return
     */
    public boolean hasProcessingFlag(String flag, final CSDynamicBaseEntity entity);
    
    /**
     * Returns implementation of the holded business entity
     * @param businessEntityHolder
     * @return
     */
    public <T extends BusinessEntityHolder> T getImplementation(T businessEntityHolder);
    
    /**
     * Returns application's base currency code
     * @return
     */
    public String getBaseCurrency();

    /**
     * Removes all records from the given stage table by given processing state.
     */
    public void deleteFromStageByState(String stageTable, String state);

    /**
     * Removes the received processing flag from the received entity.
     * @param flag
     * @param entity
     */
    public void removeProcessingFlag(String flag, final CSDynamicBaseEntity entity);
    
    /**
     * Executes post process rules on loan.
     */
    public void fireLoanPostProcessRule(MethodExecutionContext context, Long batchJobLogId);
    
    public void refreshUICaches();

}
