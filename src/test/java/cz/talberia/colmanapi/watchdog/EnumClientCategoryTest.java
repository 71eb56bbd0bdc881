/*
 * Tests the U6 client-segment comparator. It ranks UNKNOWN before CORPORATE, MSE and RETAIL, and
 * it rejects a segment name it does not know with IllegalArgumentException.
 */
package cz.talberia.colmanapi.watchdog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class EnumClientCategoryTest {

	@Test
	void segmentsSortCorporateMseRetailWithUnknownFirst() {
		// Arrays.asList gives a fixed-size list, but that still allows an in-place sort.
		List<String> segments = Arrays.asList("RETAIL", "CORPORATE", "UNKNOWN", "MSE");
		segments.sort(new EnumClientCategory.U6ClientSegmentComparator());
		assertEquals(Arrays.asList("UNKNOWN", "CORPORATE", "MSE", "RETAIL"), segments);
		assertThrows(IllegalArgumentException.class, () -> new EnumClientCategory.U6ClientSegmentComparator().compare("SME", "MSE"));
	}
}
