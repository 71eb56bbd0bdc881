/*
 * Declares the local EJB contract for the accounting processing batch. It offers a task entry
 * point that reports a batch exit code, a read of all posting records, and getters for the String
 * settings used in accounting.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.accounting.PostingRecord;
import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AccountingProcessingBatchManager extends CollateralBaseService {


    /**
    * Runs the accounting processing batch task.
    * @param runtimeContext
    * @return
    */
    public CSBatchExecutionLogManager.BatchJobExitCode doAccountingProcessingTask(MethodExecutionContext runtimeContext);

    /**
     * Takes no filter or paging argument, so callers get the whole result in one list.
     */
    public List<PostingRecord> readAllPostingRecords();

    /**
     * These five getters take no arguments and each returns a single String rather than a value
     * chosen per record.
     */
    public String getAccountingCompany();

    public String getTransactionText();

    public String getProfitCentre();

    public String getCostCentre();

    public String getBalancingAccount();

}
