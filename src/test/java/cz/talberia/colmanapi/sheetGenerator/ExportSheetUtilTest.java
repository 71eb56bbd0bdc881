/*
 * Checks ExportSheetUtil. getExportSheetConverters builds one ListExportPropertyValueResolver per
 * business entity class registered with the BusinessEntityManager, keyed by that class, each with
 * an EntityExportContext naming the properties to export. generateFileName builds the overview
 * sheet name from a partner.
 */
package cz.talberia.colmanapi.sheetGenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.collateralsandassets.CollateralSubtypeSettings;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.partner.IndustryCategory;
import cz.talberia.colman.model.partner.Partner;

import hu.appello.webdp.api.businessentity.BusinessEntityManager;
import hu.appello.webdp.api.listcontentexport.EntityExportContext;
import hu.appello.webdp.api.listcontentexport.ListExportPropertyValueResolver;
import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;
import hu.appello.webdp.util.EJBHelper;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExportSheetUtilTest {

	@Test
	void buildsOneResolverPerEntityClass() {
		// The manager is taken from EJBHelper and filled here, so the three descriptors below are
		// what getExportSheetConverters sees.
		BusinessEntityManager businessEntityManager = EJBHelper.getInstance().getEjb(BusinessEntityManager.class);
		BusinessEntityDescriptor loanDescriptor = new BusinessEntityDescriptor("cscollateral/BasicLoan", "Loan", BasicLoan.class);
		businessEntityManager.addBusinessEntity(loanDescriptor);
		businessEntityManager.addBusinessEntity(new BusinessEntityDescriptor("cscollateral/IndustryCategory", "Industry", IndustryCategory.class));
		businessEntityManager.addBusinessEntity(new BusinessEntityDescriptor("cscollateral/CollateralSubtypeSettings", "Subtype", CollateralSubtypeSettings.class));

		Map<Class, ListExportPropertyValueResolver> converters = new ExportSheetUtil().getExportSheetConverters("en", 1L);

		assertEquals(3, converters.size());
		// Each context holds the registered descriptor itself and exactly one property:
		// logicalProductCode for loans, and industryCategory and collateralCode for the other two
		// classes.
		EntityExportContext loanContext = (EntityExportContext) converters.get(BasicLoan.class).getExportContext();
		assertSame(loanDescriptor, loanContext.getBusinessEntityDescriptor());
		assertEquals(Collections.singletonList("logicalProductCode"), loanContext.getPropertyNames());
		// The context language is "cz" although "en" was passed in.
		assertEquals("cz", loanContext.getLanguageCode());
		assertEquals(Collections.singletonList("industryCategory"), converters.get(IndustryCategory.class).getExportContext().getPropertyNames());
		assertEquals(Collections.singletonList("collateralCode"), converters.get(CollateralSubtypeSettings.class).getExportContext().getPropertyNames());
	}

	@Test
	void fileNameHoldsThePartnerAndTheTime() {
		Partner partner = new Partner();
		partner.setIdentifier("12345678");
		// Expected shape: CollateralOverviewSheet-, then the partner identifier, then an
		// eight-digit and a six-digit group for the time, then .xlsx.
		assertTrue(ExportSheetUtil.generateFileName(partner).matches("CollateralOverviewSheet-12345678-\\d{8}-\\d{6}\\.xlsx"));
	}
}
