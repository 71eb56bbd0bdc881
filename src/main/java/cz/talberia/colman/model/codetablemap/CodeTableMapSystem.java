package cz.talberia.colman.model.codetablemap;

/**
 * Source systems whose code values are mapped to code-list items.
 */
public enum CodeTableMapSystem {
	STARBANK,
	SYMBOL,
	KONDOR
}
