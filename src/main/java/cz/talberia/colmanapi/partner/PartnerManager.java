package cz.talberia.colmanapi.partner;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.billofexchange.BillOfExchangeAsset;
import cz.talberia.colman.model.collateralsandassets.realestate.CadastreREShareOwnerOrganization;
import cz.talberia.colman.model.collateralsandassets.realestate.CadastreREShareOwnerPerson;
import cz.talberia.colman.model.collateralsandassets.realestate.CadastreRealEstateShareOwner;
import cz.talberia.colman.model.documents.Document;
import cz.talberia.colman.model.documents.ELNNV;
import cz.talberia.colman.model.documents.ELNNVParticipant;
import cz.talberia.colman.model.documents.ELNNVParticipantOrg;
import cz.talberia.colman.model.documents.ELNNVParticipantPers;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.partner.CRMPosition;
import cz.talberia.colman.model.partner.CSEmployee;
import cz.talberia.colman.model.partner.ClientAlert;
import cz.talberia.colman.model.partner.ClientServicing;
import cz.talberia.colman.model.partner.CompanyRepresentative;
import cz.talberia.colman.model.partner.Email;
import cz.talberia.colman.model.partner.EmusCase;
import cz.talberia.colman.model.partner.FscsClientRating;
import cz.talberia.colman.model.partner.FutureOwner;
import cz.talberia.colman.model.partner.IdCard;
import cz.talberia.colman.model.partner.IndustryCategory;
import cz.talberia.colman.model.partner.LegalOrganizationProfile;
import cz.talberia.colman.model.partner.Organization;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.PartnerLoanRole;
import cz.talberia.colman.model.partner.PartnerRole;
import cz.talberia.colman.model.partner.PartnerSearch;
import cz.talberia.colman.model.partner.Person;
import cz.talberia.colman.model.partner.PhoneNumber;
import cz.talberia.colman.model.partner.PostalAddress;
import cz.talberia.colman.model.partner.PreProcessedAllocateCollateralsResponse;
import cz.talberia.colman.model.partner.RealEstatePledger;
import cz.talberia.colman.model.partner.SearchClientAttributes;
import cz.talberia.colman.model.partner.SyndicationPartner;
import cz.talberia.colman.model.workout.CostAndRevenue;
import cz.talberia.colman.model.workout.DCCostAndRevenue;
import cz.talberia.colman.model.workout.DCRealizationRevenue;
import cz.talberia.colman.model.workout.RealizationRevenue;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.association.AssociationModificationInfo;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.model.common.BusinessEntityHolder;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;
import java.util.Set;

import javax.ejb.Local;
import javax.xml.ws.WebServiceException;

import lombok.NonNull;

