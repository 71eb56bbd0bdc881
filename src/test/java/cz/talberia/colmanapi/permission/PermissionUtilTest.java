/*
 * Checks PermissionUtil. isVisible decides a field name against an optional whitelist and an
 * optional blacklist, where "*" matches every name. getPermissionFieldList reads those lists as
 * comma-separated system properties through the SystemPropertyManager registered in EJBHelper.
 */
package cz.talberia.colmanapi.permission;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hu.appello.webdp.api.systemproperty.SystemPropertyManager;
import hu.appello.webdp.util.EJBHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class PermissionUtilTest {

	@Test
	void visibilityFollowsWhiteAndBlackLists() {
		List<String> a = Collections.singletonList("a");
		List<String> all = Collections.singletonList("*");
		assertTrue(PermissionUtil.isVisible("a", a, null));
		assertFalse(PermissionUtil.isVisible("b", a, null));
		assertTrue(PermissionUtil.isVisible("b", all, null));
		assertFalse(PermissionUtil.isVisible("a", null, a));
		assertTrue(PermissionUtil.isVisible("b", null, a));
		assertFalse(PermissionUtil.isVisible("b", null, all));
		// The blacklist wins over a "*" whitelist, and a name missing from the whitelist stays
		// hidden even when the blacklist does not mention it; with neither list, nothing is
		// visible.
		assertFalse(PermissionUtil.isVisible("a", all, a));
		assertTrue(PermissionUtil.isVisible("b", all, a));
		assertFalse(PermissionUtil.isVisible("c", a, Collections.singletonList("b")));
		assertFalse(PermissionUtil.isVisible("a", null, null));
	}

	@Test
	void readsPermissionFieldsFromSystemProperties() {
		SystemPropertyManager properties = new SystemPropertyManager();
		properties.setProperty("cscollateral/Collateral/permissionFields", "state,amount");
		properties.setProperty("cscollateral/Insurance/permissionFieldsBlackList", "note,*");
		EJBHelper.getInstance().registerEjb(SystemPropertyManager.class, properties);
		// true reads "<prefix>/permissionFields" and false reads
		// "<prefix>/permissionFieldsBlackList". A missing property gives an empty list, and
		// "note,*" collapses to just "*".
		assertEquals(Arrays.asList("state", "amount"), PermissionUtil.getPermissionFieldList(true, "cscollateral/Collateral"));
		assertEquals(Collections.emptyList(), PermissionUtil.getPermissionFieldList(false, "cscollateral/Collateral"));
		assertEquals(Collections.singletonList("*"), PermissionUtil.getPermissionFieldList(false, "cscollateral/Insurance"));
	}
}
