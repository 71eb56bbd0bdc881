/*
 * Adds one boolean flag, eodMode, to the framework's transition execution context; it stays false
 * unless the second constructor or the setter sets it.
 */
package cz.talberia.colmanapi;

import hu.appello.webdp.api.statemachine.TransitionExecutionContext;

public class CSTransitionExecutionContextImpl extends TransitionExecutionContext {
	private boolean eodMode;

	public CSTransitionExecutionContextImpl(Long userId) {
		super(userId);
	}

	public CSTransitionExecutionContextImpl(Long userId, boolean eodMode) {
		super(userId);
		this.eodMode = eodMode;
	}

	public boolean isEodMode() {
		return eodMode;
	}

	public void setEodMode(boolean eodMode) {
		this.eodMode = eodMode;
	}

}
