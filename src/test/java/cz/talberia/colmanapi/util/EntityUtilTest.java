/*
 * Tests of EntityUtil covering three jobs: unwrapping Hibernate proxies, filling the state and
 * audit fields of a new entity, and building a link to an entity's page from the applicationURL
 * system property. A Partner descriptor is registered once for the whole class, because the
 * base-field test expects its id to be copied onto the entity.
 */
package cz.talberia.colmanapi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.insurance.Insurance;
import cz.talberia.colman.model.partner.Partner;

import hu.appello.webdp.api.businessentity.BusinessEntityManager;
import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;
import hu.appello.webdp.util.EJBHelper;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.slf4j.MDC;

class EntityUtilTest {

	@BeforeAll
	static void registerPartnerDescriptor() {
		// The descriptor goes into the shared EJBHelper instance, so it stays registered for every
		// test in this class.
		EJBHelper.getInstance().getEjb(BusinessEntityManager.class).addBusinessEntity(new BusinessEntityDescriptor("cscollateral/Partner", "Partner", Partner.class));
	}

	@Test
	void unproxiesHibernateProxies() {
		Partner partner = new Partner();
		// These mocks model a lazy proxy whose initializer returns the real partner object.
		HibernateProxy proxy = mock(HibernateProxy.class);
		LazyInitializer initializer = mock(LazyInitializer.class);
		when(proxy.getHibernateLazyInitializer()).thenReturn(initializer);
		when(initializer.getImplementation()).thenReturn(partner);
		// unproxy has three cases: it returns the implementation behind a proxy, returns a plain
		// entity as the very same object, and passes null through.
		assertSame(partner, EntityUtil.unproxy(proxy));
		assertSame(partner, EntityUtil.unproxy(partner));
		assertNull(EntityUtil.unproxy(null));
	}

	@Test
	void setsBaseFieldsOfANewEntity() {
		Partner partner = new Partner();
		// The user name is read from the logging MDC. Removing it in finally keeps it from leaking
		// into later tests that run on the same thread.
		MDC.put("userName", "novak");
		try {
			EntityUtil.setBaseFields(partner);
		} finally {
			MDC.remove("userName");
		}
		// A new entity starts in state CREATED with transition "create", has the registered
		// descriptor id, and has equal create and last times and users.
		assertEquals("CREATED", partner.getState());
		assertEquals("cscollateral/Partner", partner.getBusinessEntityDescriptorId());
		assertEquals(partner.getCreateTime(), partner.getLastTime());
		assertEquals("create", partner.getLastTransition());
		assertEquals("novak", partner.getCreateUser());
		assertEquals("novak", partner.getLastUser());
	}

	@Test
	void linksEachEntityKindToItsPage() {
		// The base address is a JVM-wide system property. It is left set after this test ends.
		System.setProperty("applicationURL", "https://colman/app/");
		Insurance insurance = new Insurance();
		insurance.setId(7L);
		Collateral collateral = new Collateral();
		collateral.setCollateralID("COL-1");
		CollateralAsset asset = new CollateralAsset();
		asset.setAssetId("A-2");
		Partner partner = new Partner();
		partner.setId(9L);
		partner.setBusinessEntityDescriptorId("cscollateral/Partner");
		// Insurance links use the numeric id, while collateral and asset links use their business
		// ids. Partner gets a hash-bang route built from its descriptor id and numeric id.
		assertEquals("https://colman/app/displayInsurance?insuranceId=7", EntityUtil.getLink(insurance));
		assertEquals("https://colman/app/displayCollateral?collateralId=COL-1", EntityUtil.getLink(collateral));
		assertEquals("https://colman/app/displayCollateralAsset?assetId=A-2", EntityUtil.getLink(asset));
		assertEquals("https://colman/app/#!public/cscollateral/Partner/entity/9", EntityUtil.getLink(partner));
		// With a query string in the base address, the expected link has '&' escaped as "&amp;"
		// and the page path appended directly after the base, with no separator added.
		System.setProperty("applicationURL", "https://colman/app?a=1&b=");
		assertEquals("https://colman/app?a=1&amp;b=displayInsurance?insuranceId=7", EntityUtil.getLink(insurance));
	}
}
