/*
 * Local EJB contract for partner batch tasks covering client merge, tax residency, CRM
 * notifications and client rating merge. The three stage tasks each take one staged record, and
 * the tax residency and CRM tasks also take its partner. The rating merge takes an execution
 * context and a batch size and returns an int.
 */
package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.notifications.CrmNotificationsStage;
import cz.talberia.colman.model.partner.ClientMergeSplitStage;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.TaxResidencyStage;
import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface PartnerBatchManager extends CollateralBaseService {

    String PROCESSED = "PROCESSED";

    void doClientMergeTask(ClientMergeSplitStage mergingStage, boolean prevSuccess);

    void doTaxResidencyProcessTask(Partner partner, TaxResidencyStage taxResidencyStage);

    void doCRMNotificationsProcessTask(Partner partner, CrmNotificationsStage crmNotificationsStage);

    int doClientRatingMerge(MethodExecutionContext context, int batchSize);

}
