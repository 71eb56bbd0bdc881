package cz.talberia.colmanapi.watchdog;

import cz.talberia.colman.model.AbstractCollateral;
import cz.talberia.colman.model.collateralsandassets.Collateral;

import org.apache.commons.lang3.StringUtils;

/**
 * Static helpers that check collateral states and split an organization name around the
 * TEXT_BEFORE_REG_NUMBER marker.
 */
public abstract class WatchdogBatchUtil {

    private static final String TEXT_BEFORE_REG_NUMBER = ", id.č.";

    /**
     * Compares state text null-safely, but a null collateral throws NullPointerException.
     */
    public static boolean isActiveOrApprovedCollateral(Collateral c) {
        return StringUtils.equals(Collateral.States.ACTIVATED.getText(), c.getState()) || isApprovedCollateral(c);
    }
    
    public static boolean isApprovedCollateral(AbstractCollateral c) {
        return StringUtils.equals(Collateral.States.APPROVED.getText(), c.getState());
    }

    /**
     * Returns registration number from organization's name. First it will search entry ", id.č.". Next characters
     * contain organization's registration number.
     *
     * @param organizationsName
     * @return
     */
    public static String getRegistrationNumberFromOrgName(String organizationsName) {
        // Takes text after the last marker. For "Foo, id.č. 12345" this yields "12345"; with no
        // marker or null input it is empty or null and the method returns null.
        String regNumberStr = StringUtils.trim(StringUtils.substringAfterLast(organizationsName, TEXT_BEFORE_REG_NUMBER));

        if (StringUtils.isNotEmpty(regNumberStr)) {
            try {
                // Parsing only validates: "12a" or a value beyond long range returns null, while a
                // valid number returns the trimmed string, not a long.
                Long.parseLong(StringUtils.strip(regNumberStr));
                return regNumberStr;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return null;
    }

    public static String getOrgNameWithoutRegistrationNumber(String organizationsName) {
        // Cuts at the first marker, unlike the number lookup which uses the last; without a marker
        // the whole name is returned.
        return StringUtils.substringBefore(organizationsName, TEXT_BEFORE_REG_NUMBER);
    }

}
