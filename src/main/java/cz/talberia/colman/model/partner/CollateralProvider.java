/*
 * Subclasses PartnerRole and declares only its serialization version, with no further state.
 */
package cz.talberia.colman.model.partner;

public class CollateralProvider extends PartnerRole {
	private static final long serialVersionUID = 1L;
}
