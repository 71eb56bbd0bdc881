// Stand-in for the webdp framework's annotation that ties an enum to its code list.
package hu.appello.webdp.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CodeListBasedEnum {
	String univId();
}
