/*
 * Adds two boolean flags, eodMode and offlineMode, to the framework's method execution context;
 * each starts as false unless a constructor or setter sets it.
 */
package cz.talberia.colmanapi;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;

public class CSMethodExecutionContext extends MethodExecutionContext {
	private boolean eodMode;
	private boolean offlineMode;

	/**
	 * Only the user id goes to the superclass; both flags keep their default false.
	 */
	public CSMethodExecutionContext(Long userId) {
		super(userId);
	}

	public CSMethodExecutionContext(Long userId, boolean eodMode) {
		super(userId);
		this.eodMode = eodMode;
	}
	
	public CSMethodExecutionContext(Long userId, boolean eodMode, boolean offlineMode) {
		super(userId);
		this.eodMode = eodMode;
		this.offlineMode = offlineMode;
	}
	
	public boolean isEodMode() {
		return eodMode;
	}
	
	public void setEodMode(boolean eodMode) {
		this.eodMode = eodMode;
	}

	public boolean isOfflineMode() {
		return offlineMode;
	}

	public void setOfflineMode(final boolean offlineMode) {
		this.offlineMode = offlineMode;
	}
}
