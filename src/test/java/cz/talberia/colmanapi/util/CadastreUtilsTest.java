/*
 * Checks CadastreUtils, which resolves a cadastre territory code by reading "CODEBASE:code" pairs
 * from its code element description. It follows those pairs into the city, site and district code
 * lists, whose Czech texts give the names. The setup builds these linked code lists and registers
 * them in EJBHelper.
 */
package cz.talberia.colmanapi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.EJBHelper;

import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CadastreUtilsTest {

	@BeforeEach
	void registerCadastreCodeLists() {
		CodeListManager codeListManager = new CodeListManager();
		codeListManager.addCodeBase(new CodeBase("cscollateral", "CBCOL_CadastreTerritory",
				new CodeElement("T1", "u/T1", "CBCOL_CadastreCity:100, CBCOL_CadastreSite:S1, ZIP:11000", 1, true),
				new CodeElement("T2", "u/T2", "CBCOL_CadastreCity:999", 2, true)));
		codeListManager.addCodeBase(new CodeBase("cscollateral", "CBCOL_CadastreCity", new CodeElement("100", "u/C100", null, 1, true)));
		codeListManager.addCodeBase(new CodeBase("cscollateral", "CBCOL_CadastreSite",
				new CodeElement("S1", "u/S1", "CBCOL_CadastreDistrict:D1", 1, true),
				new CodeElement("S2", "u/S2", "CBCOL_CadastreDistrict:D1", 2, false),
				new CodeElement("S3", "u/S3", "CBCOL_CadastreDistrict:D2", 3, true)));
		codeListManager.addCodeBase(new CodeBase("cscollateral", "CBCOL_CadastreDistrict", new CodeElement("D1", "u/D1", null, 1, true)));
		UniversalLanguageManager univ = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);
		univ.putValue("u/C100", "cz", "Praha 1");
		univ.putValue("u/D1", "cz", "Hlavni mesto Praha");
		EJBHelper.getInstance().registerEjb(CodeListManager.class, codeListManager);
	}

	@Test
	void resolvesTerritoryCodes() {
		// City: T1 names city 100, whose text is "Praha 1". Region: T1 names site S1, S1 names
		// district D1, and D1's text is "Hlavni mesto Praha". Spaces after the commas do not
		// disturb the parsing.
		assertEquals("Praha 1", CadastreUtils.getCityFromCodeBase("T1"));
		assertEquals("Hlavni mesto Praha", CadastreUtils.getRegionFromCodeBase("T1"));
		assertEquals("11000", CadastreUtils.getZipCodeFromCodeBase("T1"));
		assertEquals("S1", CadastreUtils.getCadastreSiteCode("T1"));
		assertEquals("D1", CadastreUtils.getCadastreDistrictCode("S1"));
		// Only S1 comes back for D1: S2 has its last constructor flag false, and S3 lies in D2.
		assertEquals(Collections.singleton("S1"), CadastreUtils.getCadastreSiteCodes("D1"));
	}

	@Test
	void missingCodesGiveNothing() {
		assertNull(CadastreUtils.getCityFromCodeBase(""));
		// T2 names city 999, which is not in the list, and has no site pair, so both city and
		// region are null.
		assertNull(CadastreUtils.getCityFromCodeBase("T2"));
		assertNull(CadastreUtils.getRegionFromCodeBase("T2"));
		assertNull(CadastreUtils.getZipCodeFromCodeBase("T9"));
		assertNull(CadastreUtils.getCadastreSiteCode(null));
		// A null district gives null, while an unknown district gives an empty set.
		assertNull(CadastreUtils.getCadastreSiteCodes(null));
		assertTrue(CadastreUtils.getCadastreSiteCodes("D9").isEmpty());
	}
}
