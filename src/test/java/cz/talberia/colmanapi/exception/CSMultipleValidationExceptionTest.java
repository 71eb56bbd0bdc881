package cz.talberia.colmanapi.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CSMultipleValidationExceptionTest {

	@Test
	void messageJoinsAllErrorTexts() {
		CSMultipleValidationException exception = new CSMultipleValidationException(Arrays.asList(
				new CSValidationMessage("E1", "first", null),
				new CSValidationMessage("E2", "second", null, CSValidationMessage.ValidationSeverity.WARNING)));
		assertEquals("first,second", exception.getMessage());
	}
}
