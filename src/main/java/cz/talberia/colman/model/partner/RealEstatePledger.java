/*
 * Subclasses PartnerRole, declaring only a serialization version and no state of its own.
 */
package cz.talberia.colman.model.partner;

public class RealEstatePledger extends PartnerRole {
	private static final long serialVersionUID = 1L;
}
