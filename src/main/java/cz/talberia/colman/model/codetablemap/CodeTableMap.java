package cz.talberia.colman.model.codetablemap;

/**
 * Mapping of a source system's code value to a code-list item.
 */
public class CodeTableMap {
}
