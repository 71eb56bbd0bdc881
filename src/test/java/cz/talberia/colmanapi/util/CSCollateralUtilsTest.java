/*
 * Checks CSCollateralUtils: validation of single pledge registry entry numbers and of a map of
 * them keyed by collateral, the exception built from the invalid ones, and the shortening of a
 * collateral's agreement number.
 */
package cz.talberia.colmanapi.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colmanapi.exception.CSInvalidPledgeRegistryEntryNumberException;

import hu.appello.webdp.api.exception.ValidationMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CSCollateralUtilsTest {
	private static final String NL = System.lineSeparator();

	@Test
	void checksPledgeRegistryEntryNumbers() {
		assertTrue(CSCollateralUtils.isPledgeRegistryEntryNumberValid("V-123/2015-001"));
		// A leading space, a non-letter first character, or a form without the trailing part is
		// rejected, and null is reported invalid rather than raising an error.
		assertFalse(CSCollateralUtils.isPledgeRegistryEntryNumberValid(" V-123/2015-001"));
		assertFalse(CSCollateralUtils.isPledgeRegistryEntryNumberValid("|-1/2015-001"));
		assertFalse(CSCollateralUtils.isPledgeRegistryEntryNumberValid("12RIII-45/1998"));
		assertFalse(CSCollateralUtils.isPledgeRegistryEntryNumberValid(null));

		Map<String, String> entries = new LinkedHashMap<String, String>();
		entries.put("C1", "Z-1/1999-002");
		entries.put("C2", "Z-1/1899-002");
		entries.put("C3", null);
		Map<String, String> invalid = new HashMap<String, String>();
		// Invalid numbers, null ones included, are put into the caller's map; here the 1899 entry
		// fails while the 1999 one passes.
		assertFalse(CSCollateralUtils.arePledgeRegistryEntryNumbersValid(entries, invalid));
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("C2", "Z-1/1899-002");
		expected.put("C3", null);
		assertEquals(expected, invalid);
		assertTrue(CSCollateralUtils.arePledgeRegistryEntryNumbersValid(Collections.singletonMap("C1", "V-1/2000-123"), invalid));
		// An empty map counts as not valid.
		assertFalse(CSCollateralUtils.arePledgeRegistryEntryNumbersValid(Collections.<String, String>emptyMap(), invalid));
	}

	/**
	 * Throws from the given invalid map and checks what every variant shares: the exception
	 * carries the set of invalid values, null included, and exactly one validation message, which
	 * is returned.
	 */
	private static ValidationMessage thrownMessage(Map<String, String> invalid) {
		CSInvalidPledgeRegistryEntryNumberException exception = assertThrows(CSInvalidPledgeRegistryEntryNumberException.class,
				() -> CSCollateralUtils.throwInvalidPledgeNumberException(invalid));
		assertEquals(new HashSet<String>(invalid.values()), exception.getInvalidPledgeRegistryEntiryNumbers());
		assertEquals(1, exception.getValidationMessages().size());
		return exception.getValidationMessages().get(0);
	}

	@Test
	void invalidNumbersPickTheMessageByWhatIsWrong() {
		ValidationMessage format = thrownMessage(Collections.singletonMap("C1", "bad"));
		assertEquals(CSCollateralUtils.INVALID_PLEDGE_REGISTRY_ENTRY_NUMBER_FORMAT, format.getCode());
		// Each invalid entry becomes one parameter: line separator, key, " - ", value, line
		// separator.
		assertArrayEquals(new Object[] { NL + "C1 - bad" + NL }, format.getParams());

		ValidationMessage missing = thrownMessage(Collections.<String, String>singletonMap("C2", null));
		// When every value is null the NULL code is used, and the value prints as "null".
		assertEquals(CSCollateralUtils.INVALID_PLEDGE_REGISTRY_ENTRY_NUMBER_NULL, missing.getCode());
		assertArrayEquals(new Object[] { NL + "C2 - null" + NL }, missing.getParams());

		Map<String, String> both = new LinkedHashMap<String, String>();
		both.put("C1", "bad");
		both.put("C2", null);
		ValidationMessage mixed = thrownMessage(both);
		// A mix of bad and missing values falls back to the general code, with parameters in map
		// iteration order.
		assertEquals(CSCollateralUtils.INVALID_PLEDGE_REGISTRY_ENTRY_NUMBER, mixed.getCode());
		assertEquals(Arrays.asList(NL + "C1 - bad" + NL, NL + "C2 - null" + NL), Arrays.asList(mixed.getParams()));
	}

	@Test
	void chopsAgreementNumbers() {
		Collateral collateral = new Collateral();
		collateral.setAgreementNumber("AB/12/34/CD");
		// Without a prefix, the first and last slash-separated parts are dropped, so "AB/12/34/CD"
		// gives "12/34".
		assertEquals("12/34", CSCollateralUtils.calculateChoppedAgreementNumber(collateral, null));
		collateral.setAgreementNumber("AB/X9/456/CD");
		// With prefix "X" the leading "X9" part is dropped too, giving "456"; prefix "Y" matches
		// nothing and leaves "X9/456".
		assertEquals("456", CSCollateralUtils.calculateChoppedAgreementNumber(collateral, "X"));
		assertEquals("X9/456", CSCollateralUtils.calculateChoppedAgreementNumber(collateral, "Y"));
		collateral.setAgreementNumber("AB-12");
		// A number without slashes comes back unchanged, and a missing number or a missing
		// collateral gives null.
		assertEquals("AB-12", CSCollateralUtils.calculateChoppedAgreementNumber(collateral, "X"));
		assertNull(CSCollateralUtils.calculateChoppedAgreementNumber(new Collateral(), "X"));
		assertNull(CSCollateralUtils.calculateChoppedAgreementNumber(null, "X"));
	}
}
