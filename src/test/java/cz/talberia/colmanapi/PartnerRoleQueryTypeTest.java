/*
 * Checks which partner role classes each query type lets through and whether the type also covers
 * borrowers. ALL passes any role class; each narrower type passes only the role classes it lists.
 * The borrower flag is fixed per type: it is off for the main-debtor type and on for
 * ONLY_CP_REP_PLR.
 */
package cz.talberia.colmanapi;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.partner.CollateralProvider;
import cz.talberia.colman.model.partner.PartnerLoanRole;
import cz.talberia.colman.model.partner.RealEstatePledger;
import cz.talberia.colman.model.partner.SyndicationPartner;

import org.junit.jupiter.api.Test;

class PartnerRoleQueryTypeTest {

	@Test
	void includesRolesByItsDefaultAndListedClasses() {
		assertTrue(PartnerRoleQueryType.ALL.isIncluded(RealEstatePledger.class));
		assertTrue(PartnerRoleQueryType.ONLY_COLLATERALPROVIDER_AND_PARTNERLOANROLES.isIncluded(CollateralProvider.class));
		// RealEstatePledger is a PartnerRole like the included classes, yet this type rejects it,
		// so inclusion follows the listed classes rather than their shared superclass.
		assertFalse(PartnerRoleQueryType.ONLY_COLLATERALPROVIDER_AND_PARTNERLOANROLES.isIncluded(RealEstatePledger.class));
		assertTrue(PartnerRoleQueryType.ONLY_MAINDEBTORROLES.isIncluded(PartnerLoanRole.class));
		assertFalse(PartnerRoleQueryType.ONLY_MAINDEBTORROLES.isIncluded(CollateralProvider.class));
		assertFalse(PartnerRoleQueryType.ONLY_MAINDEBTORROLES.isIncludeBorrowers());
		assertTrue(PartnerRoleQueryType.ONLY_CP_REP_PLR.isIncluded(RealEstatePledger.class));
		assertFalse(PartnerRoleQueryType.ONLY_CP_REP_PLR.isIncluded(SyndicationPartner.class));
		assertTrue(PartnerRoleQueryType.ONLY_CP_REP_PLR.isIncludeBorrowers());
	}
}
