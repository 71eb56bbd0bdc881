/*
 * Class with no members, unrelated by inheritance to ELNNVParticipant.
 */
package cz.talberia.colman.model.documents;

public class ELNNVParticipantPers {
}
