package cz.talberia.colmanapi.insurance;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.documents.Document;
import cz.talberia.colman.model.insurance.Insurance;
import cz.talberia.colman.model.insurance.InsuranceMonitoring;
import cz.talberia.colman.model.partner.CoOwner;
import cz.talberia.colman.model.partner.InsuranceCompany;
import cz.talberia.colman.model.partner.Partner;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.ejb.Local;

/**
 * Being a local EJB interface, calls pass entities by reference, so changes an implementation
 * makes to a passed Insurance or asset reach the caller's object. Asset lookups come in two forms.
 * getInsurancesByAsset returns a List and is documented as returning insurances not yet released.
 * getInsurances(CollateralAsset) returns a Set, which holds each insurance at most once.
 * getInsurances is overloaded, and the partner form also filters by a set of loan partner role
 * strings. The release reason in releaseInsurance may be null, as it is optional. Deletion of
 * insurances takes the caller's execution context, so it is committed or rolled back together with
 * the release that triggers it. calculateNextMonitoringDate takes the period as a String and the
 * monitoring system as a CodeBase. It only simulates the next date and receives no Insurance to
 * update.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface InsuranceManager {

  /**
   * Retrieves collateral assets that are insured by this insurance.
   * @param insuranceId insurance id
   * @return assets
   */
  List<CollateralAsset> getInsuranceAssets(Long insuranceId);

  /**
   * Retrieves all insurances that are connected to assets
   * @param asset asset
   * @return insurances not released
   */
  List<Insurance> getInsurancesByAsset(CollateralAsset asset);

  /**
   * Gets insurer for given codeElement.
   * @param insurance insurance
   * @param codeElement codeElement
   * @param exeContext execution context
   * @return insuracne for the code element
   */
  InsuranceCompany getInsuranceCompanyByInsuranceCompanyCodeElement(Insurance insurance, CodeElement codeElement,
      MethodExecutionContext exeContext);

  /**
   * Find insurance eagerly i.e. all attributes initialized.
   *
   * @param id Insurance ID
   * @return Merged insurance entity
   */
  Insurance findInsuranceEagerly(Long id);

  /**
   * Gets the insurance documents.
   * @param ins insurance
   * @return insurance's documents
   */
  List<Document> getDocumentsForInsurance(Insurance ins);

  /**
   * Returns collaterals for given insurance.
   *
   * @param insurance insurance
   * @param filterTerminated filter terminated collaterals
   * @return collaterals
   */
  List<Collateral> getCollateralsForInsurance(Insurance insurance, boolean filterTerminated);

  /**
   * Gets insurance company CLUID (names starts with <b>MANUALLY_ENTERED_</b> for manually entered insurances).
   * @param insurance insurance
   * @return insurance company partner ID
   */
  String getInsuranceCompanyCluid(Insurance insurance);

  /**
   * Gets insurance company
   *
   * @param insurance insurance
   * @return insurance company
   */
  InsuranceCompany getInsuranceCompany(Insurance insurance);

  /**
   * Gets partner from pool or core for given code element.
   * @param insuranceCompanyCodeElement insurance company code element
   * @param exeContext the context
   * @return partner
   */
  Partner getPartnerInNewTransaction(CodeElement insuranceCompanyCodeElement, MethodExecutionContext exeContext);

  /**
   * Delete insurances connected to asset if the insurance is connected only to this asset (without new transaction)
   *
   * @param asset asset
   * @param executionContext transaction to delete insurances because should participate in the current transaction with release insurance operation
   */
  void deleteInsurances(CollateralAsset asset, MethodExecutionContext executionContext);

  /**
   * Fetches co-owners by partner id.
   *
   * @param partnerId - Selected Partner Id.
   * @return Set of CoOwner
   */
  Set<CoOwner> fetchCoOwners(Long partnerId);

  /**
   * Fetches collateral assets by selected insurance.
   * @param entity - Selected insurance.
   * @return Set of CollateralAsset
   */
  Set<CollateralAsset> fetchCollateralAssets(Insurance entity);

  /**
   * Creates insurance monitoring.
   * @param isScriptRun Bulk execution triggered by script or not
   * @return insurance monitoring
   */
  InsuranceMonitoring createInsuranceMonitoring(boolean isScriptRun);

  /**
   * Retrieve actual insurance monitoring for insurance.
   *
   * @param insurance insurance
   */
  InsuranceMonitoring getActualInsuranceMonitoring(Insurance insurance);

  /**
   * Gets insurance monitorings for insurance.
   *
   * @param insurance insurance
   */
  Set<InsuranceMonitoring> getInsuranceMonitorings(Insurance insurance);

  /**
   * Refresh insurance.
   * @param ins insurance to be refreshed
   * @param isBulkRefresh is invoked from bulk insurance monitoring module
   */
  void refreshInsurance(Insurance ins, boolean isBulkRefresh);

  /**
   * Simulate next monitoring date using current date, period and version.
   *
   * @param currentDate      current date
   * @param period           period
   * @param monitoringSystem monitoring system
   * @return calculated simulated next monitoring date
   */
  Date calculateNextMonitoringDate(Date currentDate, String period, CodeBase monitoringSystem);

  /**
   * Get insurances connected to given partner by asset's owners with filter for loan's partner roles.
   * @param partner partner
   * @param loanPartnerRoles cluid list as string
   * @return insurances
   */
  Set<Insurance> getInsurances(final Partner partner, final Set<String> loanPartnerRoles);

  /**
   * Gets asset's insurances
   *
   * @param asset asset
   * @return asset's insurances
   */
  Set<Insurance> getInsurances(CollateralAsset asset);

  /**
   * Releases the insurance.
   *
   * @param insurance              insurance to release
   * @param releaseStructureReason (optional) release structure codeElement
   * @param executionContext       the context
   */
  void releaseInsurance(Insurance insurance, String releaseStructureReason, MethodExecutionContext executionContext);
}
