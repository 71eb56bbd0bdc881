/*
 * Local EJB contract over CodeTableMap records, extending CachingManager. Each record is keyed by
 * source system code and code table code and links a mapped value to a code table item name. Save
 * and delete take an execution context. Lookups run in both directions between mapped value and
 * item name, and return either the whole record or only the resulting string.
 */
package cz.talberia.colmanapi.codetablemap;

import cz.talberia.colman.model.codetablemap.CodeTableMap;
import cz.talberia.colman.model.codetablemap.CodeTableMapSystem;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.cache.CachingManager;
import hu.appello.webdp.model.common.BusinessEntityHolder;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CodeTableMapManager extends CachingManager {
    CodeTableMap saveCodeTableMap(CodeTableMap ctm, MethodExecutionContext context);

    void deleteCodeTableMap(CodeTableMap ctm, MethodExecutionContext context);

    List<CodeTableMap> getAllCodeTablesMapping();

    List<CodeTableMap> getCodeTableMap(String sourceSystemCode, String codeTableCode);

    List<CodeTableMap> getCodeTableMapsByCodeTableCode(String codeTableCode);

    CodeTableMap getCodeTableMapByMappedValue(String sourceSystemCode, String codeTableCode, String mappedValue);

    CodeTableMap getCodeTableMapByCodeTableItemName(String sourceSystemCode, String codeTableCode, String codeTableItemName);

    String getCodeTableItemName(String sourceSystemCode, String codeTableCode, String mappedValue);

    String getMappedValue(String sourceSystemCode, String codeTableCode, String codeTableItemName);

    /**
     * Takes the source system as a CodeTableMapSystem rather than a code string, together with an
     * entity holder, one of its field names and the incoming source value.
     */
    String getMappedCodeValue(CodeTableMapSystem sourceSystemCode, BusinessEntityHolder businessEntityHolder, String fieldName, String inputSourceValue);
}
