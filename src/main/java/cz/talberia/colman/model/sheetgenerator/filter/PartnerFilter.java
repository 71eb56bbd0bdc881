/*
 * Declares a filter class in the sheet generator package with no members.
 */
package cz.talberia.colman.model.sheetgenerator.filter;

public class PartnerFilter {
}
