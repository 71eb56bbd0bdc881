package cz.talberia.colmanapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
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

	@Test
	void executionContextsCarryTheUserAndTheirFlags() {
		CSMethodExecutionContext eod = new CSMethodExecutionContext(5L, true);
		assertEquals(Long.valueOf(5L), eod.getUserId());
		assertTrue(eod.isEodMode());
		assertFalse(eod.isOfflineMode());
		assertTrue(new CSMethodExecutionContext(5L, false, true).isOfflineMode());
		assertFalse(new CSMethodExecutionContext(5L).isEodMode());
		assertTrue(new CSTransitionExecutionContextImpl(6L, true).isEodMode());
		assertEquals(Long.valueOf(6L), new CSTransitionExecutionContextImpl(6L).getUserId());
	}
}
