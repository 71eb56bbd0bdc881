/*
 * Declares a local EJB service for collateral assets and related records: refreshing or fetching
 * entities, saving them, computing values such as depreciation and realizable value, reading
 * security prices, and sending notifications. Many members are overloads that differ only by
 * argument type or by an extra date or flag. Java picks the overload from the static type the
 * caller passes, so casting an argument changes which operation runs.
 */
package cz.talberia.colmanapi.asset;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.collateralsandassets.CollateralAssetItem;
import cz.talberia.colman.model.collateralsandassets.ThirdPartyPledge;
import cz.talberia.colman.model.collateralsandassets.movable.MovableAsset;
import cz.talberia.colman.model.collateralsandassets.movable.MovableAssetItem;
import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnitSharedItemsImp;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.collateralsandassets.security.SecurityAsset;
import cz.talberia.colman.model.insurance.Insurance;
import cz.talberia.colman.model.partner.InsuranceCompany;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.valuation.Evaluation;
import cz.talberia.colman.model.valuation.KondorSecurityPrice;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.math.BigDecimal;
import java.util.Date;

import javax.ejb.Local;

/**
 * Exposed as a local EJB, and the custom lookup annotation ties it to the cscollateral-ejb module.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralAssetBatchManager {

    /**
     * Fields in an interface are implicitly public, static and final, so this is one shared
     * constant for implementers and callers.
     */
    static final String KONDOR_SEC_IMPORT_PROCESSED = "KONDOR_SEC_IMPORT_PROCESSED";

    /**
     * The boolean chooses whether the snapshot is fetched as part of the refresh.
     */
    public CollateralAsset refreshAsset(CollateralAsset asset, boolean fetchSnapshot);

    /**
     * refreshAssetWithSave is overloaded for six entity types, and each variant returns the same
     * type it is given.
     */
    public CollateralAsset refreshAssetWithSave(CollateralAsset asset);

    /**
     * Unlike the overload above, this one takes no snapshot flag and works on a Collateral rather
     * than a CollateralAsset.
     */
    public Collateral refreshAsset(Collateral collateral);

    public ThirdPartyPledge refreshAssetWithSave(ThirdPartyPledge thirdPartyPledge);

    public ThirdPartyPledge fetchThirdPartyPledge(ThirdPartyPledge thirdPartyPledge);

    public Insurance refreshAssetWithSave(Insurance insurance);

    public Insurance fetchInsurance(Insurance insurance);

    public CollateralAsset fetchInsurances(CollateralAsset asset);

    public CollateralAsset fetchValuations(CollateralAsset asset);

    public FunctionalUnitSharedItemsImp refreshAssetWithSave(FunctionalUnitSharedItemsImp fusi);

    public FunctionalUnitSharedItemsImp fetchFunctionalUnitSharedItemsImp(FunctionalUnitSharedItemsImp fusi);

    public Evaluation refreshAssetWithSave(Evaluation eval);

    public CollateralAssetItem refreshAssetWithSave(CollateralAssetItem caItem);

    public CollateralAssetItem fetchCollateralAssetItem(CollateralAssetItem caItem);

    public Collateral fetchCollateral(Collateral c);

    public Collateral fetchCollateralType(Collateral c);

    /**
     * The result is a boxed Boolean, so callers that unbox it must allow for null.
     */
    public Boolean calculateMovableAssetItemDepreciation(MovableAssetItem mait);

    /**
     * Same signature as the overload above, with an explicit date argument added.
     */
    public Boolean calculateMovableAssetItemDepreciation(MovableAssetItem mait, Date date);

    public CollateralAsset fetchAsset(CollateralAsset asset);

    public CollateralAsset fetchAssetItems(CollateralAsset asset);

    /**
     * Both the flag argument and the result are boxed Booleans rather than primitives.
     */
    public Boolean isValueEditable(CollateralAsset asset, Boolean hasDiffWriteright);

    /**
     * Gets actual Kondor security price for given isin.
     * 
     * @param isin
     * @return actual kondor security price
     */
    public KondorSecurityPrice getKondorSecurityPriceByIsin(String isin);

    public SecurityAsset doUpdatePubliclyTradedSecurities(Long securityAssetId);

    public Insurance replaceInsurance(Insurance insurance, MethodExecutionContext ctx);

    public Partner copyInsuranceCompanyPartner(InsuranceCompany ins);

    public void calculateRealEstateDescription(PropertyCertificate propertyCertificate);

    public BigDecimal getNoItemsMovableAssetBaseValueWithDepreciation(MovableAsset asset, BigDecimal baseValue, Date valuationDate);

    /**
     * Adds a modelingDate beside the valuation date used by the shorter overload.
     */
    public BigDecimal getNoItemsMovableAssetBaseValueWithDepreciation(MovableAsset asset, BigDecimal baseValue, Date valuationDate, Date modelingDate);

    public BigDecimal calculateRealizableValue(BigDecimal marketValue, BigDecimal coefficient, String identifier);

    /**
     * Adds a refresh flag to the single-argument fetchValuations.
     */
    public CollateralAsset fetchValuations(CollateralAsset asset, boolean refresh);

    /**
     * Fills the initial values of the asset.
     * 
     * @param asset
     * @param force if <code>true</code> all initial values are filled by force
     */
    public void calculateInitialValues(CollateralAsset asset, boolean force);

    /**
     * This method and the next have identical parameter lists and differ only in name.
     */
    public void send3050Notification(CollateralAsset ca, MethodExecutionContext ctx);

    public void send3051Notification(CollateralAsset ca, MethodExecutionContext ctx);
}
