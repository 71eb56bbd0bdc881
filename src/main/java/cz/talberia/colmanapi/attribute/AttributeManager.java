package cz.talberia.colmanapi.attribute;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.insurance.Insurance;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.PartnerAttributes;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Local EJB view in cscollateral-ejb. The calculateAuthorizationXml overloads are chosen at
 * compile time from the argument's declared type. A Collateral held in a variable of another type
 * therefore does not reach the Collateral variant. The fullEncoding flag decides whether nested
 * loans and collaterals are processed as well.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AttributeManager {


    /**
     * Returns the PartnerAttributes object of the received partner.
     * 
     * @param partner
     * @return
     */
    public PartnerAttributes getPartnerAttributes(Partner partner);
    
    /**
     * calculate Partner authorization info for all authorized persons
     * 
     * @param partner
     */
    void calculateAuthorizationXml(Partner partner);

    /**
     * calculate Partner authorization string for all authorized persons
     * 
     * @param partner
     * @param partnerAttributes
     */
    void calculateAuthorizationXml(Partner partner, PartnerAttributes partnerAttributes); 
    
    /**
     * calculate Loan authorization info for all Loans in collateral entity 
     * 
     * @param entity
     * @param fullEncoding - process also, if complex, all loans in collateral entity 
     */
    void calculateAuthorizationXml(BasicLoan entity, boolean fullEncoding);
    
    /**
     * calculate Collateral aggregated authorization info on all loans in collateral entity 
     * 
     * @param entity
     * @param fullEncoding - process also, if complex, all loans in collateral entity
     */
    void calculateAuthorizationXml(Collateral entity, boolean fullEncoding);
    
    /**
     * calculate CollateralAsset aggregated authorization info on all loans and collateral in collateralasset entity
     * 
     * @param entity - CollateralAsset
     * @param fullEncoding - process also, if complex, all collaterals and loans in it
     */
    void calculateAuthorizationXml(CollateralAsset entity, boolean fullEncoding);
    
    /**
     * calculate Insurance authorization info for insurance entity
     * 
     * @param entity
     */
    void calculateAuthorizationXml(Insurance entity);
    
    

}
