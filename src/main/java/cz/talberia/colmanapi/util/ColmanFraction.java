package cz.talberia.colmanapi.util;

import java.math.BigInteger;

import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.ZeroException;
import org.apache.commons.math3.fraction.BigFraction;

/**
 * Upravena verze zlomku pro podporu BigInteger
 *
 *
 */
public final class ColmanFraction implements Comparable<ColmanFraction> {

    /** A fraction representing "1". */
    public static final ColmanFraction ONE = new ColmanFraction(1, 1);

    /** A fraction representing "0". */
    public static final ColmanFraction ZERO = new ColmanFraction(0, 1);

    /** The numerator. */
    private final BigInteger numerator;

    /** The denominator. */
    private final BigInteger denominator;

    /**
     * Immutable value. The fraction is not reduced on construction, but a zero numerator is always
     * stored as 0/1.
     */
    public ColmanFraction (BigInteger num) {
        this(num, BigInteger.ONE);
    }

    public ColmanFraction (BigInteger num, BigInteger den) {
        assert num != null;
        assert den != null;

        if (BigInteger.ZERO.equals(den)) {
            // A zero denominator is rejected here, while the String constructor turns it into zero
            // instead.
            throw new ZeroException();
        }

        if (BigInteger.ZERO.equals(num)) {
            numerator = BigInteger.ZERO;
            denominator = BigInteger.ONE;
        } else {
            numerator = num;
            denominator = den;
        }
    }

    public ColmanFraction (int num) {
        this(BigInteger.valueOf(num), BigInteger.ONE);
    }

    public ColmanFraction (int num, int den) {
        this(BigInteger.valueOf(num), BigInteger.valueOf(den));
    }

    public ColmanFraction (long num) {
        this(BigInteger.valueOf(num), BigInteger.ONE);
    }

    public ColmanFraction (long num, long den) {
        this(BigInteger.valueOf(num), BigInteger.valueOf(den));
    }

    public ColmanFraction (String number) {
        if (number == null) {
            this.numerator = BigInteger.ZERO;
            this.denominator = BigInteger.ONE;
            return;
        }

        number = number.trim();
        number = number.replaceAll(" ", "");

        if ("".equals(number) || "0".equals(number)) {
            this.numerator = BigInteger.ZERO;
            this.denominator = BigInteger.ONE;
            return;
        }
        if (number.equals("1")) {
            this.numerator = BigInteger.ONE;
            this.denominator = BigInteger.ONE;
            return;
        }
        int slashIndex = number.indexOf("/");
        // Without a slash, or with one at the start, the input is rejected. Only "", "0" and "1"
        // are accepted without a slash.
        if (slashIndex == -1 || slashIndex == 0)
            throw new ZeroException();

        String numeratorPart = number.substring(0, slashIndex);
        numeratorPart = numeratorPart.replaceAll(",", ".");

        String denominatorPart = number.substring(slashIndex+1);
        denominatorPart = denominatorPart.replaceAll(",", ".");

        BigInteger numerator = new BigInteger(numeratorPart);
        BigInteger denominator = new BigInteger(denominatorPart);

        // A zero denominator parsed from text yields 0/1 rather than an exception.
        if(denominator.compareTo(BigInteger.ZERO) == 0) {
            this.numerator = BigInteger.ZERO;
            this.denominator = BigInteger.ONE;
        } else {
            this.numerator = numerator;
            this.denominator = denominator;
        }
    }


    public ColmanFraction add (ColmanFraction other) {
        BigInteger num;
        BigInteger den;

        if (other == null) {
            throw new NullArgumentException();
        }

        // if other is zero, then no need to calculate
        if (ZERO.equals(other)) {
            // Returning this is possible because instances are immutable.
            return this;
        }

        // find gcd of denominators
        BigInteger gcd = denominator.gcd(other.denominator);
        // get multipliers
        BigInteger denominatorRest = denominator.divide(gcd);
        BigInteger otherDenominatorRest = other.denominator.divide(gcd);
        // compute real numerator and denominator
        num = numerator.multiply(otherDenominatorRest).add(other.numerator.multiply(denominatorRest));
        // Example: 1/6 + 1/4 gives gcd 2 and rests 3 and 2, so num = 1*2 + 1*3 = 5 and den = 6*2 =
        // 12, i.e. 5/12. The sum is not reduced.
        den = denominator.multiply(otherDenominatorRest);

        return new ColmanFraction(num, den);
    }

