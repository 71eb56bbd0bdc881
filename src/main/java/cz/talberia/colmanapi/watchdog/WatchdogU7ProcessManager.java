/*
 * Defines the local EJB contract for processing a real estate matching group in the U7 watchdog
 * flow. It adds an automatic-action enum and a context holding the set of allowed match types,
 * which is either passed in as a set or parsed from comma-separated enum names.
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
public interface WatchdogU7ProcessManager {

	public static final String CHANGE_TYPE_INS ="INS";

	public static final String CHANGE_TYPE_DEL ="DEL";
	
	public enum EnumU7CollateralAutomaticAction {
		SEAL_REGISTRATION,
		NONE;
	}
	
	public static class U7ProcessExecutionContext { 
		Set<EnumAllowedMatchType> allowedMatchTypes = Sets.newHashSet();
		
		
		/**
		 * Null or empty input gives an empty set. Otherwise each comma-separated token must
		 * exactly match an EnumAllowedMatchType name, or the whole call fails with
		 * IllegalArgumentException.
		 */
		private static Set<EnumAllowedMatchType> convertAllowedMatchTypes(String allowedMatchTypes) {
			Set<EnumAllowedMatchType> result = Sets.newHashSet();
			if (StringUtils.isEmpty(allowedMatchTypes)) {
				return result;
			}
			
			try {
				for (String allowedMatchType : StringUtils.splitByWholeSeparator(allowedMatchTypes, ",")) {
					result.add(EnumAllowedMatchType.valueOf(allowedMatchType));
				}
			} catch (Exception e) {
				throw new IllegalArgumentException("Failed to convert value " + allowedMatchTypes +" to list of EnumAllowedMatchType", e);
			}
			
			return result;
		}
		
		public U7ProcessExecutionContext(Set<EnumAllowedMatchType> allowedMatchTypes) {
			super();
			// Keeps the caller's set itself, so later changes to it show through
			// getAllowedMatchTypes.
			this.allowedMatchTypes = allowedMatchTypes;
		}
		
		public U7ProcessExecutionContext(String allowedMatchTypes) {
			this(convertAllowedMatchTypes(allowedMatchTypes));
		}
		
		public Set<EnumAllowedMatchType> getAllowedMatchTypes() {
			return allowedMatchTypes;
		}
	}
	
	public CSBatchExecutionLogManager.BatchJobExitCode processRealEstateMatchingGroup(Long realEstateId, MethodExecutionContext ctx) throws Exception;
}
