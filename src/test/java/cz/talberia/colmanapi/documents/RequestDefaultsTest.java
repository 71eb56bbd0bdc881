/*
 * Checks that DaughterCompaniesDTO reads its id from its loan rather than from a field of its own,
 * and that it starts with an empty asset collection.
 */
package cz.talberia.colmanapi.documents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.daughtercompanies.DCLoan;
import cz.talberia.colmanapi.batch.dto.ods.DaughterCompaniesDTO;

import org.junit.jupiter.api.Test;

class RequestDefaultsTest {

	@Test
	void daughterCompanyDtoTakesItsIdFromItsLoan() {
		DaughterCompaniesDTO dto = new DaughterCompaniesDTO();
		// Without a loan, getId throws NullPointerException.
		assertThrows(NullPointerException.class, dto::getId);
		DCLoan loan = new DCLoan();
		loan.setId(42L);
		dto.setDcLoan(loan);
		// Setting 7 does not change the value read: getId still returns the loan's 42.
		dto.setId(7L);
		assertEquals(Long.valueOf(42L), dto.getId());
		assertTrue(dto.getCollateralAssets().isEmpty());
	}
}
