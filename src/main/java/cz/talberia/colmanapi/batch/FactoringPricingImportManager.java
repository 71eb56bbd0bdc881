package cz.talberia.colmanapi.batch;

import cz.talberia.colman.model.valuation.FactoringReceivablesPriceStage;
import cz.talberia.colmanapi.CollateralBaseService;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface FactoringPricingImportManager extends CollateralBaseService {

    /**
     * Same "PROCESSED" value as DaughterCompaniesBatchManager.PROCESSED.
     */
    public static final String PROCESSED ="PROCESSED";

    /**
     * Finds record corresponding to the received id and merges it in factoring pricing
     */
    public FactoringReceivablesPriceStage processFactoringReceivablesPrice(Long id);
}
