/*
 * Holds one MethodExecutionContext per thread in a static ThreadLocal, so code on the same thread
 * can read the context without it being passed along.
 */
package cz.talberia.colmanapi.thread;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;

public class MethodExecutionContextTreadLocal {
    private static final ThreadLocal<MethodExecutionContext> METHOD_EXECUTION_CONTEXT_THREAD_LOCAL = new ThreadLocal<>();
    
    /**
     * Returns null on a thread where nothing was set, or after remove.
     */
    public static MethodExecutionContext get() {
	return METHOD_EXECUTION_CONTEXT_THREAD_LOCAL.get();
    }
    
    public static void set(MethodExecutionContext executionContext) {
	METHOD_EXECUTION_CONTEXT_THREAD_LOCAL.set(executionContext);
    }
    
    public static void remove() {
	METHOD_EXECUTION_CONTEXT_THREAD_LOCAL.remove();
    }

}
