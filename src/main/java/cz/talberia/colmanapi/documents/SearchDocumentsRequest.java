/*
 * Mutable bean that carries document-search criteria as one object: which key to search by, the
 * repository, domain and operation, plus filter sets for collateral states, actors, loans, models,
 * collaterals, retail repository names and document types. Every collection starts as an empty
 * HashSet and the scalar fields have defaults, so a new request can be used before any setter
 * runs. Getters hand out the stored sets themselves, and setters replace them by reference without
 * checks.
 */
package cz.talberia.colmanapi.documents;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.insurance.Insurance;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.ModelingEntity;
import cz.talberia.colman.model.partner.Partner;

import java.util.HashSet;
import java.util.Set;

public class SearchDocumentsRequest {

    /**
     * The String fields and sets below take any value; nothing in this class checks them against
     * these constants.
     */
    public static final String PREPARED_BY_CLIENT_ACTOR = "Client";
    public static final String PREPARED_BY_BANK_ACTOR = "Bank";
    
    public static final String DOMAIN_COLLATERAL = "collateral";
    public static final String DOMAIN_INSURANCE = "insurance";
    
    /**
     * DOCUMENT_REPOSITORY_INSURANCE and DOMAIN_INSURANCE share the value insurance, so comparing a
     * string with equals cannot tell which constant produced it.
     */
    public static final String DOCUMENT_REPOSITORY_CORPORATE_ = "corporate";
    public static final String DOCUMENT_REPOSITORY_INSURANCE = "insurance";
    
    public static final String OPERATION_INDEXING = "Indexing";
    public static final String OPERATION_UPLOAD = "Upload";
    public static final String OPERATION_GENERATION = "Generation";
    public static final String OPERATION_PROPERTY_CERIFICATE_UPLOAD = "PropertyCertificateUpload";
    
    public static final String OPERATION_COLLATERAL_TERMINATION_LOAN_TERMINATION = "CollateralTermination-LoanTermination";
    public static final String OPERATION_COLLATERAL_TERMINATION_COLLATERAL_EXPIRY = "CollateralTermination-CollateralExpiry";
    public static final String OPERATION_COLLATERAL_TERMINATION_MANUAL = "CollateralTermination-Manual";
    
    public enum SearchBy {PARTNER, LOAN, MODEL, DUID}
    
    /**
     * The repository field uses this enum, not the DOCUMENT_REPOSITORY strings above.
     */
    public enum Repository {CORPORATE, RETAIL, MSE}
    
    /**
     * Sets start empty rather than null, but a setter can swap in null or a set shared with the
     * caller, and the getters then return that same reference.
     */
    private Set<String> collateralStates = new HashSet<String>();
    private Set<String> preparedByActors = new HashSet<String>();
    private Set<BasicLoan> loans = new HashSet<BasicLoan>();
    private Set<ModelingEntity> models = new HashSet<ModelingEntity>();
    
    /**
     * A request built without setters searches by PARTNER in the collateral domain for the
     * Indexing operation, with searchByEsso false.
     */
    private String operation = OPERATION_INDEXING;
    private Partner partner;
    private Repository repository;
    private Insurance insurance;
    private String domain = DOMAIN_COLLATERAL;
    private SearchBy searchBy = SearchBy.PARTNER;
    private boolean searchByEsso = false;
    
    private Set<Collateral> collaterals = new HashSet<Collateral>();
    
    private Set<String> retailRepositoryNames = new HashSet<String>();
    
    private Set<String> documentTypes = new HashSet<String>();
    
    /**
     * duid, partner, insurance and repository have no default and stay null unless their setters
     * are called.
     */
    private String duid;
    /**
     * Returns the stored set itself, so adding to it changes this request.
     */
    public Set<String> getRetailRepositoryNames() {
        return retailRepositoryNames;
    }
    public void setRetailRepositoryNames(Set<String> retailRepositoryNames) {
        this.retailRepositoryNames = retailRepositoryNames;
    }
    public Set<String> getDocumentTypes() {
        return documentTypes;
    }
    public Repository getRepository() {
        return repository;
    }
    public void setRepository(Repository repository) {
        this.repository = repository;
    }
    public void setDocumentTypes(Set<String> documentTypes) {
        this.documentTypes = documentTypes;
    }
    public Insurance getInsurance() {
        return insurance;
    }
    public void setInsurance(Insurance insurance) {
        this.insurance = insurance;
    }
    public Set<Collateral> getCollaterals() {
        return collaterals;
    }
    public void setCollaterals(Set<Collateral> collaterals) {
        this.collaterals = collaterals;
    }
    
    public SearchBy getSearchBy() {
        return searchBy;
    }
    public void setSearchBy(SearchBy searchBy) {
        this.searchBy = searchBy;
    }

    public Set<BasicLoan> getLoans() {
        return loans;
    }
    public void setLoans(Set<BasicLoan> loans) {
        this.loans = loans;
    }
    
    public Set<ModelingEntity> getModels() {
        return models;
    }
    public void setModels(Set<ModelingEntity> models) {
        this.models = models;
    }
    
    public Partner getPartner() {
        return partner;
    }
    public void setPartner(Partner partner) {
        this.partner = partner;
    }
    public Set<String> getCollateralStates() {
        return collateralStates;
    }
    public void setCollateralStates(Set<String> collateralStates) {
        this.collateralStates = collateralStates;
    }
    public Set<String> getPreparedByActors() {
        return preparedByActors;
    }
    public void setPreparedByActors(Set<String> preparedByActors) {
        this.preparedByActors = preparedByActors;
    }
    public String getDomain() {
        return domain;
    }
    public void setDomain(String domain) {
        this.domain = domain;
    }
    public String getOperation() {
        return operation;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }
    public boolean isSearchByEsso() {
        return searchByEsso;
    }
    public void setSearchByEsso(boolean searchByEsso) {
        this.searchByEsso = searchByEsso;
    }
    public String getDuid() {
        return duid;
    }
    public void setDuid(String duid) {
        this.duid = duid;
    }
    
    
}
