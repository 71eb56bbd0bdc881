/*
 * Keeps a per-thread on/off switch for query-rewriting history: enable and disable write the
 * calling thread's flag, and enabled and disabled read it. The flag is a ThreadLocal, so switching
 * it affects only the calling thread.
 */
package cz.talberia.colmanapi.thread;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * disabilita temporaneamente {@code QueryRewritingHistoryInterceptor}
 * 
 * @see ConfigurationTransferManagerInterceptor
 * 
 */

public class QueryRewritingHistoryInterceptorController {
	private static final Logger logger = LoggerFactory.getLogger(QueryRewritingHistoryInterceptorController.class);

	//$JL-IFS$
	private static final ThreadLocal<Boolean> enabled = new ThreadLocal<Boolean>() {
		// Each thread starts as TRUE, so a thread that never called disable reads as enabled.
		@Override
		protected Boolean initialValue() {
			return Boolean.TRUE;
		}
	};

	public static void enable() {
		if (logger.isDebugEnabled()) {
			logger.debug("ENABLE QueryRewritingHistoryInterceptor");
		}
		enabled.set(Boolean.TRUE);
	}

	public static void disable() {
		if (logger.isDebugEnabled()) {
			logger.debug("DISABLE QueryRewritingHistoryInterceptor");
		}
		enabled.set(Boolean.FALSE);
	}

	public static boolean enabled() {
		if (logger.isDebugEnabled()) {
			logger.debug("QueryRewritingHistoryInterceptor is " + (enabled.get() ? "ENABLED" : "DISABLED"));
		}
		return enabled.get();
	}

	public static boolean disabled() {
		if (logger.isDebugEnabled()) {
			logger.debug("QueryRewritingHistoryInterceptor is " + (enabled.get() ? "ENABLED" : "DISABLED"));
		}
		return !enabled.get();
	}
}
