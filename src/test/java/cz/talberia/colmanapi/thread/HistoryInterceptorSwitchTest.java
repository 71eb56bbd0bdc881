/*
 * Checks that ConfigurationTransferManagerInterceptor.processArchive switches
 * QueryRewritingHistoryInterceptorController off only while the intercepted call runs and back on
 * afterwards, also when that call throws. It also checks that the controller's flag belongs to the
 * current thread.
 */
package cz.talberia.colmanapi.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.interceptor.InvocationContext;

import org.junit.jupiter.api.Test;

class HistoryInterceptorSwitchTest {

	@Test
	void interceptorDisablesHistoryOnlyDuringTheCall() throws Exception {
		InvocationContext ctx = mock(InvocationContext.class);
		// The answer reads the flag at call time, so "off" proves history was disabled inside
		// proceed.
		when(ctx.proceed()).thenAnswer(i -> QueryRewritingHistoryInterceptorController.disabled() ? "off" : "on");
		assertEquals("off", new ConfigurationTransferManagerInterceptor().processArchive(ctx));
		assertTrue(QueryRewritingHistoryInterceptorController.enabled());

		when(ctx.proceed()).thenThrow(new IllegalStateException());
		// The exception passes through unchanged, and the flag is still restored afterwards.
		assertThrows(IllegalStateException.class, () -> new ConfigurationTransferManagerInterceptor().processArchive(ctx));
		assertTrue(QueryRewritingHistoryInterceptorController.enabled());
	}

	@Test
	void flagIsPerThread() throws Exception {
		QueryRewritingHistoryInterceptorController.disable();
		AtomicBoolean otherThread = new AtomicBoolean();
		// A new thread still sees history enabled although this thread disabled it.
		Thread thread = new Thread(() -> otherThread.set(QueryRewritingHistoryInterceptorController.enabled()));
		thread.start();
		thread.join();
		assertTrue(otherThread.get());
		assertFalse(QueryRewritingHistoryInterceptorController.enabled());
		// Re-enabling leaves the flag enabled on this thread for whatever runs next.
		QueryRewritingHistoryInterceptorController.enable();
		assertFalse(QueryRewritingHistoryInterceptorController.disabled());
	}
}
