/*
 * Static reflection helpers. They collect the fields of a class hierarchy, find a field by name in
 * a class or its superclasses, and set a bean property with Date and BigDecimal conversion. They
 * also rethrow any throwable as unchecked. setValue routes its checked reflection failures through
 * rethrowRuntimeException.
 */
package cz.talberia.colmanapi;

import cz.talberia.colmanapi.util.ConcurrentSimpleDateFormat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConversionException;
import org.apache.commons.beanutils.Converter;

public class ReflectionUtil {
	public static ConcurrentSimpleDateFormat sdf = new ConcurrentSimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Adds the declared fields of type, then recurses into each superclass. It stops before
	 * terminateClass, whose fields are left out, or when no superclass remains. Fields are
	 * appended to the caller's list, subclass fields first.
	 */
	public static List<Field> getAllFields(List<Field> fields, Class<?> type, Class<?> terminateClass) {
		for (Field field : type.getDeclaredFields()) {
			fields.add(field);
		}
		
		if (type.getSuperclass() != null && !type.getSuperclass().equals(terminateClass)) {
			fields = getAllFields(fields, type.getSuperclass(), terminateClass);
		}
	
		return fields;
	}
	
	/**
	 * Same walk as the previous method, but it adds only fields whose names appear in
	 * fieldNameFilter.
	 */
	public static List<Field> getAllFields(List<Field> fields, Class<?> type, Class<?> terminateClass, List<String> fieldNameFilter) {
		for (Field field : type.getDeclaredFields()) {
			if(fieldNameFilter.contains(field.getName())){
				fields.add(field);
			}
		}
		
		if (type.getSuperclass() != null && !type.getSuperclass().equals(terminateClass)) {
			fields = getAllFields(fields, type.getSuperclass(), terminateClass, fieldNameFilter);
		}
	
		return fields;
	}
	
	/**
	 * Walks up the hierarchy until a class declares the name, so a subclass field hides a
	 * superclass field of the same name. Returns null once the walk passes the top of the
	 * hierarchy.
	 */
	public static Field getField(Class<?> cls, String fieldName) {
	    try {
	    	if(cls == null){
	    		return null;
	    	}
	        return cls.getDeclaredField(fieldName);
	    } catch (NoSuchFieldException e) {
	        return getField(cls.getSuperclass(), fieldName);
	    }
	}

	public static void setValue(Object obj, String fieldName, Object newValue) {

		// The converters are registered on the shared BeanUtilsBean instance, so they stay in
		// effect for later BeanUtils calls through that instance.
		BeanUtilsBean beanUtilsBean = BeanUtilsBean.getInstance();
		beanUtilsBean.getConvertUtils().register(new Converter() {
			public Object convert(Class type, Object value) {
				try {
					if (Date.class.equals(type) && value != null && !(value instanceof Date)) {
						// A non-Date value is parsed from its toString() with the yyyy-MM-dd
						// pattern, and a ParseException becomes a ConversionException.
						return sdf.parse(value.toString());
					}
					return value;
				} catch (ParseException e) {
					throw new ConversionException("Conversion error", e);
				}
			}
		}, Date.class);
	
		beanUtilsBean.getConvertUtils().register(new Converter() {
			public Object convert(Class type, Object value) {
				
				if (BigDecimal.class.equals(type) && value != null) {
					// Converts through toString(): Integer 5 becomes 5 and Double 0.1 becomes 0.1.
					// A non-numeric string throws NumberFormatException.
					return new BigDecimal(value.toString());
				}
				return value;
			} 
		}, BigDecimal.class);

		try {
			beanUtilsBean.setProperty(obj, fieldName, newValue);
		} catch(IllegalAccessException e) {
			rethrowRuntimeException(e);
		} catch(InvocationTargetException e) {
			// Unwraps the exception thrown by the setter itself.
			rethrowRuntimeException(e.getTargetException());
		}
	}

	/**
	 * Always throws. RuntimeException and Error are rethrown as they are, and checked throwables
	 * are wrapped in UndeclaredThrowableException.
	 */
	public static void rethrowRuntimeException(Throwable ex) {
		if (ex instanceof RuntimeException) {
			throw (RuntimeException) ex;
		}
		if (ex instanceof Error) {
			throw (Error) ex;
		}
		throw new UndeclaredThrowableException(ex);
	}

}
