/*
 * Local EJB contract for building XLSX workbooks with Apache POI. It covers getting a workbook for
 * a sheet type, inserting a template into a named sheet with an optional title style, setting
 * column widths, and turning a workbook into bytes. It also holds the constants used by
 * ExportSheetUtil.generateFileName.
 */
package cz.talberia.colmanapi.sheetGenerator;

import cz.talberia.colman.model.sheetgenerator.template.Template;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface SheetBuilderManager {

    /**
     * The first %s takes the partner identifier and the second takes the timestamp.
     */
    static final String SHEET_FILENAME_FORMAT = "CollateralOverviewSheet-%s-%s.xlsx";
    static final String SHEET_FILENAME_DATEFORMAT = "yyyyMMdd-HHmmss";

    void insertTemplateToSheet(XSSFWorkbook workbook, Template template, String sheetName);

    void insertTemplateToSheet(XSSFWorkbook workbook, Template template, String sheetName, CellStyle titleStyle);

    XSSFWorkbook getWorkbook(String sheetType);

    byte[] getWorkbookByteArray(XSSFWorkbook workbook);

    void setColumnsWidth(XSSFSheet sheet, Integer ... widthArr);

}
