/*
 * Declares the local EJB contract for bulk valuation uploads, looked up in the cscollateral-ejb
 * module. It loads lookup maps, updates and saves upload rows against collateral assets, and runs
 * caller-supplied HQL with positional parameters to fetch or count content.
 */
package cz.talberia.colmanapi.valuation;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.valuation.BulkEvaluationREAIUpload;

import hu.appello.webdp.util.Pair;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface BulkValuationsUpdateManager {

  Map<String, Pair<Long, String>> loadFUIDandCollSettingsIDs();

  Map<String, BigDecimal> getCollSettingsMaxHairCuts();

  int updateFUsAndValuations(Collection<BulkEvaluationREAIUpload> fullCollection, Collection<CollateralAsset> allCollAssets);

  /**
   * Each row comes back as an untyped Object array, so callers must know the column order of the
   * select in hql.
   */
  List<Object[]> getBulkEvaluationCSVContent(String hql, Object[] parameters);

  int countBulkEvaluationContent(String hql, Object[] parameters);

  void saveBulkValuations(Collection<BulkEvaluationREAIUpload> bulkEvaluationREAIUploads);

  List<BulkEvaluationREAIUpload> fetchBulkEvaluationREAIUploadsForCollateralAssets(Collection<CollateralAsset> allCollAssets);

  Map<Long, Long> fetchBulkEvaluationREAIUploadIdsForCollateralAssetIds();
}
