/*
 * Tests WatchdogBatchUtil's checks of a collateral's state. They also test how it splits an ",
 * id.č. " registration number off an organisation name and how it strips that number from the
 * name.
 */
package cz.talberia.colmanapi.watchdog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.collateralsandassets.Collateral;

import org.junit.jupiter.api.Test;

class WatchdogBatchUtilTest {

	private static Collateral collateral(String state) {
		Collateral collateral = new Collateral();
		collateral.setState(state);
		return collateral;
	}

	@Test
	void activeOrApprovedCollaterals() {
		// States are matched by their text values. ACTIVATED and APPROVED pass and CREATED does
		// not; a null state is rejected rather than raising an error.
		assertTrue(WatchdogBatchUtil.isActiveOrApprovedCollateral(collateral(Collateral.States.ACTIVATED.getText())));
		assertTrue(WatchdogBatchUtil.isActiveOrApprovedCollateral(collateral(Collateral.States.APPROVED.getText())));
		assertFalse(WatchdogBatchUtil.isActiveOrApprovedCollateral(collateral("CREATED")));
		assertFalse(WatchdogBatchUtil.isApprovedCollateral(collateral(null)));
	}

	@Test
	void splitsTheRegistrationNumberFromTheName() {
		// The number after the last marker is taken and trailing space is ignored. The result must
		// be all digits, so "12A" gives null, as do a name without the marker and null.
		assertEquals("01234567", WatchdogBatchUtil.getRegistrationNumberFromOrgName("Alfa, id.č. x, s.r.o., id.č. 01234567 "));
		assertNull(WatchdogBatchUtil.getRegistrationNumberFromOrgName("Alfa s.r.o., id.č. 12A"));
		assertNull(WatchdogBatchUtil.getRegistrationNumberFromOrgName("Alfa s.r.o."));
		assertNull(WatchdogBatchUtil.getRegistrationNumberFromOrgName(null));
		// The name before the marker is returned, and a name without a marker comes back
		// unchanged.
		assertEquals("Alfa s.r.o.", WatchdogBatchUtil.getOrgNameWithoutRegistrationNumber("Alfa s.r.o., id.č. 12345678"));
		assertEquals("Alfa s.r.o.", WatchdogBatchUtil.getOrgNameWithoutRegistrationNumber("Alfa s.r.o."));
	}
}
