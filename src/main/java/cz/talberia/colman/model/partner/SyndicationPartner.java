/*
 * A PartnerRole subclass whose only declaration is its serialization version number.
 */
package cz.talberia.colman.model.partner;

public class SyndicationPartner extends PartnerRole {
	private static final long serialVersionUID = 1L;
}
