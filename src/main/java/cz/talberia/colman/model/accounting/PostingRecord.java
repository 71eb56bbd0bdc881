/*
 * Class with no fields or methods; instances carry no data of their own.
 */
package cz.talberia.colman.model.accounting;

public class PostingRecord {
}
