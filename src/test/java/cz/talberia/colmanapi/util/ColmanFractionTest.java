/*
 * Unit tests that pin ColmanFraction's exact arithmetic, its value-based equality, hashing and
 * ordering, and its parsing of "n/d" text. They also pin how null, empty and zero-denominator
 * input are handled.
 */
package cz.talberia.colmanapi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.ZeroException;
import org.junit.jupiter.api.Test;

class ColmanFractionTest {

	@Test
	void arithmeticKeepsExactValues() {
		// The sum 1/6 + 1/4 equals 10/24. The expected text is already in lowest terms (5/12),
		// although no reduce() is called here.
		ColmanFraction sum = new ColmanFraction(1, 6).add(new ColmanFraction(1, 4));
		assertEquals("5/12", sum.toString());
		assertEquals("1/6", new ColmanFraction(1, 2).subtract(new ColmanFraction(1, 3)).toString());
		// The difference 3/4 - 5/12 equals 4/12. This assertion calls reduce() before comparing,
		// so it does not depend on subtract lowering the terms itself.
		assertEquals("1/3", new ColmanFraction(3, 4).subtract(new ColmanFraction(5, 12)).reduce().toString());
		// Division by 1/2 equals multiplication by 2/1: 1/3 × 2 = 2/3.
		assertEquals("2/3", new ColmanFraction(1, 3).divide(new ColmanFraction(1, 2)).toString());
		assertEquals("1/2", new ColmanFraction(10, 20).reduce().toString());
		assertEquals("3/1", new ColmanFraction(3).toString());
		// A zero numerator is expected to print over 1, not over the given 5.
		assertEquals("0/1", new ColmanFraction(0, 5).toString());
		// Bad input raises Commons Math exceptions: a null operand raises NullArgumentException,
		// and a zero denominator in the int constructor raises ZeroException.
		assertThrows(NullArgumentException.class, () -> ColmanFraction.ONE.add(null));
		assertThrows(ZeroException.class, () -> new ColmanFraction(1, 0));
	}

	@Test
	void comparesByValue() {
		// equals and hashCode must both follow the value. Otherwise 1/2 and 10/20 would sit apart
		// in hash-based sets and maps.
		assertEquals(new ColmanFraction(1, 2), new ColmanFraction(10, 20));
		assertEquals(new ColmanFraction(1, 2).hashCode(), new ColmanFraction(10, 20).hashCode());
		assertEquals(0, new ColmanFraction(1, 2).compareTo(new ColmanFraction(2, 4)));
		assertTrue(new ColmanFraction(1, 3).compareTo(new ColmanFraction(1, 2)) < 0);
		assertNotEquals(new ColmanFraction(1, 3), new ColmanFraction(1, 2));
	}

	@Test
	void parsesText() {
		// Spaces around the text and around the slash are tolerated. The parsed parts are kept as
		// written, 12 and 30, rather than reduced to 2/5.
		ColmanFraction parsed = new ColmanFraction(" 12 / 30 ");
		assertEquals(BigInteger.valueOf(12), parsed.getNumerator());
		assertEquals(BigInteger.valueOf(30), parsed.getDenominator());
		// Parsing null, empty text or a zero denominator yields ZERO, unlike the int constructor,
		// which throws for a zero denominator.
		assertEquals(ColmanFraction.ZERO, new ColmanFraction((String) null));
		assertEquals(ColmanFraction.ZERO, new ColmanFraction(""));
		assertEquals(ColmanFraction.ONE, new ColmanFraction("1"));
		assertEquals(ColmanFraction.ZERO, new ColmanFraction("3/0"));
		assertThrows(ZeroException.class, () -> new ColmanFraction("5"));
		assertThrows(ZeroException.class, () -> new ColmanFraction("/5"));
	}
}
