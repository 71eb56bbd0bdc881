package cz.talberia.colmanapi.util;

import hu.appello.webdp.api.systemproperty.SystemPropertyManager;
import hu.appello.webdp.util.EJBHelper;
import hu.appello.webdp.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Helpful methods for system parameters manipulations.
 *
 *
 */
public class SystemPropertyUtils {

    private static final String SEPARATOR = ",";

    /**
     * Retrieves system parameter of Colman as set of string using default separator.
     */
    public static Set<String> getSystemPropertyValues(String section, String key) {

        // The default separator is a comma.
        return getSystemPropertyValues(section, key, SEPARATOR);
    }

    /**
     * Retrieves system parameter of Colman as set of string using given separator to tokenize it.
     * Values are trimmed and empty ones are skipped.
     */
    public static Set<String> getSystemPropertyValues(String section, String key, String separator) {

        SystemPropertyManager systemPropertyManager = EJBHelper.getInstance().getEjb(SystemPropertyManager.class);

        // Values are always read from the "cscollateral" module. The separator is a regular
        // expression, as in String.split.
        return split(systemPropertyManager.getPropertyValueAsString("cscollateral", section, key), separator);
    }

    /**
     * Metoda provede split s oddelovaci - bez bilych znaku
     * Pokud je nektera hodnota prazdna, neni ve vysledku zahrnuta.
     *
     * @param values   podklad ke splitnuti, oddelene separatorem.
     * @param separator cim byly hodnoty oddeleny
     * @return set hodnot
     */
    private static Set<String> split(String values, String separator) {
        Set<String> result = new HashSet<>();

        if (StringUtils.isEmpty(values)) {
            return result;
        }

        // Duplicates collapse in the Set.
        for (String value : values.split(separator)) {
            if (!StringUtils.isEmpty(value.trim())) {
                result.add(value.trim());
            }
        }

        return result;
    }

}
