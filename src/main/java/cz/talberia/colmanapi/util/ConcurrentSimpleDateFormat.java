/*
 * Lets one DateFormat be used from several threads by giving each thread its own SimpleDateFormat
 * built from the same pattern, with format and parse both delegating to the calling thread's copy.
 */
package cz.talberia.colmanapi.util;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Non-Thread-Safe-SimpleDateFormat replacement.
 *
 *
 */
public class ConcurrentSimpleDateFormat extends DateFormat {

    private static final long serialVersionUID = 1L;

    private final String pattern;

    public ConcurrentSimpleDateFormat (String pattern) {
        this.pattern = pattern;
    }

    private final ThreadLocal<SimpleDateFormat> simpleDateFormatStorage = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // Runs on a thread's first get(), after the constructor has set pattern, so the field
            // is already filled even though this initializer runs before the constructor body.
            return new SimpleDateFormat(pattern);
        }
    };

    private SimpleDateFormat getSimpleDateFormat() {
        return simpleDateFormatStorage.get();
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return getSimpleDateFormat().format(date, toAppendTo, fieldPosition);
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        return getSimpleDateFormat().parse(source, pos);
    }

}
