/*
 * Tests that SystemPropertyUtils turns a property value into a set of trimmed, non-empty items. It
 * splits on commas unless another separator is passed.
 */
package cz.talberia.colmanapi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hu.appello.webdp.api.systemproperty.SystemPropertyManager;
import hu.appello.webdp.util.EJBHelper;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class SystemPropertyUtilsTest {

	@Test
	void readsPropertyValuesAsASet() {
		SystemPropertyManager properties = new SystemPropertyManager();
		// The keys carry the "cscollateral" module prefix, which getSystemPropertyValues adds to
		// the section and key it is given.
		properties.setProperty("cscollateral/batch/states", " NEW, ACTIVE ,,NEW");
		properties.setProperty("cscollateral/batch/codes", "A;B; ");
		// Registering the manager in the shared EJBHelper is how the utility finds these
		// properties.
		EJBHelper.getInstance().registerEjb(SystemPropertyManager.class, properties);
		// Spaces are trimmed, the empty item between ",," is dropped and the repeated NEW is kept
		// once. A property that is not set yields an empty set rather than an exception.
		assertEquals(new HashSet<String>(Arrays.asList("NEW", "ACTIVE")), SystemPropertyUtils.getSystemPropertyValues("batch", "states"));
		assertEquals(new HashSet<String>(Arrays.asList("A", "B")), SystemPropertyUtils.getSystemPropertyValues("batch", "codes", ";"));
		assertTrue(SystemPropertyUtils.getSystemPropertyValues("batch", "missing").isEmpty());
	}
}
