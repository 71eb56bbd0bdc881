/*
 * Local EJB contract, extending CachingManager, for reading CollateralSubtypeSettings and the
 * appraisal method rules held in them. Two overloads filter by role, type, rating category,
 * subtype group and financial document subtype codes, and the longer one also filters by legal
 * protection code.
 */
package cz.talberia.colmanapi.collateral;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralSubtypeSettings;

import hu.appello.webdp.cache.CachingManager;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralSubtypeSettingsManager extends CachingManager {
  List<CollateralSubtypeSettings> getCollateralSubtypeSettings();

  List<CollateralSubtypeSettings> getCollateralSubtypeSettings(String collateralRoleCode, String collateralTypeCode, String ratingCategoryCode, String collateralSubTypeGroupCode, String finDocSubtypeCode);

  List<CollateralSubtypeSettings> getCollateralSubtypeSettings(String collateralRoleCode, String collateralTypeCode, String ratingCategoryCode, String collateralSubTypeGroupCode, String finDocSubtypeCode, String legalProtectionCode);

  List<String> getCollateralCodesForFunctionalUnit();

  /**
   * Takes a list of values for one settings field and returns a list of code values of a second
   * field, with both fields named by string.
   */
  List<String> getSubtypeSettingField2CodeElemsForField1CodeElems(String field1Name, List<String> field1ElemsValues, String field2Name);

  /**
   * Returns a Collateral with its subtype settings and partners fetched.
   */
  Collateral fetchSubtypeSettingsAndPartners(Collateral collateral);

  String getDefaultAppraisalMethod(CollateralSubtypeSettings subtypeSettings);

  boolean isAllowedAppraisalMethod(String appraisalMethod, CollateralSubtypeSettings subtypeSettings);
}
