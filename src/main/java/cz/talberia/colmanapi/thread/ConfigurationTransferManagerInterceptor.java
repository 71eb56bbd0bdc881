/*
 * Wraps each intercepted EJB call so that the per-thread query-rewriting history flag in
 * QueryRewritingHistoryInterceptorController is off while the call runs and switched back on
 * afterwards.
 */
package cz.talberia.colmanapi.thread;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Intercepotor che disabilita {@link QueryRewritingHistoryInterceptor}
 * 
 * @see QueryRewritingHistoryInterceptor
 * @see QueryRewritingHistoryInterceptorController
 * 
 */
public class ConfigurationTransferManagerInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(ConfigurationTransferManagerInterceptor.class);

    @AroundInvoke
    public Object processArchive(InvocationContext ctx) throws Exception {
	// The finally block switches the flag on even when proceed throws, and it does so whatever the
	// flag's value was before the call.
	try {
	    logger.info("Turning OFF QueryRewritingHistoryInterceptor.");
	    QueryRewritingHistoryInterceptorController.disable();
	    return ctx.proceed();
	} finally {
	    logger.info("Turning ON QueryRewritingHistoryInterceptor.");
	    QueryRewritingHistoryInterceptorController.enable();
	}
    }
}
