/*
 * Declares a sheet generator template class that has no declared members.
 */
package cz.talberia.colman.model.sheetgenerator.template;

public class Template {
}
