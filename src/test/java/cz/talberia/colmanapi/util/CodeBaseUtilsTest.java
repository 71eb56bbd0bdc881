/*
 * Checks CodeBaseUtils over one registered code list, CBCOL_Test. It covers finding elements by
 * their Czech display name, translating codes through getUniv, mapping external code values
 * through CodeTableMapManager, reading "KEY:code" pairs from element descriptions, and splitting
 * delimited strings.
 */
package cz.talberia.colmanapi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import cz.talberia.colman.model.codetablemap.CodeTableMapSystem;
import cz.talberia.colmanapi.codetablemap.CodeTableMapManager;

import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.EJBHelper;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CodeBaseUtilsTest {
	private final CodeElement alpha = new CodeElement("A", "u/A", "LTV : 5", 1, true);
	private final CodeElement beta = new CodeElement("B", "u/B", "LTV:1, RISK:2", 2, true);
	/**
	 * Shares the Czech text "Alfa" with alpha, so the display-name lookup has two matches.
	 */
	private final CodeElement alphaAgain = new CodeElement("C", "u/C", null, 3, true);

	@BeforeEach
	void registerCodeList() {
		CodeListManager codeListManager = new CodeListManager();
		codeListManager.addCodeBase(new CodeBase("cscollateral", "CBCOL_Test", alpha, beta, alphaAgain));
		UniversalLanguageManager univ = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);
		univ.putValue("u/A", "cz", "Alfa");
		univ.putValue("u/B", "cz", "Beta");
		univ.putValue("u/C", "cz", "Alfa");
		// Only A has an English text, which the locale test uses.
		univ.putValue("u/A", "en", "Alpha");
		EJBHelper.getInstance().registerEjb(CodeListManager.class, codeListManager);
	}

	@Test
	void findsElementsByCzechDisplayName() {
		// The single lookup returns alpha, and the set lookup returns both matching elements. The
		// English text "Alpha" finds nothing, and an unknown or null code list gives null or an
		// empty set.
		assertSame(alpha, CodeBaseUtils.getCodeElementByCodeBaseCodeAndCodeElementDisplayName("CBCOL_Test", "Alfa", "cscollateral"));
		assertEquals(new HashSet<CodeElement>(Arrays.asList(alpha, alphaAgain)),
				CodeBaseUtils.getCodeElementsByCodeBaseCodeAndCodeElementDisplayName("CBCOL_Test", "Alfa", "cscollateral"));
		assertNull(CodeBaseUtils.getCodeElementByCodeBaseCodeAndCodeElementDisplayName("CBCOL_Test", "Alpha", "cscollateral"));
		assertNull(CodeBaseUtils.getCodeElementByCodeBaseCodeAndCodeElementDisplayName("CBCOL_Other", "Alfa", "cscollateral"));
		assertNull(CodeBaseUtils.getCodeElementByCodeBaseCodeAndCodeElementDisplayName(null, "Alfa", "cscollateral"));
		assertTrue(CodeBaseUtils.getCodeElementsByCodeBaseCodeAndCodeElementDisplayName("CBCOL_Other", "Alfa", "cscollateral").isEmpty());
		assertTrue(CodeBaseUtils.getCodeElementsByCodeBaseCodeAndCodeElementDisplayName("CBCOL_Test", null, "cscollateral").isEmpty());
	}

	@Test
	void getUnivUsesTheLocaleOrTheSystemDefault() {
		// A missing or empty locale falls back to the system default, which yields the Czech text
		// here.
		assertEquals("Alpha", CodeBaseUtils.getUniv("CBCOL_Test", "A", "en"));
		assertEquals("Alfa", CodeBaseUtils.getUniv("CBCOL_Test", "A"));
		assertEquals("Alfa", CodeBaseUtils.getUniv("CBCOL_Test", "A", ""));
		assertNull(CodeBaseUtils.getUniv("CBCOL_Test", "X"));
		assertNull(CodeBaseUtils.getUniv("", "A"));
	}

	@Test
	void mapsCodeValuesThroughTheCodeTableMap() {
		CodeTableMapManager codeTableMapManager = mock(CodeTableMapManager.class);
		when(codeTableMapManager.getCodeTableItemName("SYMBOL", "CBCOL_Test", "01")).thenReturn("A");
		EJBHelper.getInstance().registerEjb(CodeTableMapManager.class, codeTableMapManager);
		assertEquals("A", CodeBaseUtils.getMappedCodeValue(CodeTableMapSystem.SYMBOL, "CBCOL_Test", "01"));
		// The system enum is passed by its name, so SYMBOL reaches the mock as "SYMBOL"; a null
		// system gives null.
		assertNull(CodeBaseUtils.getMappedCodeValue(null, "CBCOL_Test", null));
	}

	@Test
	void readsCodesFromDescriptions() {
		// Pairs are comma separated with the key before the colon; a missing key or a null
		// description gives null.
		assertEquals("2", CodeBaseUtils.getCodeElementCodeFromDescription(beta, "RISK"));
		assertEquals("1", CodeBaseUtils.getCodeElementCodeFromDescription(beta, "LTV"));
		assertNull(CodeBaseUtils.getCodeElementCodeFromDescription(beta, "ZIP"));
		assertNull(CodeBaseUtils.getCodeElementCodeFromDescription(alphaAgain, "LTV"));
		// The contains check matches alpha's spaced "LTV : 5" but not "LTV:1" in beta, even though
		// getCodeElementCodeFromDescription reads "1" from beta.
		assertTrue(CodeBaseUtils.containsCodeInCodeElementDescription(alpha, "LTV", "5"));
		assertFalse(CodeBaseUtils.containsCodeInCodeElementDescription(beta, "LTV", "1"));
		assertFalse(CodeBaseUtils.containsCodeInCodeElementDescription(alpha, "LTV", null));
	}

	@Test
	void splitsTrimmedNonEmptyValues() {
		// Values are trimmed, empty ones dropped and duplicates merged, so " a;b;; ;a " gives a
		// and b; null gives an empty set.
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), CodeBaseUtils.split(" a;b;; ;a ", ";"));
		assertTrue(CodeBaseUtils.split(null, ";").isEmpty());
	}
}
