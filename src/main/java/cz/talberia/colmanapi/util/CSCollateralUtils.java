/*
 * Validates pledge registry entry numbers and derives a shortened agreement number. Both
 * validators test values against the first pattern in PLEDGE_REGISTRAR_ENTRY_NO_REGEXS. The map
 * version collects failures into a map supplied by the caller and stores null for missing values.
 * throwInvalidPledgeNumberException turns that map into a validation exception whose message code
 * depends on how many of the failures are null.
 */
package cz.talberia.colmanapi.util;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colmanapi.exception.CSInvalidPledgeRegistryEntryNumberException;

import hu.appello.webdp.api.exception.ValidationMessage;
import hu.appello.webdp.util.CollectionUtils;
import hu.appello.webdp.util.StringUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.regex.Pattern;

public class CSCollateralUtils {
	
	/**
	 * The first pattern takes V or Z, a dash, digits, a slash, a year from 1900 to 2099, a dash
	 * and exactly three digits, e.g. "V-12/2015-001".
	 */
	public static final String[] PLEDGE_REGISTRAR_ENTRY_NO_REGEXS = { "^([VZ])-([0-9]+)/(19[0-9]{2}|20[0-9]{2})-([0-9]{3})$", "^[0-9]?[0-9]?RII?I?-[0-9]+\\/19[0-9]{2}$" };
	
	public static final String INVALID_PLEDGE_REGISTRY_ENTRY_NUMBER = "cscollateral/EMSG454";
	public static final String INVALID_PLEDGE_REGISTRY_ENTRY_NUMBER_FORMAT = "cscollateral/EMSG454A";
	
	public static final String INVALID_PLEDGE_REGISTRY_ENTRY_NUMBER_NULL = "cscollateral/EMSG454B";
	public static final String NO_AVAILABLE_PLEDGE_REGISTRY_ENTRY_NUMBER = "cscollateral/EMSG454C";
	
	/**
	 * Checks whether passed PledgeRegistryEntryNumber is in valid format
	 * @param entryNumber String containing PledgeRegistryEntryNumber
	 * @return <b>true</b> When entryNumber matches the first format from PLEDGE_REGISTRAR_ENTRY_NO_REGEXS. <b>false</b> otherwise
	 */
	public static boolean isPledgeRegistryEntryNumberValid(String entryNumber){
		boolean returnValue = false;
		if(StringUtils.isEmpty(entryNumber)){
			return returnValue;
		}
		String regex = PLEDGE_REGISTRAR_ENTRY_NO_REGEXS[0];
		if(Pattern.matches(regex, entryNumber)){
			returnValue = true;
		}
		return returnValue;
	}
	
	/**
	 * Validate list of PledgeRegistryEntryNumber against the first format in PLEDGE_REGISTRAR_ENTRY_NO_REGEXS
	 * @param entryNo Map containing PledgeRegistryEntryNumbers to validate
	 * @param invalidNumbers Map to be filled with invalid PledgeRegistryEntryNumbers
	 * @return <b>true</b> when all of the <i>entryNo</i> objects match the first format from PLEDGE_REGISTRAR_ENTRY_NO_REGEXS. <b>false</b> otherwise
	 */
	public static boolean arePledgeRegistryEntryNumbersValid(Map<String, String> entryNo, Map<String, String> invalidNumbers){
		boolean returnValue = true;
		// A null or empty map returns false and leaves invalidNumbers untouched.
		if(CollectionUtils.isEmpty(entryNo)){
			return false;
		}
		
		boolean isValidFlag;
		String regex = PLEDGE_REGISTRAR_ENTRY_NO_REGEXS[0];
		for(String key : entryNo.keySet()){
			// A missing number is recorded with a null value, so the thrower can tell missing
			// numbers from badly formatted ones.
			if(entryNo.get(key) == null){
				invalidNumbers.put(key, null);
				returnValue = false;
				continue;
			}
			
			isValidFlag = false;
			if(Pattern.matches(regex, entryNo.get(key))){
				isValidFlag = true;
			}

			if(!isValidFlag){
				invalidNumbers.put(key, entryNo.get(key));
				returnValue = false;
			}
		}
		return returnValue;
	}
	
	public static void throwInvalidPledgeNumberException(Map<String, String> invalidNumbers){
		// Picks the message by null count. None null gives the format message listing bad values.
		// All null gives the null message listing keys. A mix gives the general message with both
		// lists. An empty map counts as none null.
		long nullValuesCount = invalidNumbers.keySet().stream().filter(p -> invalidNumbers.get(p) == null).count();
		CSInvalidPledgeRegistryEntryNumberException exception = new CSInvalidPledgeRegistryEntryNumberException();
		if(nullValuesCount == 0L){
			exception.addValidationMessage(new ValidationMessage(INVALID_PLEDGE_REGISTRY_ENTRY_NUMBER_FORMAT, formatInvalidNumbers(invalidNumbers, true)));			
		} else if(nullValuesCount == invalidNumbers.size()){
			exception.addValidationMessage(new ValidationMessage(INVALID_PLEDGE_REGISTRY_ENTRY_NUMBER_NULL, formatInvalidNumbers(invalidNumbers, false)));			
		} else {
			exception.addValidationMessage(new ValidationMessage(INVALID_PLEDGE_REGISTRY_ENTRY_NUMBER, formatInvalidNumbers(invalidNumbers, true), formatInvalidNumbers(invalidNumbers, false)));
		}
		// The set of invalid values includes null when some entries were missing.
		exception.setInvalidPledgeRegistryEntiryNumbers(new HashSet<String>( invalidNumbers.values()));
		throw exception;
	}
	
	private static String formatInvalidNumbers(Map<String, String> invalidNumbers, Boolean format){
		String returnValue = System.lineSeparator();
	
		for(String key : invalidNumbers.keySet()){
			// With format true, only keys with a non-null value are listed; with false, only keys
			// whose value is null. Each entry is "key - value", and the text starts with a line
			// separator.
			if( (invalidNumbers.get(key) == null) ^ !format ){
				continue;
			}
			returnValue += key + " - " + invalidNumbers.get(key) + System.lineSeparator();
		}
		return returnValue;
	}
	
    public static String calculateChoppedAgreementNumber(Collateral collateral, String numberPrefix) {
        if (collateral == null || StringUtils.isEmpty(collateral.getAgreementNumber())) {
            return null;
        }
        // Keeps what lies between the first and last slash, e.g. "A/B/C/D" becomes "B/C"; with
        // fewer than two slashes the number is unchanged.
        String result = collateral.getAgreementNumber().replaceAll("^[^/]*/(.*)/[^/]*$", "$1");
        if (!StringUtils.isEmpty(numberPrefix)) {
            // If the middle starts with the prefix, the prefix segment up to the next slash is
            // dropped: prefix "PF" turns "PF12/345" into "345".
            if (result.indexOf(numberPrefix) == 0) {
                result = result.replaceAll("^" + numberPrefix + "[^/]*/(.*)$", "$1");
            }
        }
        return result;
    }
}
