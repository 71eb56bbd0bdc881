/*
 * Loads a periodicity code list into a real CodeListManager registered through EJBHelper, then
 * builds a FrequencyContainer from it. The tests check that periodicities come out in sort order,
 * that day counts are read from each element's "NoDays:" text, how worst-frequency lists are cut
 * off, and how days to the next due date are counted. They also check how a day count maps back to
 * a periodicity.
 */
package cz.talberia.colmanapi.fequency;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.EJBHelper;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrequencyContainerTest {
	private FrequencyContainer container;

	@BeforeEach
	void loadPeriodicities() {
		CodeListManager codeListManager = new CodeListManager();
		// The elements are added out of order. The order expected below follows the fourth
		// argument (M=1, Q=2, 3or6=3, Y=4, U=5, N=6). "NoDays:-;" leaves N with no day count.
		codeListManager.addCodeBase(new CodeBase("cscollateral", "CBCOL_Periodicity",
				new CodeElement("N", "u/N", "NoDays:-;", 6, true),
				new CodeElement("Q", "u/Q", "NoDays:90;", 2, true),
				new CodeElement("M", "u/M", "NoDays:30;", 1, true),
				new CodeElement("3or6", "u/3or6", "NoDays:180;", 3, true),
				new CodeElement("Y", "u/Y", "NoDays:365;", 4, true),
				new CodeElement("U", "u/U", null, 5, true)));
		EJBHelper.getInstance().registerEjb(CodeListManager.class, codeListManager);
		// Runs again before each test, so every test starts from the same registered code list and
		// a fresh container.
		container = new FrequencyContainer();
	}

	private List<String> names(List<FrequencyElement> elements) {
		List<String> names = new ArrayList<String>();
		for (FrequencyElement element : elements) {
			names.add(element.getFrequencyName());
		}
		return names;
	}

	@Test
	void loadsPeriodicitiesInSortOrder() {
		assertEquals(Arrays.asList("M", "Q", "3or6", "Y", "U", "N"), names(container.getAllFrequency()));
		assertEquals(Integer.valueOf(90), container.getAllFrequencyMap().get("Q").getFrequencyDays());
		assertEquals(null, container.getAllFrequencyMap().get("N").getFrequencyDays());
	}

	@Test
	void worstFrequencyListStopsAtTheGivenOneAndEndsWithIrregular() {
		// The list follows the sort order up to the given frequency and then appends N, so Q gives
		// M, Q, N.
		assertEquals(Arrays.asList("M", "Q", "N"), names(container.getWorstFrequencyList(container.getAllFrequencyMap().get("Q"))));
		assertEquals(Arrays.asList("M", "Q", "3or6", "N"), names(container.getWorstFrequencyList(container.getAllFrequencyMap().get("3or6"))));
		// With null, the list drops 3or6 but keeps Y and U before N, so it is not simply every
		// frequency in order.
		assertEquals(Arrays.asList("M", "Q", "Y", "U", "N"), names(container.getWorstFrequencyList(null)));
	}

	@Test
	void countsDaysAndFindsFrequencyByDays() {
		// A fixed count is returned as it is, so Q gives 90. N has no count and gives 0.
		assertEquals(90, container.getDayNumber(container.getAllFrequencyMap().get("Q"), new Date()));
		assertEquals(0, container.getDayNumber(container.getAllFrequencyMap().get("N"), new Date()));
		// U has no fixed count. The expected value is the number of days from today to the end of
		// next month. From the 10th of a 31-day month followed by a 30-day month, that is 21 + 30
		// = 51.
		assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), YearMonth.now().plusMonths(1).atEndOfMonth()),
				container.getDayNumber(container.getAllFrequencyMap().get("U"), new Date()));
		assertEquals("Y", container.getFrequencyByDayNumber(365).getFrequencyName());
		// 7 matches no listed count, and the lookup falls back to N.
		assertEquals("N", container.getFrequencyByDayNumber(7).getFrequencyName());
	}
}
