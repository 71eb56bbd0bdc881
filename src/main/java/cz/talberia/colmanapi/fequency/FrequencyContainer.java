/*
 * Loads the periodicity code base and turns each ordered code element into a FrequencyElement,
 * kept both in code-base order and in a map by reference name. The order matters:
 * getWorstFrequencyList walks it up to a chosen frequency, and getFrequencyByDayNumber returns the
 * first match. Day counts come from each element's description, except that U counts days to the
 * end of the next month.
 */
package cz.talberia.colmanapi.fequency;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.util.EJBHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class FrequencyContainer {

    /** 
     * Frequency table of key values
     **/
    public static String FREQ_N = "N"; // Irregularly

    public static String FREQ_3ORNA = "3orNA";
    public static String FREQ_3OR6 = "3or6";

    public static String FREQ_V = "V";
    public static String FREQ_U = "U"; // Until end of month

    public static String FREQ_R = "R";
    public static String FREQ_T = "T";
    public static String FREQ_X = "X";

    List<FrequencyElement> allFrequency;
    Map<String, FrequencyElement> allFrequencyMap;

    public FrequencyContainer() {
        // Construction does the EJB lookup and the code-base load, so an instance can only be
        // built where EJBHelper can resolve CodeListManager.
        init();
    }

    private void init() {
        allFrequency = Lists.newArrayList();
        allFrequencyMap = Maps.newHashMap();

        CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);

        CodeBase periodicityCodeBase = codeListManager.getCodeBaseById("cscollateral/CBCOL_Periodicity");
        List<CodeElement> allFrequencyCodeElement = periodicityCodeBase.getOrderedCodeElements();

        for (CodeElement codeElement : allFrequencyCodeElement) {

            FrequencyElement frequency =
                    new FrequencyElement(codeElement.getReferenceName(), getDays(codeElement.getDescription()), codeElement, codeElement.getSortOrder());

            allFrequency.add(frequency);
            // If two elements shared a reference name, the list would keep both while the map
            // keeps only the later one.
            allFrequencyMap.put(codeElement.getReferenceName(), frequency);

        }

    }

    private Integer getDays(String d) {
        if (d == null) {
            return null;
        }

        // Description is expected to contain "NoDays:<number>;"
        Integer iDays = null;
        // The count is the text between "NoDays:" and the first semicolon, e.g. "NoDays:30;" gives
        // 30. Text that is not an integer gives null, as does a null description.
        String sDays = d.substring(d.indexOf("NoDays:") + 7, d.indexOf(";"));
        try {
            iDays = Integer.valueOf(sDays);
        } catch (NumberFormatException ignore) {
        }
        return iDays;

    }

    public List<FrequencyElement> getAllFrequency() {
        return allFrequency;
    }

    public Map<String, FrequencyElement> getAllFrequencyMap() {
        return allFrequencyMap;
    }

    /**
     * Returns frequencies in code-base order up to and including the given one, or all of them
     * when it is null, with N always present. For example, order A, N, B, C with B requested gives
     * A, N, B.
     */
    public List<FrequencyElement> getWorstFrequencyList(FrequencyElement frequency) {
        List<FrequencyElement> result = Lists.newArrayList();
        FrequencyElement irregularlyFrequencyElement = null;

        for (FrequencyElement loopFrequency : allFrequency) {
            if (FREQ_N.equals(loopFrequency.getFrequencyName())) {
                irregularlyFrequencyElement = loopFrequency;
            }
        }
        for (FrequencyElement loopFrequency : allFrequency) {
            // Elements named 3or6 or 3orNA are left out unless they are the requested one.
            if (!(FREQ_3OR6.equals(loopFrequency.getFrequencyName()) || FREQ_3ORNA.equals(loopFrequency.getFrequencyName()))
                    || frequency != null && loopFrequency.getFrequencyName().equals(frequency.getFrequencyName())) {
                result.add(loopFrequency);
                // N was already added in order, so it must not be appended again at the end.
                if (FrequencyContainer.FREQ_N.equals(loopFrequency.getFrequencyName())) {
                    irregularlyFrequencyElement = null;
                }
            }
            if (frequency != null && loopFrequency.getFrequencyName().equals(frequency.getFrequencyName())) {
                break;
            }
        }

        // Reached only when the loop stopped before N, so N goes last. For example, order A, B, N
        // with B requested gives A, B, N.
        if (irregularlyFrequencyElement != null) {
            result.add(irregularlyFrequencyElement);
        }

        return result;
    }

    public int getDayNumber(final FrequencyElement frequencyElement, final Date referenceDate) {

        // The end of next month is taken from the current date, not from referenceDate. For
        // example, today Jan 15 in a non-leap year and referenceDate Jan 15 gives the days to Feb
        // 28, which is 44.
        if (FREQ_U.equals(frequencyElement.getFrequencyName())) {
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)); // end of the next month
            return Days.daysBetween(new DateTime(referenceDate), new DateTime(calendar)).getDays();
        }
        // A missing day count is treated as 0.
        return frequencyElement.getFrequencyDays() == null ? 0 : frequencyElement.getFrequencyDays();

    }

    /**
     * numberOfDays must not be null, since it is unboxed. When no element has that count, N is
     * returned, or null if the code base has no N.
     */
    public FrequencyElement getFrequencyByDayNumber(final Integer numberOfDays) {
        for (FrequencyElement frequencyElement : allFrequency) {
            if (frequencyElement.getFrequencyDays() != null
                    && frequencyElement.getFrequencyDays().intValue() == numberOfDays.intValue()) {
                return frequencyElement;
            }
        }
        return allFrequencyMap.get(FREQ_N);

    }
}
