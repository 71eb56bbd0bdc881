package cz.talberia.colmanapi.portfolioguarantee;

import cz.talberia.colman.model.collateralsandassets.financialguarantee.PortfolioGurantee;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Interface of bean providing services related on portfolio guarantee entity.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface PortfolioGuaranteeManager {

	/**
	 * Refreshes data of the portfolio guarantee and returns
	 * updated instance of PortfolioGurantee.
	 */
	public PortfolioGurantee refreshPortfolioGuarantee(Long id,
			MethodExecutionContext ctx);
}
