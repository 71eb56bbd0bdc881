/*
 * Defines the local EJB contract for processing a real estate matching group in the U6 watchdog
 * flow, along with enums that pick automatic actions and business scenarios.
 * U6ProcessExecutionContext carries two sets of allowed match types, one for TPP removal and one
 * for CS pledge insertion. Each set comes either directly from the caller or from a string of
 * comma-separated enum names.
 */
package cz.talberia.colmanapi.watchdog;

import com.google.common.collect.Sets;

import cz.talberia.colmanapi.batch.CSBatchExecutionLogManager;
import cz.talberia.colmanapi.watchdog.WatchdogBatchManager.EnumAllowedMatchType;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Set;

import javax.ejb.Local;

import org.apache.commons.lang3.StringUtils;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface WatchdogU6ProcessManager {

	public enum EnumU6RemovalOfTPPAutomaticAction {
		TPP_TERMINATION,
		NONE;
		
		/**
		 * True only for TPP_TERMINATION; NONE yields false.
		 */
		public boolean isTPPTerminationEnabled() {
			return TPP_TERMINATION.equals(this);
		}
	}
	
	public enum EnumU6CollateralAutomaticAction {
		UPDATE,
		UPDATE_AND_ACTIVATE,
		NONE;
		
		/**
		 * UPDATE_AND_ACTIVATE also counts as an update, so activation always implies update.
		 */
		public boolean isUpdateEnabled() {
			return UPDATE.equals(this) || UPDATE_AND_ACTIVATE.equals(this);
		}
		
		public boolean isActivateEnabled() {
			return UPDATE_AND_ACTIVATE.equals(this);
		}

		/**
		 * True only for NONE, the one value that enables neither update nor activation.
		 */
		public boolean isActionDisabled() {
			return NONE.equals(this);
		}
	}
	
	public enum EnumU6BusinessScenario {
		PLEDGE_CREATION_FOR_CESKA,
		REMOVAL_TPP,
		OTHER_RE_JPV,
		AUTOMATIC_ERASURE_OF_ITEMS;
	}
	
	public static class U6ProcessExecutionContext { 
		Set<EnumAllowedMatchType> removalOfTPPAllowedMatchTypes = Sets.newHashSet();
		Set<EnumAllowedMatchType> insCSPledgeAllowedMatchTypes = Sets.newHashSet();
		
		/**
		 * Parses comma-separated EnumAllowedMatchType names. Null or empty input yields an empty
		 * set, and repeated names collapse into one element.
		 */
		private static Set<EnumAllowedMatchType> convertAllowedMatchTypes(String allowedMatchTypes) {
			Set<EnumAllowedMatchType> result = Sets.newHashSet();
			if (StringUtils.isEmpty(allowedMatchTypes)) {
				return result;
			}
			
			try {
				// Tokens are not trimmed, so a space after a comma makes valueOf reject the name.
				for (String allowedMatchType : StringUtils.splitByWholeSeparator(allowedMatchTypes, ",")) {
					result.add(EnumAllowedMatchType.valueOf(allowedMatchType));
				}
			} catch (Exception e) {
				throw new IllegalArgumentException("Failed to convert value " + allowedMatchTypes +" to list of EnumAllowedMatchType", e);
			}
			
			return result;
		}
		
		public U6ProcessExecutionContext(Set<EnumAllowedMatchType> removalOfTPPAllowedMatchTypes,
				Set<EnumAllowedMatchType> insCSPledgeAllowedMatchTypes) {
			super();
			// The given sets are stored by reference, without copying.
			this.removalOfTPPAllowedMatchTypes = removalOfTPPAllowedMatchTypes;
			this.insCSPledgeAllowedMatchTypes = insCSPledgeAllowedMatchTypes;
		}
		
		public U6ProcessExecutionContext(String removalOfTPPAllowedMatchTypes,
				String insCSPledgeAllowedMatchTypes) {
			this(convertAllowedMatchTypes(removalOfTPPAllowedMatchTypes), convertAllowedMatchTypes(insCSPledgeAllowedMatchTypes));
		}
		
		public Set<EnumAllowedMatchType> getRemovalOfTPPAllowedMatchTypes() {
			return removalOfTPPAllowedMatchTypes;
		}
		public Set<EnumAllowedMatchType> getInsCSPledgeAllowedMatchTypes() {
			return insCSPledgeAllowedMatchTypes;
		}
	}
	
	public CSBatchExecutionLogManager.BatchJobExitCode processRealEstateMatchingGroup(Long realEstateId, MethodExecutionContext ctx) throws Exception;
}
