/*
 * Tests ExecutionResult, which records an outcome per collateral and derives one overall result
 * from them. Also tests how the U6 and U7 process contexts parse their allowed match types, and
 * the flags of the automatic-action and match-quality enums. Collaterals are built by number with
 * GraphFixture.collateral.
 */
package cz.talberia.colmanapi.watchdog;

import static cz.talberia.colmanapi.allocation.graph.GraphFixture.collateral;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colmanapi.watchdog.WatchdogBatchManager.EnumAllowedMatchType;
import cz.talberia.colmanapi.watchdog.WatchdogBatchManager.EnumExecutionResult;
import cz.talberia.colmanapi.watchdog.WatchdogBatchManager.ExecutionResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class WatchdogProcessRulesTest {

	@Test
	void executionResultFailsOnceAnyCollateralFails() {
		Collateral first = collateral(1);
		Collateral second = collateral(2);
		// A fresh result holds no collaterals and is not executed.
		ExecutionResult result = new ExecutionResult("U6 update");
		assertFalse(result.isExecuted());
		assertFalse(result.containsCollaterals());
		// The overall result follows a precedence. Disabled alone gives Disabled, and a Successful
		// entry raises it to Successful. A later Disabled does not lower it again, and any Failed
		// makes hasFailed true.
		result.add(EnumExecutionResult.Disabled, first);
		assertEquals(EnumExecutionResult.Disabled, result.getResult());
		result.add(EnumExecutionResult.Successful, second);
		assertEquals(EnumExecutionResult.Successful, result.getResult());
		// A collateral may sit in several outcome sets: first ends up both disabled and failed. A
		// repeated outcome is kept once, as the second Successful add shows.
		result.add(EnumExecutionResult.Disabled, first);
		assertEquals(EnumExecutionResult.Successful, result.getResult());
		result.add(EnumExecutionResult.Failed, first);
		result.add(EnumExecutionResult.Successful, second);
		assertTrue(result.hasFailed());
		// toString is the given name, a space and the overall result.
		assertEquals("U6 update Failed", result.toString());
		assertEquals(Collections.singleton(first), result.getFailedCollaterals());
		assertEquals(Collections.singleton(second), result.getSucessfullCollaterals());
		assertEquals(Collections.singleton(first), result.getDisabledCollaterals());
		// A null outcome is refused with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> result.add(null, first));
	}

	@Test
	void processContextsParseAllowedMatchTypes() {
		// The U6 context reads a comma-separated list into an EnumSet. A null second list gives an
		// empty set rather than null.
		WatchdogU6ProcessManager.U6ProcessExecutionContext u6 = new WatchdogU6ProcessManager.U6ProcessExecutionContext("SUBSET,EXACT", null);
		assertEquals(EnumSet.of(EnumAllowedMatchType.SUBSET, EnumAllowedMatchType.EXACT), u6.getRemovalOfTPPAllowedMatchTypes());
		assertTrue(u6.getInsCSPledgeAllowedMatchTypes().isEmpty());
		assertEquals(EnumSet.of(EnumAllowedMatchType.INTERSECTION), new WatchdogU7ProcessManager.U7ProcessExecutionContext("INTERSECTION").getAllowedMatchTypes());
		assertThrows(IllegalArgumentException.class, () -> new WatchdogU7ProcessManager.U7ProcessExecutionContext("SUBSET, EXACT"));

		// The action flags: UPDATE_AND_ACTIVATE enables activation, UPDATE enables updating but
		// not activation, and NONE disables any action.
		assertTrue(WatchdogU6ProcessManager.EnumU6CollateralAutomaticAction.UPDATE_AND_ACTIVATE.isActivateEnabled());
		assertTrue(WatchdogU6ProcessManager.EnumU6CollateralAutomaticAction.UPDATE.isUpdateEnabled());
		assertFalse(WatchdogU6ProcessManager.EnumU6CollateralAutomaticAction.UPDATE.isActivateEnabled());
		assertTrue(WatchdogU6ProcessManager.EnumU6CollateralAutomaticAction.NONE.isActionDisabled());
		assertTrue(WatchdogU6ProcessManager.EnumU6RemovalOfTPPAutomaticAction.TPP_TERMINATION.isTPPTerminationEnabled());
		// Match quality NONE reports no match, while MORE reports one.
		assertEquals(Arrays.asList(false, true), Arrays.asList(WatchdogBatchManager.EnumMatchQuality.NONE.hasMatch(), WatchdogBatchManager.EnumMatchQuality.MORE.hasMatch()));
	}
}
