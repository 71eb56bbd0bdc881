/*
 * Local EJB contract that produces a collateral overview spreadsheet as raw bytes. It builds the
 * sheet from an allocation graph, narrowed by partner and loan filters. Per-class value resolvers,
 * such as the map from ExportSheetUtil.getExportSheetConverters, convert the values of those
 * classes. A sheet type and a language code are also passed in.
 */
package cz.talberia.colmanapi.sheetGenerator;

import cz.talberia.colman.model.sheetgenerator.filter.LoanFilter;
import cz.talberia.colman.model.sheetgenerator.filter.PartnerFilter;
import cz.talberia.colmanapi.allocation.graph.AllocationGraph;
import cz.talberia.colmanapi.modeling.ExportSheetEnum;

import hu.appello.webdp.api.listcontentexport.ListExportPropertyValueResolver;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Map;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralOverviewSheetGeneratorManager {

    byte[] generateSheet(AllocationGraph allocationGraph, PartnerFilter partnerFilter, LoanFilter loanFilter, Map<Class, ListExportPropertyValueResolver> converters, ExportSheetEnum sheetType, String languageCode);

    /**
     * Same as the shorter overload, but it also receives two string-to-string maps named scans and
     * dicts.
     */
    byte[] generateSheet(AllocationGraph allocationGraph, PartnerFilter partnerFilter, LoanFilter loanFilter,
                         Map<Class, ListExportPropertyValueResolver> converters, ExportSheetEnum sheetType, String
                                 languageCode, Map<String, String> scans, Map<String, String> dicts);
}
