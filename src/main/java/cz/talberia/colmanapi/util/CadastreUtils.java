/*
 * Resolves cadastral data by walking chained code lists in the cscollateral module. A territory
 * element's description names its city, site and ZIP codes, and a site's description names its
 * district. Each getter looks an element up and extracts one code from its description with
 * getCodeElementCodeFromDescription. It then either returns that code or looks up the next element
 * and returns its Czech display name. Null input yields null.
 */
package cz.talberia.colmanapi.util;

import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.EJBHelper;
import hu.appello.webdp.util.StringUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class CadastreUtils {

	/**
	 * Ziskani nazvu katastrální obce z codebase
	 */
	public static String getCityFromCodeBase(String cadastreTerritoryCode) {
		if (StringUtils.isEmpty(cadastreTerritoryCode)) {
			return null;
		}

		CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);
		UniversalLanguageManager universalLanguageManager = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);

		// Territory to city: the city code is read from the territory's description, and the city
		// element then supplies the name.
		String cadastreCityCode = getCodeElementCodeFromDescription(codeListManager.getCodeElementByCodeBaseCodeAndCodeElementCode(
				"CBCOL_CadastreTerritory", cadastreTerritoryCode, "cscollateral"), "CBCOL_CadastreCity");
		if (StringUtils.isEmpty(cadastreCityCode)) {
			return null;
		}

		CodeElement cadastreCityCodeElement = codeListManager.getCodeElementByCodeBaseCodeAndCodeElementCode(
				"CBCOL_CadastreCity", cadastreCityCode, "cscollateral");
		if (cadastreCityCodeElement == null || StringUtils.isEmpty(cadastreCityCodeElement.getDisplayNameUniv())) {
			return null;
		}
		return universalLanguageManager.getValue(cadastreCityCodeElement.getDisplayNameUniv(), "cz");
	}

	/**
	 * Ziskani nazvu kraje z codebase
	 */
	public static String getRegionFromCodeBase(String cadastreTerritoryCode) {
		if (StringUtils.isEmpty(cadastreTerritoryCode)) {
			return null;
		}
		CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);
		UniversalLanguageManager universalLanguageManager = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);

		// Two hops: the territory description gives the site code, the site's description gives
		// the district code, and the district element supplies the region name.
		String cadastreSiteCode = getCodeElementCodeFromDescription(codeListManager.getCodeElementByCodeBaseCodeAndCodeElementCode(
				"CBCOL_CadastreTerritory", cadastreTerritoryCode, "cscollateral"), "CBCOL_CadastreSite");
		if (StringUtils.isEmpty(cadastreSiteCode)) {
			return null;
		}

		String cadastreDistrictCode = getCodeElementCodeFromDescription(codeListManager.getCodeElementByCodeBaseCodeAndCodeElementCode(
				"CBCOL_CadastreSite", cadastreSiteCode, "cscollateral"), "CBCOL_CadastreDistrict");

		CodeElement cadastreDistrictCodeElement = codeListManager.getCodeElementByCodeBaseCodeAndCodeElementCode(
				"CBCOL_CadastreDistrict", cadastreDistrictCode, "cscollateral");
		if (cadastreDistrictCodeElement == null || StringUtils.isEmpty(cadastreDistrictCodeElement.getDisplayNameUniv())) {
			return null;
		}
		return universalLanguageManager.getValue(cadastreDistrictCodeElement.getDisplayNameUniv(), "cz");
	}

	/**
	 * Ziskani PSC z codebase
	 */
	public static String getZipCodeFromCodeBase(String cadastreTerritoryCode) {
		if (StringUtils.isEmpty(cadastreTerritoryCode)) {
			return null;
		}
		CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);
		// The ZIP code is returned straight from the territory description's ZIP entry, without
		// another lookup.
		return getCodeElementCodeFromDescription(codeListManager.getCodeElementByCodeBaseCodeAndCodeElementCode(
				"CBCOL_CadastreTerritory", cadastreTerritoryCode, "cscollateral"), "ZIP");
	}

	/**
	 * Ziskani seznamu cadastreSite kodu z codebase
	 */
	public static Set<String> getCadastreSiteCodes(String cadastreDistrictCode) {
		// Null input returns null, but no matching site returns an empty set.
		if (cadastreDistrictCode == null) {
			return null;
		}
		Set<String> result = new HashSet<>();
		CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);
		CodeBase sites = codeListManager.findCodeBaseById("cscollateral/CBCOL_CadastreSite");
		if (sites != null) {
			for (CodeElement codeElement : sites.getCodeElements()) {
				// Only active site elements are considered, and each match contributes its
				// reference name.
				if (codeElement != null && Boolean.TRUE.equals(codeElement.getActive())) {
					// The whole site description must be the district entry alone, so a
					// description that lists other codes as well does not match.
					if (containsCodeInCodeElementDescription(codeElement, "CBCOL_CadastreDistrict", cadastreDistrictCode)) {
						result.add(codeElement.getReferenceName());
					}
				}
			}
		}
		return result;
	}

	/**
	 * Ziskani katastralniho pracoviste z codebase
	 */
	public static String getCadastreSiteCode(String cadastreTerritoryCode) {
		// Only null is screened here; unlike the getters above, an empty code goes on to the
		// lookup.
		if (cadastreTerritoryCode == null) {
			return null;
		}
		CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);
		return getCodeElementCodeFromDescription(codeListManager.getCodeElementByCodeBaseCodeAndCodeElementCode("CBCOL_CadastreTerritory",
				cadastreTerritoryCode, "cscollateral"), "CBCOL_CadastreSite");
	}

	/**
	 * Ziskani katastralniho okresu z codebase
	 */
	public static String getCadastreDistrictCode(String cadastreSiteCode) {
		if (cadastreSiteCode == null) {
			return null;
		}
		CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);
		return getCodeElementCodeFromDescription(codeListManager.getCodeElementByCodeBaseCodeAndCodeElementCode("CBCOL_CadastreSite",
				cadastreSiteCode, "cscollateral"), "CBCOL_CadastreDistrict");
	}

	/**
	 * Ziskani codu z napriklad takovehoto description: "CBCOL_CadastreTerritory:639, CBCOL_CadastreDistrict:5"
	 * Je nutne volat jeste na codeBaseCode="CBCOL_CadastreDistrict", dostane se z ni to za carku
	 */
	public static String getCodeElementCodeFromDescription(CodeElement codeElement, String codeBaseCode) {
		String result = null;
		if (codeElement != null && codeElement.getDescription() != null) {
			String description = codeElement.getDescription();
			// Walks the comma-separated entries from the left until one starts with codeBaseCode
			// plus a colon. For "CBCOL_CadastreTerritory:639, CBCOL_CadastreDistrict:5", asking
			// for CBCOL_CadastreDistrict skips the first entry, trims to
			// "CBCOL_CadastreDistrict:5" and returns "5". Asking for CBCOL_CadastreTerritory
			// returns "639", the text up to the first comma.
			while (description.contains(":")) {
				if (description.startsWith(codeBaseCode + ":")) {
					if (description.contains(",")) {
						// Spaces before the comma are not trimmed, so "A:1 , B:2" yields "1 " for
						// A.
						result = description.substring(codeBaseCode.length() + 1, description.indexOf(","));
					} else {
						result = description.substring(codeBaseCode.length() + 1);
					}
					break;
				}
				// A last entry that does not match ends the walk with null.
				if (!description.contains(",")) {
					break;
				}
				description = description.substring(description.indexOf(",") + 1).trim();
			}
		}
		return result;
	}

	/**
	 * Zjisteni, zda cely description odpovida tvaru "codeBaseCode:code" (mezery kolem dvojtecky povoleny)
	 */
	public static boolean containsCodeInCodeElementDescription(CodeElement codeElement, String codeBaseCode, String code) {
		if (codeElement == null || codeElement.getDescription() == null || codeBaseCode == null || code == null) {
			return false;
		}
		// Spaces around the colon are allowed, and the match must cover the whole description. For
		// code "5", "CBCOL_CadastreDistrict : 5" matches but "CBCOL_CadastreDistrict:5, X:1" does
		// not.
		String regex = codeBaseCode + "\\s*:\\s*" + code;
		if (Pattern.matches(regex, codeElement.getDescription())) {
			return true;
		} else {
			return false;
		}
	}
}
