package cz.talberia.colmanapi.watchdog;

import hu.appello.webdp.model.annotation.CodeListBasedEnum;
import hu.appello.webdp.model.common.UniversalLanguageHolder;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@CodeListBasedEnum(univId = "cscollateral/EnumClientCategory")
public enum EnumClientCategory implements UniversalLanguageHolder {

    CORPORATE("cscollateral/EnumClientCategory/CORPORATE"),
    MSE("cscollateral/EnumClientCategory/MSE"),
    RETAIL("cscollateral/EnumClientCategory/RETAIL"),
    UNKNOWN("cscollateral/EnumClientCategory/UNKNOWN");

    /**
     * Orders category names as CORPORATE, MSE, RETAIL by their index in CATEGORY_ORDER. UNKNOWN is
     * absent, so indexOf gives -1 and it sorts first: compare("UNKNOWN", "CORPORATE") is -1
     * against 0, negative. A string matching no constant makes valueOf throw
     * IllegalArgumentException, and null makes it throw NullPointerException.
     */
    public static class U6ClientSegmentComparator implements Comparator<String> {

        private static final List<EnumClientCategory> CATEGORY_ORDER
                = Arrays.asList(CORPORATE, MSE, RETAIL);

        @Override
        public int compare(String str1, String str2) {
            // Example: compare("RETAIL", "MSE") compares index 2 with 1 and returns a positive
            // value.
            return Integer.valueOf(CATEGORY_ORDER.indexOf(valueOf(str1)))
                    .compareTo(CATEGORY_ORDER.indexOf(valueOf(str2)));
        }

    }

    private final String univId;

    EnumClientCategory(String univId) {
        this.univId = univId;
    }

    @Override
    public String getUniversalLanguageId() {
        return univId;
    }

}
