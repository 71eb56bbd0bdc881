/*
 * Subclasses PartnerRole and adds nothing but its own serialization version number.
 */
package cz.talberia.colman.model.partner;

public class PartnerLoanRole extends PartnerRole {
	private static final long serialVersionUID = 1L;
}
