// Stand-in for the webdp framework's state-machine transition context.
package hu.appello.webdp.api.statemachine;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;

public class TransitionExecutionContext extends MethodExecutionContext {

	public TransitionExecutionContext(Long userId) {
		super(userId);
	}
}
