/*
 * Builds the shared pieces for exporting a collateral overview sheet: a map from each entity class
 * to its XLSX value resolver, and a file name for a partner. The constructor looks up two EJBs
 * once through EJBHelper. Each call to getExportSheetConverters reuses those EJBs. The file name
 * uses the pattern and date format constants of SheetBuilderManager.
 */
package cz.talberia.colmanapi.sheetGenerator;

import com.google.common.collect.Lists;

import cz.talberia.colman.model.collateralsandassets.CollateralSubtypeSettings;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.partner.IndustryCategory;
import cz.talberia.colman.model.partner.Partner;

import hu.appello.webdp.api.businessentity.BusinessEntityManager;
import hu.appello.webdp.api.listcontentexport.AbstractExportContext;
import hu.appello.webdp.api.listcontentexport.BusinessEntityListExportPropertyValueResolver;
import hu.appello.webdp.api.listcontentexport.EntityExportContext;
import hu.appello.webdp.api.listcontentexport.ExportContextIntf;
import hu.appello.webdp.api.listcontentexport.ListExportPropertyValueResolver;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.util.EJBHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ExportSheetUtil {


    /**
     * Set in the constructor, so creating an instance depends on the EJB lookup succeeding; it
     * supplies the business entity of each class passed to EntityExportContext.
     */
    final BusinessEntityManager businessEntityManager;
    /**
     * Supplies the system default language for every export context and is also handed to each
     * resolver.
     */
    final UniversalLanguageManager universalLanguageManager;

    public ExportSheetUtil() {
        businessEntityManager = EJBHelper.getInstance().getEjb(BusinessEntityManager.class);
        universalLanguageManager = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);
    }

    /**
     * Builds three resolvers on one pattern, for CollateralSubtypeSettings, IndustryCategory and
     * BasicLoan. Each one gets an XLSX export context for the given user, in the system default
     * language, listing a single property: collateralCode, industryCategory or logicalProductCode.
     * A new map is returned on each call.
     */
    public Map<Class, ListExportPropertyValueResolver> getExportSheetConverters(String languageCode, Long userId) {
        ExportContextIntf collateralSubtypeSettingsConverterExportContext = new EntityExportContext(businessEntityManager.getBusinessEntity(CollateralSubtypeSettings.class),
                AbstractExportContext.ExportType.XLSX_EXPORT, userId, universalLanguageManager.getSystemDefaultLanguage(), Lists.newArrayList("collateralCode"), null, null, null);

        BusinessEntityListExportPropertyValueResolver collateralSubtypeSettingsConverter = new BusinessEntityListExportPropertyValueResolver(collateralSubtypeSettingsConverterExportContext, universalLanguageManager, businessEntityManager);

        ExportContextIntf industryCategoryConverterExportContext = new EntityExportContext(businessEntityManager.getBusinessEntity(IndustryCategory.class),
                AbstractExportContext.ExportType.XLSX_EXPORT, userId, universalLanguageManager.getSystemDefaultLanguage(), Lists.newArrayList("industryCategory"), null, null, null);

        BusinessEntityListExportPropertyValueResolver industryCategoryConverter = new BusinessEntityListExportPropertyValueResolver(industryCategoryConverterExportContext, universalLanguageManager, businessEntityManager);

        ExportContextIntf loanConverterExportContext = new EntityExportContext(businessEntityManager.getBusinessEntity(BasicLoan.class),
                AbstractExportContext.ExportType.XLSX_EXPORT, userId, universalLanguageManager.getSystemDefaultLanguage(), Lists.newArrayList("logicalProductCode"), null, null, null);

        BusinessEntityListExportPropertyValueResolver loanConverter = new BusinessEntityListExportPropertyValueResolver(loanConverterExportContext, universalLanguageManager, businessEntityManager);

        // Keys are exact Class objects, so a HashMap lookup with a subclass of one of these three
        // classes finds no resolver.
        Map<Class, ListExportPropertyValueResolver> converters = new HashMap<>();
        converters.put(CollateralSubtypeSettings.class, collateralSubtypeSettingsConverter);
        converters.put(IndustryCategory.class, industryCategoryConverter);
        converters.put(BasicLoan.class, loanConverter);

        return converters;
    }

    /**
     * Fills SHEET_FILENAME_FORMAT with the partner identifier and the current local time formatted
     * as yyyyMMdd-HHmmss. For example, identifier 123 at 14:05:09 gives
     * CollateralOverviewSheet-123-<yyyyMMdd>-140509.xlsx. A new SimpleDateFormat is created per
     * call because that class is not thread-safe. A null partner throws NullPointerException.
     */
    public static String generateFileName(Partner partner) {
        return String.format(SheetBuilderManager.SHEET_FILENAME_FORMAT, partner.getIdentifier(), new SimpleDateFormat(SheetBuilderManager.SHEET_FILENAME_DATEFORMAT).format(new Date()));
    }


}
