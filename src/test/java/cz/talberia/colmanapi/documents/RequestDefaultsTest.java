package cz.talberia.colmanapi.documents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.daughtercompanies.DCLoan;
import cz.talberia.colmanapi.batch.dto.ods.DaughterCompaniesDTO;
import cz.talberia.colmanapi.modeling.dto.DisplayViewOptions;

import org.junit.jupiter.api.Test;

class RequestDefaultsTest {

	@Test
	void requestsStartWithTheirDefaults() {
		SearchDocumentsRequest request = new SearchDocumentsRequest();
		assertEquals(SearchDocumentsRequest.OPERATION_INDEXING, request.getOperation());
		assertEquals(SearchDocumentsRequest.DOMAIN_COLLATERAL, request.getDomain());
		assertEquals(SearchDocumentsRequest.SearchBy.PARTNER, request.getSearchBy());
		assertFalse(request.isSearchByEsso());
		assertTrue(request.getCollaterals().isEmpty());
		assertNull(request.getDuid());

		DisplayViewOptions options = new DisplayViewOptions();
		assertEquals(DisplayViewOptions.ViewOption.MODELLED, options.getViewOption());
		assertEquals(Boolean.FALSE, options.getFilterLoans());
		assertTrue(options.getLoansToShow().isEmpty());
		assertEquals(DisplayViewOptions.ViewOption.LEGAL, new DisplayViewOptions(DisplayViewOptions.ViewOption.LEGAL).getViewOption());
	}

	@Test
	void daughterCompanyDtoTakesItsIdFromItsLoan() {
		DaughterCompaniesDTO dto = new DaughterCompaniesDTO();
		assertThrows(NullPointerException.class, dto::getId);
		DCLoan loan = new DCLoan();
		loan.setId(42L);
		dto.setDcLoan(loan);
		dto.setId(7L);
		assertEquals(Long.valueOf(42L), dto.getId());
		assertTrue(dto.getCollateralAssets().isEmpty());
	}
}
