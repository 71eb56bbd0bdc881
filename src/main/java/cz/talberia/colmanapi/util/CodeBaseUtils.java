package cz.talberia.colmanapi.util;

import cz.talberia.colman.model.codetablemap.CodeTableMapSystem;
import cz.talberia.colmanapi.codetablemap.CodeTableMapManager;

import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.EJBHelper;
import hu.appello.webdp.util.StringUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Pomocne metody pro práci s codeliste
 */
public final class CodeBaseUtils {

    /**
     * Zkus najit hodnotu code elementu z code baze podle displayName codu.
     *
     * @param codeBaseCode
     *            kod code baze ze ktere code element hledam
     */
    public static CodeElement getCodeElementByCodeBaseCodeAndCodeElementDisplayName (String codeBaseCode, String displayName, String moduleId) {

        // Null code base code or display name yields null without any EJB lookup.
        if (codeBaseCode == null || displayName == null) {
            return null;
        }

        CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);
        UniversalLanguageManager universalLanguageManager = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);

        // No code base under this code and module means no match, so null is returned.
        CodeBase codeBase = codeListManager.getCodeBaseByCode(codeBaseCode, moduleId);

        if (codeBase != null) {
            for (CodeElement ce : codeBase.getCodeElements()) {
                // Only the Czech ("cz") display name is compared, exactly and case-sensitively.
                // The first match in the code base's iteration order wins, so duplicates after it
                // are never returned.
                if (displayName.equals(universalLanguageManager.getValue(ce.getDisplayNameUniv(), "cz"))) {
                    return ce;
                }
            }
        }

        return null;
    }

    /**
     * Returns every element whose Czech display name equals displayName. The result is never null:
     * it is empty for null input, an unknown code base or no match.
     */
    public static Set<CodeElement> getCodeElementsByCodeBaseCodeAndCodeElementDisplayName (String codeBaseCode, String displayName, String moduleId) {

        Set<CodeElement> result = new HashSet<>();

        if (codeBaseCode == null || displayName == null) {
            return result;
        }

        CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);
        UniversalLanguageManager universalLanguageManager = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);

        CodeBase codeBase = codeListManager.getCodeBaseByCode(codeBaseCode, moduleId);

        if (codeBase != null) {
            for (CodeElement ce : codeBase.getCodeElements()) {
                if (displayName.equals(universalLanguageManager.getValue(ce.getDisplayNameUniv(), "cz"))) {
                    result.add(ce);
                }
            }
        }

        return result;

    }

    /**
     * Returns display name of the CodeElement in the cscollateral module
     * in the system default language.
     *
     * @param codeBase   name of the codebase
     * @param codeElement name of the code element
     * @return display name, or null if not found
     */
    public static String getUniv(String codeBase, String codeElement) {
        return getUniv(codeBase, codeElement, null);
    }

    /**
     * Returns display name of the CodeElement in the cscollateral module.
     *
     * @param codeBase   name of the codebase
     * @param codeElement name of the code element
     * @param locale language code in which the value is required; system default language if empty.
     * @return display name, or null if not found
     */
    public static String getUniv(String codeBase, String codeElement, String locale) {
        if (StringUtils.isEmpty(codeBase) || StringUtils.isEmpty(codeElement)) {
            return null;
        }

        // The lookup always uses the "cscollateral" module, whatever module the caller belongs to.
        CodeElement element = EJBHelper.getInstance().getEjb(CodeListManager.class).getCodeElementByCodeBaseCodeAndCodeElementCode(codeBase,
                codeElement, "cscollateral");

        if (element == null) {
            return null;
        }

        UniversalLanguageManager universalLanguageManager = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);

        // A null or empty locale falls back to the system default language.
        return universalLanguageManager.getValue(element.getDisplayNameUniv(),
                StringUtils.isEmpty(locale) ? universalLanguageManager.getSystemDefaultLanguage() : locale);

    }

    /**
     * Metoda zajistujici vraceni 'pomenovaneho' CodeElementu podle kodu
     * Pokud neni mapovana hodnota zadana, vraci null.
     *
     * @param codeName, mappedValue - nazev codeBaze a hodnota pro vyhledani
     * @return display name prislusneho code elementu
     */
    public static String getMappedCodeValue(CodeTableMapSystem system, String codeName, String mappedValue) {
        // system is dereferenced only after this check, so it must be non-null whenever
        // mappedValue is non-null.
        if (mappedValue == null) {
            return null;
        }

        return EJBHelper.getInstance().getEjb(CodeTableMapManager.class).
                getCodeTableItemName(system.name(), codeName, mappedValue);
    }


    /**
     *
     * Vytahne code element code z description codeElementu
     *
     */
    public static String getCodeElementCodeFromDescription (CodeElement codeElement, String codeBaseCode) {

        // The description is read as comma-separated "BASE:CODE" segments. Example: "A:1, B:2"
        // with codeBaseCode "B" skips "A:1", keeps "B:2" after trimming, and returns "2". Returns
        // null when no segment starts with codeBaseCode followed directly by a colon.
        String result = null;

        if (codeElement != null && codeElement.getDescription() != null) {
            String description = codeElement.getDescription();
            while (description.contains(":")) {
                if (description.startsWith(codeBaseCode + ":")) {
                    if (description.contains(",")) {
                        // The code runs up to the first comma and is not trimmed.
                        result = description.substring(codeBaseCode.length() + 1, description.indexOf(","));
                        return result;
                    } else {
                        result = description.substring(codeBaseCode.length() + 1);
                        return result;
                    }
                } else {
                    if (description.contains(",")) {
                        // Drops the leading segment and the space after the comma, so the next
                        // segment can be tested with startsWith.
                        description = description.substring(description.indexOf(",") + 1).trim();
                    } else {
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     *
     * Vraci true pokud je kod vsazen za dvojeckou v description codelementu
     *
     */
    public static boolean containsCodeInCodeElementDescription (CodeElement codeElement, String codeBaseCode, String code) {

        if (codeElement == null || codeElement.getDescription() == null || codeBaseCode == null || code == null) {
            return false;
        }

        // Both arguments go into the pattern as regular expressions, and whitespace is allowed
        // around the colon. Pattern.matches needs the whole description to match, so "LTV : 5"
        // matches base "LTV" and code "5", but a multi-segment description never does.
        String regex = codeBaseCode + "\\s*:\\s*" + code;

        if (Pattern.matches(regex, codeElement.getDescription())) {
            return true;
        }

        return false;
    }

    /**
     * Metoda provede split s volitelnym oddelovacem
     * Hodnoty jsou splitnuty podle zadaneho separatoru a ulozeny do vraceneho setu
     * Pokud je nektera hodnota prazdna, neni ve vysledku zahrnuta.
     *
     * @param values   podklad ke splitnuti, oddeleny separatorem
     * @return set hodnot
     */
    public static Set<String> split(String values, String separator) {

        Set<String> result = new HashSet<>();

        if(StringUtils.isEmpty(values)) {
            return result;
        }

        // String.split takes the separator as a regular expression, and the Set drops duplicates.
        for (String value : values.split(separator)) {
            if(!StringUtils.isEmpty(value.trim())){
                result.add(value.trim());
            }
        }

        return result;

    }
}
