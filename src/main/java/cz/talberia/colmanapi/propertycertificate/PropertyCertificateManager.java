/*
 * Declares the local EJB contract, looked up in the cscollateral-ejb module, for property
 * certificates: storing their documents, reading the real estates, shares, entries, pledgers,
 * asset items and partner tied to a certificate, and deleting certificates. A newly downloaded
 * version is handled in two steps, because getDownloadNewVersionChanges returns the
 * DownloadNewVersionChanges value that executeDownloadNewVersionChanges then takes.
 */
package cz.talberia.colmanapi.propertycertificate;

import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificateEntry;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateShare;
import cz.talberia.colman.model.documents.ELNNV;
import cz.talberia.colman.model.documents.PropertyCertificateDocument;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.RealEstatePledger;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.user.User;
import hu.appello.webdp.model.validation.ValidationResult;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface PropertyCertificateManager {

    void uploadDocument(PropertyCertificateDocument propertyCertificateDocument);

    /**
     * First of the two steps; it takes a temporary file name, the target functional unit, the
     * acting user, a changelog text and the version numbers, and returns them gathered as one
     * changes value.
     */
    DownloadNewVersionChanges getDownloadNewVersionChanges(String tmpFile, FunctionalUnit functionalUnit, User user,
                                                           String changelog, Integer version, Long changedFromVersion);

    /**
     * Second step, which takes the value returned by getDownloadNewVersionChanges together with
     * the acting user.
     */
    void executeDownloadNewVersionChanges(DownloadNewVersionChanges changes, User user);

    /**
     * Determines related {@link Partner} for given {@link RealEstateShare}, adds it as {@link RealEstatePledger}'s
     * for the same {@link FunctionalUnit} as the provided {@link RealEstateShare} belongs to.
     * @param share the real estate share for which an owner is identified
     * @param context context for result addition
     */
    void identifyRealEstateOwner(RealEstateShare share, MethodExecutionContext context);

    List<RealEstate> getRealEstates(Long propertyCertificateId);
    
	List<RealEstateShare> getRealEstateShare(Long propertyCertificateId);

    /**
     * The overloads here and for the entry lookups accept either a certificate entity or its id,
     * so a caller holding only an id need not load the entity first.
     */
    PropertyCertificate getPropertyCertificate(PropertyCertificate propertyCertificate);
    
    PropertyCertificate getPropertyCertificate(Long propertyCertificateId);

    List<PropertyCertificateEntry> getPropertyCertificateEntries(PropertyCertificate propertyCertificate);
    
    List<PropertyCertificateEntry> getPropertyCertificateEntries(Long propertyCertificateId);

    List<RealEstatePledger> getAllRealEstatePledgers(Long propertyCertificateId);

    PropertyCertificate getPropertyCertificateWithLoadedFU(PropertyCertificate propertyCertificate);
    
    Partner getPartnerForPC(Long propertyCertificateId);

    PropertyCertificate loadFunctionalUnit(PropertyCertificate loadedPropertyCertificate);
    
    /**
     * Takes a cadastral territory, a certificate number, a request id and an envelope id, together
     * with the functional unit and the user, and returns the matching certificate document.
     */
    PropertyCertificateDocument getPropertyCertificateDocument(String cadastralTerritory, FunctionalUnit functionalUnit,
    		User user, String propertyCertNumber, Integer requestId, Long propertyCertEnvelopeId);
    
    /**
     * Takes a functional unit id, whereas getRealEstates, getPropertyCertificate and the similar
     * lookups take a certificate id.
     */
    List<RealEstateAssetItem> getItemsStillOnOldPc(Long fuId);

    /**
     * Returns ValidationResult objects for the intended deletion and leaves it to the caller to
     * inspect them before deleting.
     */
    List<ValidationResult> validateDeletePC(PropertyCertificate pc, MethodExecutionContext context);
    
    void deletePC(PropertyCertificate propCert, MethodExecutionContext context);

    List<RealEstateAssetItem> getRealEstateAssetItems(PropertyCertificate pc);

    public void deletePCWithoutValidation(PropertyCertificate propertyCertificate, MethodExecutionContext context);

    String getRegionName(String languageCode);

    void registerProposalAsync(ELNNV proposal);

    /**
     * Deletes by certificate id rather than by entity and adds an isLimited flag.
     */
    void deletePC(Long propertyCertificateId, MethodExecutionContext context, boolean isLimited);
}
