/*
 * Pins each batch exit code to the job status string it reports and to its item status, which a
 * non-critical error leaves unset.
 */
package cz.talberia.colmanapi.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager.BatchJobExitCode;

import org.junit.jupiter.api.Test;

class BatchJobExitCodeTest {

	@Test
	void exitCodesMapToJobAndItemStatuses() {
		assertEquals("COMPLETED", BatchJobExitCode.SUCCESS.getStatus());
		assertEquals("COMPLETED", BatchJobExitCode.NON_CRITICAL_ERROR.getStatus());
		assertEquals("FAILED", BatchJobExitCode.WRONG_PARAMETERS.getStatus());
		assertEquals("FAILED", BatchJobExitCode.CRITICAL_PROCESSING_ERROR.getStatus());
		// A non-critical error still completes the job and sets no item status (null), while a
		// critical processing error fails both the job and the item.
		assertNull(BatchJobExitCode.NON_CRITICAL_ERROR.getItemStatus());
		assertEquals("FAILED", BatchJobExitCode.CRITICAL_PROCESSING_ERROR.getItemStatus());
	}
}
