package cz.talberia.colmanapi.watchdog;

import hu.appello.webdp.model.annotation.CodeListBasedEnum;
import hu.appello.webdp.model.common.UniversalLanguageHolder;

@CodeListBasedEnum(univId = "cscollateral/EnumAllowedMatchType")
public enum EnumAllowedMatchType implements UniversalLanguageHolder {

    SUBSET("cscollateral/EnumAllowedMatchType/SUBSET"), //watchdog nemovitost musi byt podmnozinou colman collateralu
    EXACT("cscollateral/EnumAllowedMatchType/EXACT"), //watchdog nemovitost musi byt stejna s colman collateralem
    INTERSECTION("cscollateral/EnumAllowedMatchType/INTERSECTION");

    private final String univId;

    /**
     * Each id is the enum's code-list id followed by a slash and the constant name, so a new
     * constant must follow the same pattern.
     */
    EnumAllowedMatchType(String univId) {
        this.univId = univId;
    }

    @Override
    public String getUniversalLanguageId() {
        return univId;
    }
}
