package cz.talberia.colmanapi.functionalunit;

import cz.talberia.colman.model.ComparableToRealEstate;
import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.knproxy.CadastreSynchronizationComparisonDTO;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Set;

import javax.ejb.Local;

/**
 *
 * <p>
 * Manager for functions handling the comparison (uses of comparison results) of Reais from
 * Cadastre synch.
 * <p>
 * The class is used to support FunctionalUnit with CS layer.
 *
 *
 * @see CadastreSynchronizationComparisonDTO
 */

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CadastreSynchronizationManager {

    /**
     * Method identifies ReAis matching in RealEstates and creates/suggests ReAis when not available in DTO.
     *
     * @param comparisonDTO
     * @return
     */
    public CadastreSynchronizationComparisonDTO refreshReais(CadastreSynchronizationComparisonDTO comparisonDTO);

    /**
     * <p>
     * Method returns list of PCs, which are relevant for the AI and all its Reais (so entire RealEstates).
     * <p>
     * Includes all PcAis for Reais.
     *
     * @param cadastreSynchronizationComparisonDTO
     * @return Set of PropertyCertificate
     */
    public Set<PropertyCertificate> prepareNecessaryPCs(CadastreSynchronizationComparisonDTO cadastreSynchronizationComparisonDTO);

    /**
     * Method checks that all Reais has link to RealEstate. Both on new REAI (from portal) and old REAI (from Cadastre).
     * Also checks merge plans.
     * In case of more proposals, method is valid no matter which one is taken into consideration.
     *
     * @param cadastreSynchronizationComparisonDTO
     * @return
     */
    public boolean isExactMatch(CadastreSynchronizationComparisonDTO cadastreSynchronizationComparisonDTO);

    /**
     * Compares two entities comparable to real estate.
     *
     * @param cto An entity which extends ComparableToRealEstate (so it has REI to compare with)
     * @param cto2
     * @param isConsiderTerritory
     * @return
     */
    boolean isSameREAI(ComparableToRealEstate cto, ComparableToRealEstate cto2, boolean isConsiderTerritory);
}
