package cz.talberia.colmanapi.loan;

import cz.talberia.colman.model.CSDynamicBaseEntity;
import cz.talberia.colman.model.HasPartner;
import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.daughtercompanies.DCLoan;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.loan.GenPartnerWarnSignalsRepDTO;
import cz.talberia.colman.model.loan.MultiPurposeLine;
import cz.talberia.colman.model.loan.UpdateLoanDTO;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colman.model.partner.CSEmployee;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.workout.DCRealizationRevenue;
import cz.talberia.colman.model.workout.RealizationRevenue;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface BasicLoanManager {

  /**
   * Delete basic entity.
   *
   * @param entity entity to be deleted
   */
   <E extends AuditedEntity<?>> void delete(BasicLoan entity, MethodExecutionContext context);

  /**
   * Delete hard to delete loans with flush
   *
   * @param entity loan
   */
   <E extends AuditedEntity<?>> void deleteWithFlush(BasicLoan entity, MethodExecutionContext context);

  /**
   * Saves the given entity using merge method if it is detached or persist method if the entity is transient.
   * Creates loan model if the modeling parameter is not null and if there not exists a loan model for the modeling, loan pair.
   *
   * @param entity entity to save
   * @param modeling modeling
   * @param exeContext the context
   * @return the merged/persisted entity
   */
  BasicLoan save(BasicLoan entity, ModelingEntity modeling, MethodExecutionContext exeContext);

  /**
   * Retrieves all loan ids.
   * @return all loan ids
   */
  List<String> getAllLoanIds();

  /**
   * Retrieves loans by partners count. If codes are not specified by default ACTUAL, REQUESTED and GEM types are considered.
   * @param partners partners
   * @param codes optional codes
   * @return loans count
   */
  Long getLoansByPartnersCount(List<Partner> partners, String... codes);

  /**
   * Retrieves loans by partners. If codes are not specified by default ACTUAL, REQUESTED and GEM types are considered.
   * @param partners partners
   * @param codes optional codes
   * @return loans
   */
  List<BasicLoan> getLoansByPartners(List<Partner> partners, String... codes);

  /**
   * Refresh loan.
   * @param loan loan
   * @param modeling modeling
   * @param force isBulkRefresh
   * @param exeContext the context
   */
  void refreshLoan(BasicLoan loan, ModelingEntity modeling, boolean force, MethodExecutionContext exeContext);

  /**
   * Find ant return the eagerly fetched version of the given loan
   *
   * "Eagerly" means all the linked object graph is initialized according to the fetch types of the associative (Many/One-to/toMany) relations.
   *
   * @param loan the loan
   * @return the eagerly fetched version of the given loan
   */
  BasicLoan findEagerly(BasicLoan loan);

  /**
   * Finds loan by id and refreshes proper actual result for actual limit state and behavioral
   *
   * @param loanId id of loan
   * @return loan
   */
  BasicLoan findLoanByIdFetchActualResult(final Long loanId);

  /**
   * Get PartnerCluid of loan
   *
   * @param loan loan
   * @return PartnerCluid of loan
   */
  String getPartnerCluidByLoan(BasicLoan loan);

  /**
   * Gets the main debtor partner description.
   *
   * @return the main debtor partner
   */
  String getMainDebtorPartnerDescriptionByLoan(BasicLoan loan);

  /**
   * Returns connected approved collaterals objects.
   * @param loan loan
   * @return collaterals
   */
  List<Collateral> getConnectedCollaterals(BasicLoan loan);

  /**
   * Returns connected approved collaterals objects.
   * @param loan loan
   * @param modelings modelings
   * @return collaterals
   */
  List<Collateral> getConnectedCollaterals(BasicLoan loan, ModelingEntity ... modelings);

  /**
   * Reloads the given loan and casts it to its real type.
   * @param loan original loan
   * @param <E> real loan type
   * @return reloaded and cast loan
   */
  <E extends BasicLoan> E loadWithRealType(BasicLoan loan);
  
  /**
   *
   * @param originalLoan Loan to replace
   * @param newLoan Loan to repleace with
   * @param executionContext Execution context
   * @return List of affected modelings
   */
  Set<ModelingEntity> replaceLoan(BasicLoan originalLoan, BasicLoan newLoan, MethodExecutionContext executionContext);

  /**
   *
   * @param fromLoan Loan from
   * @param toLoan Loan to
   * @param executionContext Execution context
   * @return List of affected modelings
   */
  Set<ModelingEntity> duplicateLoan(BasicLoan fromLoan, BasicLoan toLoan, MethodExecutionContext executionContext);

  /**
   * Replace loan entity in modeling
   * @param originalLoan
   * @param newLoan
   * @param modeling
   * @param executionContext
   */
  void replaceLoanInModeling(BasicLoan originalLoan, BasicLoan newLoan, ModelingEntity modeling, MethodExecutionContext executionContext);

  /**
   * Returns IDs of all collaterals connected to this loan.
   * @param loan loan
   * @param modeling modeling
   * @return IDs of connected collaterals
   */
  List<Long> getConnectedCollateralIds(BasicLoan loan, ModelingEntity modeling);

  /**
   * Finds active loans (both MPL and non-MPL loans) by main debtors
   * @param mainDebtors Main debtor list
   * @return loan list
   */
  List<BasicLoan> findActiveLoansByMainDebtors(final Set<Partner> mainDebtors);

  /**
   * Finds loan by specified loan id
   *
   * @param loanId id of loan
   * @return loan with specified id
   */
  BasicLoan findLoanByLoanId(Long loanId);

  /**
   * Finds loan by specified loan id with MPL
   *
   * @param loanId id of loan
   * @return loan with specified id
   */
  public BasicLoan findLoanByLoanIdFetchMpl(Long loanId);

  /**
   * Searches in Backend for loan with specified loanNumber
   * @param loanNumber
   * @param modeling - If is not null the BackendData entity will be saved, if it is null than it will not be saved.
   * @param partner
   * @param exeContext the context
   * @return loan if found
   */
  BasicLoan searchLoanInBackend(String loanNumber, ModelingEntity modeling, Partner partner, MethodExecutionContext exeContext);

  /**
   *
   * @param strloanNumber - strloanNumber
   * @param partner - partner
   * @param exeContext the context
   * @return loan if found
   */
  public BasicLoan searchLoanInBackendForCPS(String strloanNumber, ModelingEntity modeling, Partner partner, MethodExecutionContext exeContext);

  /**
   *
   * @param sourceSystem
   * @param evidenceNumber
   * @param classType Loan real type
   * @return NoSyncLoan
   */
  <T extends BasicLoan> T findLoanBySourceSystemAndEvidenceNumber(String sourceSystem, String evidenceNumber, Class<T> classType);

  /**
   * Creates new loan by given dto and backend data
   *
   * @param dto        - updated loan attributes
   * @param partner    - partner from COD
   * @param exeContext the context
   * @return loan if created, otherwise exception
   */
  BasicLoan createLoan(UpdateLoanDTO dto, HasPartner partner, MethodExecutionContext exeContext, ModelingEntity modeling);

  /**
   * Determines Client servicing of loan's main debtor
   *
   * @param loan
   * @param exeContext the context
   * @return employee
   */
  CSEmployee getPrimaryPositionForMainDebtorClientServicing(final BasicLoan loan, MethodExecutionContext exeContext);

  /**
   * Loads main debtor Partner for any BasicLoan instance
   * @return Main debtor
   */
  Partner getMainDebtorByLoan(BasicLoan loan);

  /**
   * Finds loan by evidenceNumber.
   *
   * @param evidenceNumber loan evidence number
   * @param classType Loan real type
   * @return loan
   */
  <T extends BasicLoan> T findLoanByEvidenceNumber(String evidenceNumber, Class<T> classType);

  /**
   * Loads GeneratePartnerWarnSignalsRepDTO for any BasicLoan instance
   *
   * @param loan Loan
   * @return List<GenPartnerWarnSignalsRepDTO>
   */
  List<GenPartnerWarnSignalsRepDTO> getGeneratePartnerWarningSignals(BasicLoan loan);

  /**
   * loadMplLoans for any BasicLoan instance using basic loan id
   *
   * @param loan Loan
   * @return List<BasicLoan>
   */
  List<BasicLoan> getMplLoans(BasicLoan loan);

  /**
   * Takes only an asset. The NotEodMode part of the name is not a parameter, so callers cannot
   * choose the mode here.
   */
  List<BasicLoan> getLoansToAssetNotEodMode(CollateralAsset asset);

  /**
   * Returns BasicLoan entries for the given partner ID, not Partner objects, although the name
   * speaks of main debtors.
   */
  List<BasicLoan> getMainDebtorsOfPartner(Long partnerId);

  /**
   * Compares all partners of modeling and loan's main debtor
   *
   * @param modeling
   * @param loan
   * @return true, when partners are same
   */
  boolean equalsPartners(ModelingEntity modeling, BasicLoan loan);

  /**
   * Compares main debtors of two loans
   * @param loan
   * @param otherLoan
   * @return true when main debtors are same
   */
  boolean equalsMainDebtors(final BasicLoan loan, final BasicLoan otherLoan);

  /**
   * Checks if the given BasicLoan is secured or not
   *
   * @param includeUnapprovedCollateral At first initialization, Collateral can be not approved yet
   * @return whether any Collateral is found or not
   */
  boolean isSecured(BasicLoan basicLoan, boolean includeUnapprovedCollateral);

  /**
   * Checks if the given BasicLoan is secured or not
   *
   * @param includeUnapprovedCollateral At first initialization, Collateral can be not approved yet
   * @return whether any Collateral is found or not
   */
  boolean isSecured(BasicLoan basicLoan, boolean includeUnapprovedCollateral, ModelingEntity modeling);

  /**
   * Checks if the given BasicLoan is secured by an Active Collateral or not
   *
   * @param includeUnapprovedCollateral At first initialization, Collateral can be not approved yet
   * @return whether any Collateral is found or not
   */
  boolean isSecuredByActiveCollateral(BasicLoan basicLoan, boolean includeUnapprovedCollateral);

  /**
   * Checks if the given BasicLoan is secured by Collateral from another Modeling or not
   *
   * @param loan loan
   * @param includeUnapprovedCollateral At first initialization, Collateral can be not approved yet
   * @return other modeling entities. Empty list when loan is not secured by other modeling.
   */
  List<ModelingEntity> isSecuredByVirtualLink(BasicLoan loan, boolean includeUnapprovedCollateral, ModelingEntity... modeling);

  /**
   * Returns "approval state code" of the given loan name
   *
   * @param loan loan
   * @return approval state to a code text
   */
  String calculateApprovalState(BasicLoan loan);

  /**
   * Converts given amount to CZK using rate values from <b>Historical exchange rates</b> module.
   *
   * @param amount amount
   * @param currencyUnit currency unit
   * @return converted amount
   */
  BigDecimal exchange(BigDecimal amount, String currencyUnit);

  /**
   * Returns true if there exists a loan for the given CLUID
   *
   * @param partnerCluid the customer id
   * @return whether exists or not
   */
  boolean existsActiveLoanForCluid(String partnerCluid);

  /**
   * Returns Main debtor of the given loan
   *
   * @param loanId loan iD
   * @return loan main debtor
   */
  Partner getLoanMainDebtorPartner(final Long loanId);

  /**
   * Calculate and refresh limit approval state for given loan.
   *
   * @param loan loan
   * @return approval state text
   */
  String calculateCurrentLimitApprovalState(final BasicLoan loan);

  /**
   * Returns first higher Multi-purpose line.
   * @param block block
   * @param modeling modeling
   * @return higher codebtor
   */
  MultiPurposeLine getMplParent(BasicLoan block, ModelingEntity modeling);

  /**
   * List realization revenues for provided BasicLoan.
   *
   * @param basicLoan BasicLoan client for which the realization revenue will filtered
   */
  List<RealizationRevenue> getRealizationRevenues(BasicLoan basicLoan);

  /**
   * List realization revenues for provided DCLoan.
   *
   * @param dcLoan DCLoan client for which the realization revenue will filtered
   */
  List<DCRealizationRevenue> getDcRealizationRevenues(DCLoan dcLoan);

  /**
   * Finds and returns all loans which are linked directly to given assets or collateral linked to the asset
   *
   * @param asset collateral asset
   * @return set of active loans
   */
  Set<BasicLoan> findAllActiveLoanByCollateralAsset(final CollateralAsset asset);

  /**
   * Retrieves all loans of the given modeling
   * @param source source
   * @param isDCRequest True in case of DC request
   * @return loans connected to given source
   */
  Iterable<BasicLoan> getAllLoans(ModelingEntity source, final Boolean isDCRequest);

  /**
   * Fetch all entities by class type.
   *
   * @param clazz entity type
   * @return entity list
   */
  <E extends CSDynamicBaseEntity> List<E> fetchAllEntities(Class<E> clazz);

  /**
   * Retrieves loans by stage ids
   *
   * @param ids stage ids
   * @return loans with provided stage ids
   */
  List<BasicLoan> findLoansByStageIds(List<java.math.BigDecimal> ids);

  /**
   * Returns total exposure of the given main debtor.
   *
   * @param mainDebtor main debtor
   * @param currencyUnit currency unit
   * @return total exposure
   */
  BigDecimal getTotalExposureOfMainDebtor(Partner mainDebtor, String currencyUnit);

  /**
   * Returns active loans with collaterals of the given main debtor.
   *
   * @param mainDebtor main debtor
   * @return active loans
   */
  List<BasicLoan> getActiveLoansWithCollateralsOfMainDebtor(Partner mainDebtor);

  /**
   * Returns next review date of the given loan.
   *
   * @param loan loan
   * @return next review date
   */
  Date getNextReviewDate(BasicLoan loan);

}
