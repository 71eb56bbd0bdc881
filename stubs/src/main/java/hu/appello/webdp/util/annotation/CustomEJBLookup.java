// Stand-in for the webdp framework's annotation naming the EJB module that deploys a contract.
package hu.appello.webdp.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CustomEJBLookup {
	String ejbModule();
}
