package cz.talberia.colmanapi.permission;

import hu.appello.webdp.model.common.BusinessEntityHolder;
import hu.appello.webdp.model.rule.RuleFiringContextImpl;
import hu.appello.webdp.model.rule.WebdpRule;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Interface of bean providing services related to the permission entities.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface PermissionManager {

	/**
	 * Verify user right according to aggregatedXmlName and role from the context
	 * 
	 * @param aggregatedXmlName
	 * @param context
	 * @return
	 */
	Boolean hasRightAggregatedXML(String aggregatedXmlName,
			RuleFiringContextImpl context);
	
	/**
	 * Verify user right according to fieldName, webMethod/aggregatedXmlName and role from the context
	 * 
	 * @param webMethodClass
	 * @param fieldName
	 * @param webMethodName
	 * @param context
	 * @return
	 */
	Boolean hasRightField(Class webMethodClass, String fieldName, String webMethodName, RuleFiringContextImpl context);
	
	/**
	 * Verify user right according to webMethodName and role
	 * 
	 * @param cls
	 * @param webMethodName
	 * @return
	 */
	Boolean hasRightWebMethod(Class cls, String webMethodName);
	
	/**
	 * Verify user right according to webMethod/aggregatedXmlName and role from the context
	 * @param webMethodClass
	 * @param webMethodName
	 * @param aggregatedXmlName
	 * @param context
	 * @return
	 */
	Boolean hasRightWebMethodAndAggregatedXML(Class webMethodClass, String webMethodName, String aggregatedXmlName, RuleFiringContextImpl context);

	/**
	 * Verify user right according to webMethodName, business entity holder and rule firing context
	 * @param webMethodClass
	 * @param holder
	 * @param webMethodName
	 * @param context
	 * @return
	 */
	Boolean hasRightWebMethod(Class webMethodClass, BusinessEntityHolder holder, String webMethodName, WebdpRule.RuleFiringContext context);
	
	/**
	 * Is permission enabled or not?
	 * @return
	 */
	Boolean authorizationEnabled();
}
