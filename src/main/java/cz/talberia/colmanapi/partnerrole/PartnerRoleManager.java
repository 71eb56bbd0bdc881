package cz.talberia.colmanapi.partnerrole;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.documents.Document;
import cz.talberia.colman.model.insurance.Insurance;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.partner.PartnerRole;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Interface of bean providing services related to the partner role entities.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface PartnerRoleManager {

	/**
	 * Terminate all partner roles related to the loan.
	 * 
	 * @param loan
	 *            entity
	 * @param ctx
	 *            Method execution context.
	 */
	void terminatePartnerRoles(BasicLoan loan, MethodExecutionContext ctx);

	/**
	 * Terminate all partner roles related to the collateral.
	 * 
	 * @param collateral
	 *            entity
	 * @param ctx
	 *            Method execution context.
	 */
	void terminatePartnerRoles(Collateral collateral, MethodExecutionContext ctx);	 

	/**
	 * Terminate all partner roles related to the insurance.
	 * 
	 * @param insurance
	 *            entity
	 * @param ctx
	 *            Method execution context.
	 */
	void terminatePartnerRoles(Insurance insurance, MethodExecutionContext ctx);
	
	/**
	 * Terminate all partner roles related to the collateral asset.
	 * 
	 * @param asset
	 *            entity
	 * @param ctx
	 *            Method execution context.
	 */
	void terminatePartnerRoles(CollateralAsset asset, MethodExecutionContext ctx);
	
	
	/**
	 * Terminates all active partnerroles related to the document.
	 *
	 * @param  document
	 *          document
	 * @param  ctx
	 *          context
	 */
	void terminatePartnerRoles(Document document, MethodExecutionContext ctx);	

	/**
	 * Terminate a single partner role.
	 * 
	 * @param partnerRole
	 *            entity
	 * @param ctx
	 *            Method execution context.
	 */
	void terminate(PartnerRole partnerRole, MethodExecutionContext ctx);
	
	
	/**
	 * ReActivates all terminated partner roles related to the collateral
	 * @param entity
	 * @param ctx
	 */
	void reActivatePartnerRoles(Collateral entity, MethodExecutionContext ctx);

	/**
	 * ReActivates all terminated partner roles related to the collateral asset
	 * @param entity
	 * @param ctx
	 */
	void reActivatePartnerRoles(CollateralAsset entity, MethodExecutionContext ctx);
	
	/**
	 * ReActivates all terminated partner roles related to the insurance
	 * @param entity
	 * @param ctx
	 */
	void reActivatePartnerRoles(Insurance entity, MethodExecutionContext ctx);
}
