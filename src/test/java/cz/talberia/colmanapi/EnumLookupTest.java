/*
 * Checks that two enum lookups match text exactly. RevStageStatuses.fromStr finds FINISHED only by
 * its exact upper-case name and gives null for any other case or for null input. State.byKey
 * accepts the camel-case key but rejects the constant's own name.
 */
package cz.talberia.colmanapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cz.talberia.colmanapi.graph.shared.AllocationGraphElement;
import cz.talberia.colmanapi.valuation.realestatevaluation.RevStageStatuses;

import org.junit.jupiter.api.Test;

class EnumLookupTest {

	@Test
	void looksStatusesAndStatesUpByText() {
		assertEquals(RevStageStatuses.FINISHED, RevStageStatuses.fromStr("FINISHED"));
		assertNull(RevStageStatuses.fromStr("finished"));
		assertNull(RevStageStatuses.fromStr(null));
		assertEquals(AllocationGraphElement.State.SELECTEDLOAN, AllocationGraphElement.State.byKey("selectedLoan"));
		assertNull(AllocationGraphElement.State.byKey("SELECTEDLOAN"));
	}
}
