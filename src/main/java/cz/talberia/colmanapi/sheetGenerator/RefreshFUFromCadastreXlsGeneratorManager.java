package cz.talberia.colmanapi.sheetGenerator;

import cz.talberia.colman.model.collateralsandassets.realestate.CadastreSynchronization;
import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.documents.ELNNV;
import cz.talberia.colman.model.knproxy.CadastreSynchronizationComparisonDTO;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

/**
 * This is the interface of the sheet generator, which generates the summary xls file about
 * the synchronization between cadastre and the system.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface RefreshFUFromCadastreXlsGeneratorManager {

    /**
     * Generate filename for a received {@link ELNNV}.
     * @param proposal the importing proposal which generated this file
     * @return the filename
     */
    String generateFilename(ELNNV proposal);

    /**
     * Generate filename for coming {@link FunctionalUnit}.
     * @param functionalUnit the functional unit which should be exported
     * @return the filename
     */
    String generateFilename(FunctionalUnit functionalUnit);

    /**
     * Generate the summary sheet from an import from external Cadastre register.
     * @param comparisonDTOS the list of DTOS from the import
     * @param languageCode the language of the user, which starts the process of generating
     * @return the byte array of the output excel sheet
     */
    byte[] generate(Set<CadastreSynchronizationComparisonDTO> comparisonDTOS, String languageCode);

    /**
     * Generate the summary sheet on the currently made synchronization for a given Functional unit.
     */
    byte[] generate(Set<RealEstateAssetItem> newItems, Set<RealEstateAssetItem> changedItems, Map<RealEstateAssetItem, Boolean> removedRaeSelection, Set<RealEstateAssetItem> removedRaeState, FunctionalUnit functionalUnit, CadastreSynchronization cadastreSynchronization, String languageCode);
}
