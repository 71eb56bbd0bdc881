/*
 * Covers two exceptions: the message built by the multiple-validation exception, and how the
 * cadastre empty-response exception holds the set of numbers it is given.
 */
package cz.talberia.colmanapi.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class CSExceptionsTest {

	@Test
	void messageJoinsAllErrorTexts() {
		CSMultipleValidationException exception = new CSMultipleValidationException(Arrays.asList(
				new CSValidationMessage("E1", "first", null),
				new CSValidationMessage("E2", "second", null, CSValidationMessage.ValidationSeverity.WARNING)));
		// The texts are joined in list order with a comma and no space, and warnings are included.
		assertEquals("first,second", exception.getMessage());
	}

	@Test
	void emptyCadastreResponseKeepsItsOwnCopyOfTheNumbers() {
		Set<String> numbers = new HashSet<String>(Collections.singleton("V-1/2015-001"));
		CSRefreshFromCadastreEmptyResponse exception = new CSRefreshFromCadastreEmptyResponse(numbers);
		// Changing the caller's set afterwards must not show up in the exception, so the exception
		// keeps its own copy.
		numbers.add("V-2/2015-001");
		assertEquals(Collections.singleton("V-1/2015-001"), exception.getPledgeRegistryEntryNumber());
	}
}