/**
 * Manager for partner
 *
 *
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface PartnerManager {

    /**
     * Interface fields are implicitly public, static and final. A String initialised from a
     * literal is a compile-time constant, so classes using it hold their own copy of the text and
     * must be recompiled if it changes.
     */
    public static final String CLUID_IS_NOT_DEFINED = "cluid is not defined in CRM";

    /**
     * Make possible to use CRUD operations on partner
     *
     * @param partner partner to be saved
     * @param methodExecutionContext method context
     * @return saved partner
     **/
    Partner savePartner(@NonNull Partner partner, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * @param cluid partners cluid
     * @return count of all Young(!) active loans of partner (as MainDebtor), which has not expired loans
     */
    Long getCountOfActiveLoansByPartner (@NonNull String cluid);

    /**
     * Fire client category
     *
     * @param partner partner
     * @param contextId context id
     * @return modified partner
     */
    Partner fireClientCategoryRule(Partner partner, Long contextId);

    /**
     * @param cluid partners cluid
     * @return organization with specific cluid
     */
    Organization findOrganization(String cluid);

    /**
     * Check and returns if partner exists in DB
     *
     * @param partner partner to be checked
     * @return partner if exists in DB, otherwise null
     */
    Partner findPartner(Partner partner);

    /**
     * @param partnerId id of partner
     * @return partner with given id
     */
    Partner findPartnerById(long partnerId);

    /**
     *
     * @param cluid partner CluId
     * @return true if partner with given cluid exists
     */
    boolean partnerExistWithCluid(@NonNull String cluid);

    /**
     *
     * @param cluid partners cluid
     * @return true if organization with given cluid exists
     */
    boolean organizationExistWithCluid(@NonNull String cluid);

    /**
     *
     * @param cluid partners cluid
     * @return true if person with given cluid exists
     */
    boolean personExistWithCluid(@NonNull String cluid);

    /**
     *
     * @param person not null.
     * @return most recent IdCard of person by type CardType.ID_CARD_CZ or CardType.ID_CARD_SK
     */
    IdCard getIdCardByPerson(@NonNull Person person);


    /**
     *
     * @param name not null
     * @return found IndustrialCategory or null
     */
    IndustryCategory getIndustryCategoryByName(@NonNull String name);

    /**
     * Save email
     */
    Email saveEmail(@NonNull Email email, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Save phone number
     */
    PhoneNumber savePhoneNumber(@NonNull PhoneNumber phoneNumber, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Save postal address
     */
    PostalAddress savePostalAddress(@NonNull PostalAddress postalAddress, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Get all postal addresses of partner
     *
     * @param partner logged in to find id
     * @return all postal addresses of partner
     */
    List<PostalAddress> getPostalAddresses(@NonNull Partner partner);

    /**
     * Save ID card from DJF
     */
    IdCard saveIdCard(@NonNull IdCard idCard, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Save industry category
     */
    IndustryCategory saveIndustryCategory(@NonNull IndustryCategory industryCategory, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Save legal organization profile
     *
     * @param legalOrganizationProfile legal organization profile to save
     * @param methodExecutionContext method context
     * @return saved legal organization profile
     */
    LegalOrganizationProfile saveLegalOrganizatinProfile(@NonNull LegalOrganizationProfile legalOrganizationProfile, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Save client alert from DJF
     */
    ClientAlert saveClientAlert(@NonNull ClientAlert clientAlert, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Save EMUS case from DJF
     */
    EmusCase saveEmusCase(@NonNull EmusCase emusCase, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Save client servicing from DJF
     */
    ClientServicing saveClientServicing(@NonNull ClientServicing clientServicing, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Save CRM position from DJF
     */
    CRMPosition saveCRMPosition(@NonNull CRMPosition crmPosition, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Save CSEmployee from DJF
     */
    CSEmployee saveCSEmployee(@NonNull CSEmployee csEmployee, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * cascade delete contacts related to partner
     *
     * @param partner the partner
     * @param methodExecutionContext method context
     */
    void deleteContacts(@NonNull Partner partner, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * delete id card
     *
     * @param idCard  the id card to be deleted
     * @param methodExecutionContext method context
     * */
    void deleteIdCard(@NonNull IdCard idCard, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * delete associated idCards
     *
     * @param person the person whose cards will be deleted
     * */
    void deleteIdCards(@NonNull Person person);

    /**
     * delete associated client alerts
     *
     * @param partner the partner whose client alerts will be deleted
     * */
    void deleteClientAlerts(@NonNull Partner partner);

    /**
     * delete associated emusCases
     *
     * @param partner the partner whose emus cases will be deleted
     * */
    void deleteEmusCases(@NonNull Partner partner);

    /**
     * delete clientServicing
     *
     * @param clientServicing the clientServicing to be deleted
     * @param methodExecutionContext method context
     */
    void deleteClientServicing(@NonNull ClientServicing clientServicing, @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Find ClientServicing by partner from DJF
     */
    ClientServicing getClientServicing(@NonNull Partner partner);

    /**
     * Find crmPositions of ClientServicing
     */
    Set<CRMPosition> getCRMPositions(@NonNull ClientServicing clientServicing);

    /**
     * Find csEmployees of crmPosition
     */
    Set<CSEmployee> getCSEmployees(@NonNull CRMPosition crmPosition);


    /**
     * Deletes legal organization profiles referenced from organization
     *
     * @param organization organization with organization profile that will be deleted
     * @param methodExecutionContext method execution context
     */
    void deleteProfiles(@NonNull Organization organization,  @NonNull MethodExecutionContext methodExecutionContext);

    /**
     * Stahne klienta ze syrkle
     *
     * @param cluid           cluid
     * @param methodContext   methodContext
     * @return stahnuty klient
     */

    <T extends Partner> T loadClient(@NonNull String cluid, @NonNull MethodExecutionContext methodContext);

    /**
     * Stahne klienta ze syrkle
     *
     * @param cluid           cluid
     * @param methodContext   methodContext
     * @return stahnuty klient, pokud nenajde vraci null
     */

    <T extends Partner> T loadClientWithoutException(@NonNull String cluid, @NonNull MethodExecutionContext methodContext);

    /**
     * Stahne klienta ze syrkle pro CMS
     *
     * @param cluid           cluid
     * @param methodContext   methodContext
     * @return stahnuty klient
     */
    <T extends Partner> T loadClientForCMS(@NonNull String cluid, @NonNull MethodExecutionContext methodContext);

    /**
     * Dotahne partnera z CRM
     *
     * @param partner             Klient
     * @param methodContext       methodContext
     * @return dotahnuty klient z crm
     */
    Partner loadClientData(Partner partner, @NonNull MethodExecutionContext methodContext);

    /**
     * Dotahne partnera z CRM
     *
     * @param partner             Klient
     * @param methodContext       methodContext
     * @param applyCategoryRule   zda se ma uplatnit i pravidlo pro trideni klientu podnikatelu
     * @return dotahnuty klient z crm
     */
    Partner loadClientData(Partner partner, @NonNull MethodExecutionContext methodContext, Boolean applyCategoryRule);

    /**
     * Dotahne partnera z CRM pokud jsou udaje zastarale
     *
     * @param partner             Klient
     * @param methodContext       methodContext
     * @return dotahnuty klient z crm
     */
    Partner loadOutdatedClientData(Partner partner, @NonNull MethodExecutionContext methodContext);

    /**
     * Dotahne partnera z CRM pokud jsou udaje zastarale
     *
     * @param partner             Klient
     * @param methodContext       methodContext
     * @param applyCategoryRule   zda se ma uplatnit i pravidlo pro trideni klientu podnikatelu
     * @return dotahnuty klient z crm
     */
    Partner loadOutdatedClientData(Partner partner, @NonNull MethodExecutionContext methodContext, Boolean applyCategoryRule);

    /**
     * Vyhleda firmu ze systemu co potom pouzije pro tahani z CRM
     *
     * @param searchOrganizationBy hledaci vstupni param
     * @param searchText           co hledat
     * @return nalezeni organization
     */
    <T> List<T> searchOrganizationClients(@NonNull SearchOrganizationBy searchOrganizationBy, @NonNull String searchText);

    /**
     * Vyhleda osobu ze systemu co potom pouzije pro tahani z CRM
     *
     * @param searchPersonBy hledaci vstupni param
     * @param searchText     co hledat
     * @return nalezeni person
     */
    <T> List<T> searchPersonClients(@NonNull SearchPersonBy searchPersonBy, @NonNull String searchText);

    /**
     * Delete method for partner
     *
     * @param partner             partner
     * @param methodContext       methodContext
     * @param <E>                 entity type
     */
    <E extends AuditedEntity<?>> void delete(Partner partner, @NonNull MethodExecutionContext methodContext);

    Partner getPartnerByDocumentId(Long documentId);

    Partner getPartnerByModelingEntityId(Long modelingEntityId);

    Person findPersonByPersonalId(String personalId);

    Organization findOrganizationByRegistrationNumber(String registrationNumber);

    /**
     * WebServiceException is unchecked, so this throws clause does not force callers to catch it.
     * It only documents that the remote call can fail this way.
     */
    List<PartnerSearch> searchCombinedClients(String regNum, String cluid) throws WebServiceException;

    /**
     * Declares no throws clause, but because WebServiceException is unchecked, that does not show
     * this overload cannot throw it.
     */
    List<PartnerSearch> searchCombinedClients(SearchClientAttributes searchClientAttributes);

    /**
     * Returns nothing, so any computed description reaches the caller only by changing the passed
     * partner or through other side effects.
     */
    void calculatePartnerDescription(Partner partner);

    /**
     * Searching person partners by param.
     *
     * @param searchPersonBy enum.
     * @param searchText not null.
     * @return list of Person.
     */
    List<Partner> searchPersonPartners(@NonNull SearchPersonBy searchPersonBy, @NonNull String searchText);

    /**
     * Searching organization partners by param.
     *
     * @param searchOrganizationBy enum.
     * @param searchText not null.
     * @return list of Organization.
     */
    List<Partner> searchOrganizationPartners(@NonNull PartnerManager.SearchOrganizationBy searchOrganizationBy, @NonNull String searchText);

    /**
     * A member enum of an interface is implicitly public and static. It is the criterion type for
     * searchPersonClients and searchPersonPartners, and both also require a non-null searchText.
     * Declaration order fixes ordinal() and the order of values(), so inserting or reordering
     * constants changes both.
     */
    public static enum SearchPersonBy {
        BIRTH_NUMBER,
        /**
         * This is not SearchOrganizationBy.CLUID. The two enums are separate types, so a constant
         * of one cannot be passed where the other is expected.
         */
        CLUID
    }

    /**
     * Criterion type for searchOrganizationClients and searchOrganizationPartners. The latter
     * names it as PartnerManager.SearchOrganizationBy, which is the same type. Reordering
     * constants changes ordinal() and the order of values().
     */
    public static enum SearchOrganizationBy {
        CLUID,
        NAME,
        REGISTRATION_NUMBER
    }

    /**
     * Loads full profile of selected partner.
     *
     * @param selectedPartner selected partner
     * @param methodContext method context
     */
    Partner loadSelectedEssoPartner(Partner selectedPartner, MethodExecutionContext methodContext);

    /**
     * Method retrieves partner from Colman according to cluid.If not found, partner is loaded from CRM
     */
    Partner getPartner(String cluId);

    /**
     * Retrieves partner by cluid from db or from crm if not loaded.
     *
     * @param cluId cluid
     * @param methodContext method context
     * @param applyCategoryRule whether to apply client category rule
     * @return partner
     */
    Partner getPartner(String cluId, final MethodExecutionContext methodContext, final boolean applyCategoryRule);

    /**
     * @param partnerLoanRole is partner role or child of partner role. Can not be null. PartnerRoleId has to be not null
     *
     * @return Partner
     */
    Partner findByPartnerRole(@NonNull PartnerRole partnerLoanRole);

    /**
     * Fetches given partner role
     *
     * @param partnerRole partner role
     * @return fetched partner role
     */
    PartnerRole fetchPartnerRole(PartnerRole partnerRole);
    /**
     *
     * @param partnerRoleId is ID of partnerRole from loan/collateralAsset/collateralProvider which is pointing to partner. Can not be null.
     *
     * @return holder of related entity
     */
    BusinessEntityHolder<Long> fetchRelevantRelatedEntity(@NonNull Long partnerRoleId);

    /**
     * Deletes nested properties and notifications of partner
     *
     * @param partner partner
     * @param context method context
     * @return partner
     **/
    Partner deleteNestedPropertiesAndNotifications(Partner partner, MethodExecutionContext context);


    /**
     * Takes a whole Partner rather than an id, and returns a List, so several members can come
     * back for one partner.
     */
    List<Partner> getEssoGroupMembersByColmanDb(Partner partner);

    /**
     * Vraci seznam vsech partneroroli pro konkretniho klienta z DB
     * @return PartnerRoles
     **/
    List<PartnerRole> getPartnerRoles(@NonNull Long partnerId);

    /**
     * Controls PartnerRole duplicity and sets reference to existing Partner instread.
     */
    void checkPartnerDuplicity(@NonNull List<AssociationModificationInfo> modification, @NonNull PartnerRole partnerRole, String... partnerAttributesToSkip);
    /**
     * Controls PartnerRole duplicity and sets reference to existing Partner instread.
     */
    void checkPartnerDuplicity(@NonNull List<AssociationModificationInfo> modification, @NonNull PartnerRole partnerRole, @NonNull BillOfExchangeAsset billOfExchangeAsset, String... partnerAttributesToSkip);


    /**
     * Controls PartnerRole duplicity and sets reference to existing Partner instread.
     */
    void checkPartnerDuplicity(@NonNull String cluid, @NonNull List<AssociationModificationInfo> modification, @NonNull PartnerRole partnerRole, String... partnerAttributesToSkip);
    /**
     * Controls PartnerRole duplicity and sets reference to existing Partner instread.
     */
    void checkPartnerDuplicity(@NonNull String cluid, @NonNull List<AssociationModificationInfo> modification, @NonNull PartnerRole partnerRole, @NonNull BillOfExchangeAsset billOfExchangeAsset, String... partnerAttributesToSkip);


    /**
     * Controls PartnerRole duplicity and sets reference to existing Partner instread.
     */
    void checkPreProcessedAllocateCollateralsResponsePartnerDuplicity(PreProcessedAllocateCollateralsResponse preProcessedAllocateCollateralsResponse);

    /** check in db and crm if ESSO client exist **/
    boolean partnerExistsWithEssoCluid(String clientCluId);

    /**
     * Deletes industry categories related with given organization.
     */
    void deleteIndustryCategories(Organization organization, MethodExecutionContext methodContext);

    /**
     * Deletes all partner relationships with given partner.
     *
     * @param partner not null
     */
    void deletePartnerRelationship(Partner partner);

    /**
     * Find partner by bank code.
     *
     * @param bankCode not null
     * @return partner
     */
    Partner getPartnerByBankCode(String bankCode);

    /**
     * Doplní do poskytnutých úvěrů plátce.
     */
    void fetchmainDebtorOfLoans(List<BasicLoan> loans);

    /**
     * Dotáhne z DB ostatní rozpady k nemovitosti pro zadaný rozpad zbytkového výnosu. Ostatní rozpady jsou filtrovány na stejný typ (výnos/náklad) a tentýž kód výnosu jako rozpad zadaný jako argument.
     *
     * @param realizationRevenue zadaný rozpad
     *
     * @return List of {@link cz.talberia.colman.model.workout.RealizationRevenue}. never null.
     *
     */
    List<RealizationRevenue> getOtherLoanSplits(RealizationRevenue realizationRevenue);

    /**
     *
     * Stejna logika jako {@link #getOtherLoanSplits(RealizationRevenue)}
     */
     List<DCRealizationRevenue> getDCOtherLoanSplits(DCRealizationRevenue dcRealizationRevenue);

    /**
     * @return List of realization revanues in actual wfproc
     */
    List<RealizationRevenue> getRealizationRevenues(Partner partner);

    /**
     * @return zastupci firmy
     */
    List<CompanyRepresentative> getCompanyRepresentatives(Organization organization);

    /**
     * @return List of realization revanues in actual wfproc
     */
    List<DCRealizationRevenue> getDcRealizationRevenues(Partner partner);

    /**
     * Overloaded with the DCCostAndRevenue form below. The overload is chosen at compile time from
     * the declared type of the argument, not its runtime class. Returns nothing, so results arrive
     * only by changing the argument or through side effects.
     */
    void fillPartner(CostAndRevenue costAndRevenue);

    /**
     * DC counterpart of fillPartner(CostAndRevenue). A caller holding the value under a different
     * declared type reaches a different overload, so cast deliberately.
     */
    void fillPartner(DCCostAndRevenue dcCostAndRevenue);

    /**
     * Enables work around for problem with caches in hibernate. Not returns cached RealizationRevenue.
     */
    RealizationRevenue getRealizationRevenueWithNewEntityManager(Long id);

    /**
     * DC counterpart of getRealizationRevenueWithNewEntityManager, matching its name and
     * parameter. Like getDCOtherLoanSplits, it pairs a DC type with its non-DC sibling.
     */
    DCRealizationRevenue getDCRealizationRevenueWithNewEntityManager(Long id);


    /**
     * Return true if given ELNNV participant is Cs participant
     */
    boolean isCSParticipant(ELNNVParticipant participant);


    /**
     * Creates set of unique ELNNV participants for only cadastre partners.
     *
     * @return set of unique ELNNV participants
     */
    Set<ELNNVParticipant> createELNNVParticipants(RealEstatePledger realEstatePledger);

    /**
     * Creates ELNNV participant for Partner object
     *
     * @return ELNNVParticipant
     */
    ELNNVParticipant createELNNVParticipant(Partner partner);

    /**
     * Creates ELNNV participant for CadastreRealEstateShareOwner object
     *
     * @return ELNNVParticipant
     */
    ELNNVParticipant createELNNVParticipant(CadastreRealEstateShareOwner cadastreRealEstateShareOwner);

    /**
     * Creates ELNNV participant for Person object
     *
     * @return ELNNVParticipantPers
     */
    ELNNVParticipantPers createELNNVParticipantPerson(Person person);

    /**
     * Creates ELNNV participant for Organization object
     *
     * @return ELNNVParticipantOrg
     */
    ELNNVParticipantOrg createELNNVParticipantOrganization(Organization organization);

    /**
     * Creates ELNNV participant for CadastreREShareOwnerPerson object
     *
     * @return ELNNVParticipantPers
     */
    ELNNVParticipantPers createELNNVParticipantPerson(CadastreREShareOwnerPerson cadastreREShareOwnerPerson);

    /**
     * Creates ELNNV participant for CadastreREShareOwnerOrganization object
     *
     * @return ELNNVParticipantOrg
     */
    ELNNVParticipantOrg createELNNVParticipantOrganization(CadastreREShareOwnerOrganization cadastreREShareOwnerOrganization);

    /**
     * Updates participant with given partner, sets partner as relatedEntity and updates modificationNumber
     */
    void updateParticipant(ELNNVParticipant participant, Partner partner);

    /**
     * @param realEstatePledgers Set of realEstatePledger
     *
     * @return set of unique realEstatePledgers based on method isSameOwner
     */
    Set<RealEstatePledger> removeSameIdentifiedPledgers(Set<RealEstatePledger> realEstatePledgers);

    /**
     * Checks whether given pledger is confirmed by method isSameOwner with given participant
     *
     * @param participant ELNNV participant
     * @param pledger pledger
     * @return true if the pledger is the same
     */
    boolean hasSamePledger(ELNNVParticipant participant, RealEstatePledger pledger);

    /**
     * Checks whether given pledger has partner confirmed by method isSameOwner with given participant
     *
     * @param participant ELNNV participant
     * @param pledger pledger
     * @return true if the pledger has the same partner
     */
    boolean hasSamePledgerPartner(ELNNVParticipant participant, RealEstatePledger pledger);

    /**
     * Checks whether given pledger has sjm partner confirmed by method isSameOwner with given participant
     *
     * @param participant ELNNV participant
     * @param pledger pledger
     * @return true if the pledger has the same sjm partner
     */
    boolean hasSamePledgerSjmPartner(ELNNVParticipant participant, RealEstatePledger pledger);

    /**
     * Fetches contacts, their addresses and phone numbers.
     *
     * @param partner partner
     * @return partner or proxy
     */
    Partner fetchContacts(Partner partner);

    /**
     * Returns true if the given share owner and other share owner are the same in terms of owner of parnerRoles given in attributes partner and otherPartner
     */
    boolean isSameOwner(CadastreRealEstateShareOwner shareOwner1, CadastreRealEstateShareOwner shareOwner2, Partner partner1, Partner partner2);

    /**
     * One of many isSameOwner overloads. The one called is picked at compile time from the static
     * types and order of the arguments, so swapping Partner and share owner, or passing an untyped
     * null, can select a different overload or fail to compile.
     */
    boolean isSameOwner(Partner partner, CadastreRealEstateShareOwner shareOwner);


    /**
     * Two-argument Partner comparison. It is separate from the four-argument Partner form, which
     * also takes the owners to compare against, so pick the arity that matches the data at hand.
     */
    boolean isSameOwner(Partner partner1, Partner partner2);

    /**
     * Two-argument share-owner comparison. Compare the four-argument share-owner forms above,
     * which also take partners or further share owners.
     */
    boolean isSameOwner(CadastreRealEstateShareOwner shareOwner1, CadastreRealEstateShareOwner shareOwner2);

    /**
     * Returns true if the given share owner and other share owner are the same in terms of identifier and has the same name in case of organziation.
     */
    boolean isSameOwner(CadastreRealEstateShareOwner shareOwner, CadastreRealEstateShareOwner otherShareOwner, CadastreRealEstateShareOwner partnerShareOwner, CadastreRealEstateShareOwner otherPartnerShareOwner);

    /**
     * Returns true if the given partner and other partner are the same in terms of identifier and has the same name in case of organziation.
     */
    boolean isSameOwner(Partner partner, Partner otherPartner, CadastreRealEstateShareOwner shareOwner, CadastreRealEstateShareOwner otherShareOwner);

    /**
     * Returns true if the given partner and other partner are the same in terms of identifier and has the same name in case of organziation.
     */
    boolean isSameOwner(Partner partner, Partner otherPartner, Partner shareOwner, Partner otherShareOwner);

    /**
     * Participant-to-share-owner form of isSameOwner. The participant must come first, because no
     * overload takes the arguments the other way round.
     */
    boolean isSameOwner(ELNNVParticipant participant, CadastreRealEstateShareOwner shareOwner);

    /**
     * Participant-to-partner form. The argument order is fixed as participant first, partner
     * second.
     */
    boolean isSameOwner(ELNNVParticipant participant, Partner partner);

    /**
     * Compares two participants. hasSamePledger, hasSamePledgerPartner and
     * hasSamePledgerSjmPartner document their checks as confirmed through isSameOwner.
     */
    boolean isSameOwner(ELNNVParticipant participant, ELNNVParticipant otherParticipant);

    /**
     *
     * @return true if all checks are successful
     */
    Boolean contactRegisterRegistrationcheck(Partner person, ELNNV elnnv, ELNNVParticipant participant);

    /**
     * Creates attachment for contact register and linking of prior attachments from ELNNV
     */
    void createCRAttachment(Partner person, ELNNV elnnv, ELNNVParticipant participant);

    /**
     * Retrieves permanent postal addresses of a partner.
     *
     * @return list of postal addresses
     */
    List<PostalAddress> getPermanentPostalAddresses(Partner partner);

    /**
     * Determines whether the fscs client rating is an rx rating.
     *
     * @return true if rx rating, else false
     */
    boolean isRxRating(FscsClientRating rating);

    /**
     * Zajisti vytvoreni noveho syndication partner objektu.
     *
     * @return vratime nove vytvoreny syndication partner objekt
     */
    SyndicationPartner createSyndicationPartner(boolean toSave, Collateral collateral);

    /**
     * Zajisti aktualizaci syndication partner objektu.
     */
    void actualizeSyndicationPartner(SyndicationPartner partner, Collateral collateral);

    /**
     * @return true pokud je klient v CS napriklad selvika
     */
    boolean isCSPartner(PartnerRole partnerRole);

    /**
     * Retrieves cs partner for collateral.
     *
     * @return SyndicationPartner
     */
    SyndicationPartner getCSSyndicationPartner(Collateral collateral);

    /**
     * Says if partner is already a syndication partner on collateral.
     *
     * @return true or false
     */
    boolean hasSyndicationPartner(Partner partner, Collateral collateral);


    /**
     * Get partner by document (IDCard from document)
     *
     * @return Partner
     */
    Partner getPartnerByDocument(Document document);

    /**
     * Creates new futureOwner with latest crmTimestamp and futureOwnerStatus UNASSIGNED.
     *
     * @return FutureOwner
     */
    FutureOwner createFutureOwner();

    /**
     * @return true if the partner has an active product.
     */

    boolean hasActiveProduct(Partner partner);

  /**
   * @return true if the partner has an active collateral with valid partner role (UNIVERSUM, CRAE)
   */
  boolean hasValidPartnerRoleOnActiveCollateralAsset(Partner partner);

  /**
   * @return true if the partner has an active insurance with valid partner role (UNIVERSUM, CRAE)
   */
  boolean hasValidPartnerRoleOnActiveInsurance(Partner partner);

    /**
     * @return true if the partner is collateral provider at active collateral.
     */
    boolean isCollateralProviderOnActiveCollateral(Partner partner);

    /**
     * Returns coDebtor type of partnerLOanRole.
     */
    PartnerLoanRole createCoDebtor(Partner partner, Integer partnerType);


    /**
     * Returns true if the given pledger and other pledger are the same in terms of pledger identifiers and other attributes if set
     */
    boolean isSameOwner(RealEstatePledger pledger, RealEstatePledger otherPledger);

    /**
     * Gets primary CS Employee for partner
     *
     * @return primary csEmployee
     */
    CSEmployee findPrimaryCSEmployee(Partner partner);

    /**
     * Gets collateral provider of collateral.
     *
     * @return collateral provider
     */
    List<Partner> getCollateralProviderPartners(Collateral collateral);

    /**
     *
     * @return MainDebtor
     *
     */
    Partner getPartnerByPartnerRole(PartnerRole partnerRole);

    /**
     * Single-loan lookup returning a Partner. fetchmainDebtorOfLoans instead takes a list of loans
     * and returns nothing.
     */
    Partner getMainDebtor(BasicLoan loan);
}