    public ColmanFraction subtract (ColmanFraction fraction) {
        if (ZERO.equals(fraction)) {
            return this;
        }

        BigInteger num = null;
        BigInteger den = null;

        if (denominator.equals(fraction.denominator)) {
            num = numerator.subtract(fraction.numerator);
            den = denominator;
        } else {
            // Example: 1/2 - 1/3 = (3 - 2)/6 = 1/6. The result is not reduced.
            num = numerator.multiply(fraction.denominator).subtract(fraction.numerator.multiply(denominator));
            den = denominator.multiply(fraction.denominator);
        }

        return new ColmanFraction(num, den);
    }

    public ColmanFraction divide (ColmanFraction other) {

        BigFraction result = getAsBigFraction().divide(other.getAsBigFraction());

        return new ColmanFraction(result.getNumerator(), result.getDenominator());
    }

    /**
     * Got rid of all common multiplies in both, numerator and denominator.
     * So the fraction is supposed to be 1/2 in all cases instead of 10/20
     * and so on; a negative sign is kept on the numerator, 1/-2 -> -1/2.
     *
     * @return reduced colman fraction, 10/20 -> 1/2
     */
    public ColmanFraction reduce () {
        BigInteger gcd = numerator.gcd(denominator).multiply(BigInteger.valueOf(denominator.signum()));

        return new ColmanFraction(numerator.divide(gcd), denominator.divide(gcd));
    }

    /**
     * Converts this fraction to BigFraction representation
     *
     * @return converted BigFraction
     */
    public BigFraction getAsBigFraction() {
        return new BigFraction(numerator, denominator);
    }

    /**
     * @return the numerator of this fraction.
     */
    public BigInteger getNumerator () {
        return numerator;
    }

    /**
     * @return the denominator of this fraction.
     */
    public BigInteger getDenominator () {
        return denominator;
    }

    /**
     * {@inheritDoc}<br/>
     *
     * Compares the exact values using BigFraction.
     *
     */
    @Override
    public int compareTo (ColmanFraction other) {

        // Exact comparison, so 1/2 and 2/4 compare as equal, consistent with equals.
        return getAsBigFraction().compareTo(new BigFraction(other.numerator, other.denominator));
    }


    /**
     * Returns true if fractions are equal - simple fractions are compared by values
     */
    @Override
    public boolean equals (Object other) {
        boolean ret = false;
        if (this == other) {
            ret = true;
        } else if (other instanceof ColmanFraction) {
            // Both fractions are reduced to lowest terms first, so numerators and
            // denominators can be compared directly for equality.
            ColmanFraction rhs = ((ColmanFraction) other).reduce();
            ColmanFraction thisOne = reduce();
            ret = (thisOne.numerator.equals(rhs.numerator)) && (thisOne.denominator.equals(rhs.denominator));
        }
        return ret;
    }


    @Override
    public int hashCode() {
        ColmanFraction rhs = reduce();
        // Hashes the reduced form, so fractions equal under equals, such as 1/2 and 10/20, share a
        // hash code.
        return 37 * (629 + rhs.numerator.hashCode()) + rhs.denominator.hashCode();
    }


    /**
     * formats this fraction as "num/denom"
     */
    @Override
    public String toString() {

        String str = null;
        if (BigInteger.ONE.equals(denominator)) {
            // Whole numbers keep the "/1" suffix, e.g. 3 prints as "3/1".
            str = numerator + "/1";
        } else if (BigInteger.ZERO.equals(numerator)) {
            str = "0";
        } else {
            str = numerator + "/" + denominator;
        }
        return str;
    }

}
