/*
 * Local EJB contract that computes descriptions for many collateral-domain entities: collaterals,
 * loans, assets and items, insurance, certificates, partners and roles, real estate and shares,
 * bank accounts, third-party pledges and internal documents. Nearly every method returns void, so
 * the caller gets no value back; getDescription and calculateRealEstateDescription are the two
 * that return a String. The calculateDescription overloads resolve on the argument's declared
 * type.
 */
package cz.talberia.colmanapi.description;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.CollateralAssetItem;
import cz.talberia.colman.model.collateralsandassets.ThirdPartyPledge;
import cz.talberia.colman.model.collateralsandassets.realestate.CadastreRealEstateShareOwner;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateShare;
import cz.talberia.colman.model.collateralsandassets.receivable.ReceivableBankAccount;
import cz.talberia.colman.model.documents.InternalDocument;
import cz.talberia.colman.model.insurance.Insurance;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.partner.Contact;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.PartnerRole;

import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * interface to calculate description of entities
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb" )
public interface DescriptionManager {

    void calculateDescriptionWithoutAssetCalc(Collateral col);

    /**
     * An asset or asset item held in a variable of a broader type still binds by static type, not
     * runtime class, so that variable's declared type decides which overload runs.
     */
    void calculateDescription(Collateral col);

    void calculateDescription(BasicLoan loan);

    void calculateDescription(CollateralAsset asset);

    void calculateDescription(CollateralAssetItem item);

    void calculateDescription(Insurance ins);

    void calculateDescription(PropertyCertificate cert);

    void calculateDescription(PartnerRole partnerRole);

    void calculateDescription(RealEstate re);

    void calculateDescription(RealEstateShare rea);

    void calculateDescription(CadastreRealEstateShareOwner owner);

    /**
     * The only entry point here that takes a Partner, and it is named Concat, unlike the
     * calculateDescription overloads.
     */
    void calculateConcatDescription(Partner partner);

    void calculateDescription(ReceivableBankAccount rba);

    void calculateDescription(ThirdPartyPledge tpp);

    void calculateDescription(InternalDocument id);

    /**
     * Item-level temporary description that takes no pledge type, unlike the real-estate variant
     * in AssetItemDescriptionManager.
     */
    void calculateTempDescription(CollateralAssetItem cai);

    // Helper methods
    String getDescription(AuditedEntity abe);

    void calculateLoanPartnersDescription(Collateral col);

    void calculateLoanPartnersDescription(CollateralAsset asset);

    /**
     * Same signature as AssetItemDescriptionManager.calculateRealEstateDescription, returning the
     * text as a String.
     */
    String calculateRealEstateDescription(RealEstateAssetItem reai);

    void calculateContactDescription(Contact contact);
}
