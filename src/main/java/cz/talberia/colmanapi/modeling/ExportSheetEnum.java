/*
 * Defines three constants, LEGAL, TOBE and BOTH, as a closed choice set.
 */
package cz.talberia.colmanapi.modeling;

public enum ExportSheetEnum {
    LEGAL,
    TOBE,
    BOTH
}
