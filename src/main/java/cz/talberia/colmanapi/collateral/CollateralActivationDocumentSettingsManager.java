/*
 * Local EJB contract for the document settings tied to collateral activation, reactivation and
 * release. The activation and reactivation lookups take a ValidationResult and return the selected
 * primary documents paired with a ValidationResult. Other methods return all, expired or actual
 * primary documents of a collateral, pick the CollateralActivationDocumentSettings for one
 * document, or say whether release may start. The document location check is split into a start
 * call per collateral and a finish call taking only the context.
 */
package cz.talberia.colmanapi.collateral;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralActivationDocumentSettings;
import cz.talberia.colman.model.documents.Document;
import cz.talberia.colmanapi.modeling.validation.ValidationResult;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.Pair;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.List;
import java.util.Set;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CollateralActivationDocumentSettingsManager {
  List<CollateralActivationDocumentSettings> getCollateralActivationDocumentSettings();

  Pair<Set<Document>, ValidationResult> getPrimaryDocumentsForCollateralActivation(Collateral collateral, ValidationResult validationResult);

  Pair<Set<Document>, ValidationResult> getPrimaryDocumentsForCollateralReActivation(Collateral collateral, ValidationResult validationResult);

  Set<Document> getPrimaryDocuments(Collateral collateral);

  Set<Document> getExpiredPrimaryDocuments(Collateral collateral);

  Set<Document> getActualPrimaryDocuments(Collateral collateral);

  String getCollateralActivationDocumentCreationMethod(Collateral collateral);

  boolean areDocumentsFineForStartReleaseOfCollateralWorkflow(Collateral collateral);

  void startCollateralDocumentLocationCheck(Collateral collateral, MethodExecutionContext context);

  void finishCollateralDocumentLocationCheck(MethodExecutionContext context);

  /**
   * Both lookups here need the collateral as well as the document, so the same document may
   * resolve to different settings under different collaterals.
   */
  CollateralActivationDocumentSettings getActivationSettingsForDocument(Document document, Collateral collateral);

  boolean isOnlyPrimaryDocumentForActivationSetting(Document document, Collateral collateral);
}
