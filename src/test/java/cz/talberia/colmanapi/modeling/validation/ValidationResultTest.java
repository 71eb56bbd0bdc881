/*
 * Checks ValidationResult, which collects error and warning entries about entities along with sets
 * of valid and failed collaterals. Entries are kept once each and sorted by entity id, with a null
 * id first. Validity can be asked with or without warnings counting. concat merges another result
 * into the receiver, and iteration yields errors before warnings. The last test also pins the
 * exact text layout of toString.
 */
package cz.talberia.colmanapi.modeling.validation;

import static cz.talberia.colmanapi.allocation.graph.GraphFixture.collateral;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Lists;

import cz.talberia.colman.model.collateralsandassets.Collateral;

import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ValidationResultTest {
	/**
	 * One descriptor is shared by every entry, so entries here differ only in name, id, number,
	 * field, message and parameters.
	 */
	private final BusinessEntityDescriptor descriptor = new BusinessEntityDescriptor("cscollateral/Collateral", "Collateral", Collateral.class);

	@Test
	void keepsEachEntryOnceSortedByEntityId() {
		ValidationResult result = new ValidationResult();
		assertTrue(result.isValid());
		result.addError(descriptor, 5L, "COL-5", "amount", "cscollateral/EMSG1");
		// An identical second add is dropped, so COL-5 appears once.
		result.addError(descriptor, 5L, "COL-5", "amount", "cscollateral/EMSG1");
		// This overload takes an extra name before the id and no message key; the entry is stored
		// with "wdp/1520" as its key, as are the other error adds below that give no key.
		result.addError(descriptor, "Zajisteni", 2L, "COL-2", "state");
		result.addError(descriptor, 9L, "COL-9", "amount", "cscollateral/EMSG1", "100");
		// A null id sorts ahead of all numeric ids.
		result.addError(descriptor, null, "COL-?", "amount");
		result.addWarning(descriptor, 3L, "COL-3", "note", "cscollateral/WMSG1");
		// Warnings are deduplicated the same way and sorted by id, so 1 comes before 3.
		result.addWarning(descriptor, 3L, "COL-3", "note", "cscollateral/WMSG1");
		result.addWarning(descriptor, 1L, "COL-1", "note", "cscollateral/WMSG1", "x");

		assertEquals(Arrays.asList(
				new ValidationEntry(descriptor, null, "COL-?", "amount", "wdp/1520"),
				new ValidationEntry(descriptor, "Zajisteni", 2L, "COL-2", "state", "wdp/1520"),
				new ValidationEntry(descriptor, 5L, "COL-5", "amount", "cscollateral/EMSG1"),
				new ValidationEntry(descriptor, 9L, "COL-9", "amount", "cscollateral/EMSG1", "100")), result.getErrors());
		assertEquals(Arrays.asList(
				new ValidationEntry(descriptor, 1L, "COL-1", "note", "cscollateral/WMSG1", "x"),
				new ValidationEntry(descriptor, 3L, "COL-3", "note", "cscollateral/WMSG1")), result.getWarnings());
		// The text is the descriptor name, id, number in parentheses, field, a colon, the message
		// key and then the parameters in brackets, so entry 9 with parameter 100 gives the string
		// asserted.
		assertEquals("Collateral 9 (COL-9) amount: cscollateral/EMSG1 [100]", Lists.newArrayList(result.getErrors()).get(3).toString());
	}

	@Test
	void validityDependsOnErrorsAndOptionallyWarnings() {
		ValidationResult result = new ValidationResult();
		result.addWarning(descriptor, 1L, "COL-1", "note", "cscollateral/WMSG1");
		// isValid(true) ignores warnings, while isValid(false) and plain isValid count them, so a
		// lone warning fails both.
		assertTrue(result.isValid(true));
		assertFalse(result.isValid(false));
		assertFalse(result.isValid());
		// Any error fails validation even when warnings are ignored.
		result.addError(descriptor, 1L, "COL-1", "amount");
		assertFalse(result.isValid(true));
	}

	@Test
	void concatMergesErrorsWarningsAndFailedCollateralsAndIteratesErrorsFirst() {
		Collateral failed = collateral(1);
		Collateral valid = collateral(2);
		ValidationResult other = new ValidationResult();
		other.addWarning(descriptor, 1L, "COL-1", "note", "cscollateral/WMSG1");
		other.addError(descriptor, 2L, "COL-2", "amount");
		other.addFailedCollateral(failed);
		other.addValidCollateral(valid);
		ValidationResult result = new ValidationResult();
		assertFalse(result.hasFailedCollateral());
		result.addError(descriptor, 2L, "COL-2", "amount");

		// concat changes the receiver and returns it.
		assertSame(result, result.concat(other));
		// The COL-2 error exists in both results and is kept once.
		assertEquals(1, result.getErrors().size());
		assertEquals(Collections.singleton(failed), result.getFailedCollaterals());
		assertTrue(result.hasFailedCollateral());
		// Only failed collaterals are carried over from the other result; its valid ones are not.
		assertTrue(result.getValidCollaterals().isEmpty());
		// Iterating the result yields errors first, then warnings.
		assertEquals(Arrays.asList(new ValidationEntry(descriptor, 2L, "COL-2", "amount", "wdp/1520"),
				new ValidationEntry(descriptor, 1L, "COL-1", "note", "cscollateral/WMSG1")), Lists.newArrayList(result));

		// toString begins with the class name followed by "@".
		assertEquals(ValidationResult.class.getName(), other.toString().split("@")[0]);
		// Each block has a heading line and one line per item, in the order errors, warnings,
		// valid collaterals, failed collaterals; collaterals are printed with their own toString.
		assertTrue(other.toString().contains("Errors:\nCollateral 2 (COL-2) amount: wdp/1520\nWarnings:\nCollateral 1 (COL-1) note: cscollateral/WMSG1\nValid collaterals:\n"
				+ valid + "\nFailed collaterals:\n" + failed + "\n"));
	}
}
