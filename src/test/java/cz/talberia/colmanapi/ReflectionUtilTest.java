/*
 * Exercises reflection helpers on a three-level class hierarchy. The helpers collect declared
 * fields up to a stopping class, optionally filtered by name, and set field values from strings
 * converted to each field's type. They also turn any throwable into one that needs no throws
 * clause.
 */
package cz.talberia.colmanapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ReflectionUtilTest {

	/**
	 * Each level declares a private field, so a field walk must visit superclasses to see all
	 * three levels.
	 */
	public static class Base {
		private String baseField;
	}

	public static class Middle extends Base {
		private String middleField;
	}

	public static class Leaf extends Middle {
		private Date validFrom;
		private BigDecimal amount;

		public Date getValidFrom() {
			return validFrom;
		}

		public void setValidFrom(Date validFrom) {
			this.validFrom = validFrom;
		}

		public BigDecimal getAmount() {
			return amount;
		}

		public void setAmount(BigDecimal amount) {
			this.amount = amount;
		}
	}

	private static List<String> names(List<Field> fields) {
		return fields.stream().map(Field::getName).collect(Collectors.toList());
	}

	@Test
	void walksFieldsUpToTheTerminatingClass() {
		// Leaf's own fields come first, then Middle's; the walk stops at Base and leaves out the
		// stopping class's fields.
		assertEquals(Arrays.asList("validFrom", "amount", "middleField"),
				names(ReflectionUtil.getAllFields(new ArrayList<Field>(), Leaf.class, Base.class)));
		// With Object as the stop, the walk reaches Base, and the name list keeps only amount and
		// baseField, in walk order.
		assertEquals(Arrays.asList("amount", "baseField"),
				names(ReflectionUtil.getAllFields(new ArrayList<Field>(), Leaf.class, Object.class, Arrays.asList("amount", "baseField"))));
		assertEquals(Base.class, ReflectionUtil.getField(Leaf.class, "baseField").getDeclaringClass());
		assertNull(ReflectionUtil.getField(Leaf.class, "missing"));
	}

	@Test
	void setsValuesThroughTheConverters() throws Exception {
		Leaf leaf = new Leaf();
		// Both values arrive as text and are converted to the field's type. A year-month-day
		// string becomes a midnight Date in the default time zone, and 12.50 becomes a BigDecimal
		// that keeps scale 2, which equals() checks.
		ReflectionUtil.setValue(leaf, "validFrom", "2015-03-24");
		ReflectionUtil.setValue(leaf, "amount", "12.50");
		assertEquals(new GregorianCalendar(2015, Calendar.MARCH, 24).getTime(), leaf.getValidFrom());
		assertEquals(new BigDecimal("12.50"), leaf.getAmount());
		// 86400000 ms is one day after the epoch; a value already of the field's type is stored
		// unchanged.
		Date date = new Date(86400000L);
		ReflectionUtil.setValue(leaf, "validFrom", date);
		assertEquals(date, leaf.getValidFrom());
	}

	@Test
	void rethrowsUncheckedAsTheyAreAndWrapsChecked() {
		IllegalStateException unchecked = new IllegalStateException();
		// An unchecked exception comes back as the very same instance. A checked one is wrapped in
		// UndeclaredThrowableException with the original as its cause, and an Error still surfaces
		// as an Error.
		assertSame(unchecked, assertThrows(IllegalStateException.class, () -> ReflectionUtil.rethrowRuntimeException(unchecked)));
		IOException checked = new IOException();
		assertSame(checked, assertThrows(UndeclaredThrowableException.class, () -> ReflectionUtil.rethrowRuntimeException(checked)).getCause());
		assertThrows(AssertionError.class, () -> ReflectionUtil.rethrowRuntimeException(new AssertionError()));
	}
}
