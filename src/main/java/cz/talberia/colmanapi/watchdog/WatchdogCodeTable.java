/*
 * Lists the code table names used by the watchdog code as plain enum constants with no fields.
 */
package cz.talberia.colmanapi.watchdog;

/**
 * Constants carry only their name and ordinal, so renaming changes name() and reordering or
 * inserting changes ordinal() for any code relying on them.
 */
public enum WatchdogCodeTable {

    CBCOL_CadastreSite,
    CBCOL_CadastreEventType,
    CBCOL_LogicalProduct,

    CBCOL_CadastreProcedureFunction,
    CBCOL_CadastreProcedureOperat,
    CBCOL_CadastreProcedureSubject,
    CBCOL_FunctUnitMatchQuality,
    CBCOL_Country,
    CBCOL_RegistryBuildingNumberType,

    CBCOL_PartOfRealEstateType,
    CBCOL_CadastreBuildingUsage,
    CBCOL_CadastreBuildingType,

    CBCOL_CadastreCity,
    CBCOL_CadastreCityPart,
    CBCOL_CadastreBuildingUnitUsage,
    CBCOL_CadastreBuildingUnitType,
    CBCOL_CadastreConstrRightUsage,
    CBCOL_CadastreLotCategory,
    CBCOL_CadastreLotUsage,
    CBCOL_CadastreLotMeasuring,
    CBCOL_CadastreLotEvidenceType,
    CBCOL_CadastreLotNumberingType,
    CBCOL_CadastreTerritory,
    CBCOL_CadastreLotOrigin,

    CBCOL_RelevantPartner,
    CBCOL_WDPartnerMatchQuality,

    CBCOL_CadastreChangeType,

    CBCOL_ClientCategory,
    
    CBCOL_CadastreLegalRelType,
    CBCOL_NotifProcessing,
    /**
     * The trailing comma before this semicolon is legal and lets constants be appended without
     * editing the previous line.
     */
    ;
}
