/*
 * Decides which PartnerRole classes a partner-role query includes. Each instance combines a
 * default answer (ALLOW or DENY) with a set of classes for which that answer is flipped, plus a
 * separate includeBorrowers flag. The shared constants cover the common combinations.
 */
package cz.talberia.colmanapi;

import com.google.common.collect.Sets;

import cz.talberia.colman.model.partner.CollateralProvider;
import cz.talberia.colman.model.partner.PartnerLoanRole;
import cz.talberia.colman.model.partner.PartnerRole;
import cz.talberia.colman.model.partner.RealEstatePledger;

import java.util.Set;

public class PartnerRoleQueryType {



	public static final PartnerRoleQueryType ALL = new PartnerRoleQueryType(PartnerRoleQueryDefaultOperation.ALLOW);
	public static final PartnerRoleQueryType ONLY_COLLATERALPROVIDER_AND_PARTNERLOANROLES = new PartnerRoleQueryType(PartnerRoleQueryDefaultOperation.DENY, CollateralProvider.class,PartnerLoanRole.class);
    /**
     * Of the constants, this is the only one built with includeBorrowers set to false.
     */
    public static final PartnerRoleQueryType ONLY_MAINDEBTORROLES = new PartnerRoleQueryType(PartnerRoleQueryDefaultOperation.DENY,false, PartnerLoanRole.class);
	public static final PartnerRoleQueryType ONLY_CP_REP_PLR = new PartnerRoleQueryType(PartnerRoleQueryDefaultOperation.DENY,CollateralProvider.class, PartnerLoanRole.class, RealEstatePledger.class);

	private final PartnerRoleQueryDefaultOperation operation;
	private final Set<Class<? extends PartnerRole>> exceptionalClasses;
    private final boolean includeBorrowers;

	public PartnerRoleQueryType(PartnerRoleQueryDefaultOperation operation, Class<? extends PartnerRole>... classes) {
		this.operation = operation;
        // This constructor always sets includeBorrowers to true.
        this.includeBorrowers = true;
		exceptionalClasses = Sets.newHashSet(classes);
	}

    public PartnerRoleQueryType(PartnerRoleQueryDefaultOperation operation,boolean includeBorrowers, Class<? extends PartnerRole>... classes) {
        this.operation = operation;
        this.includeBorrowers = includeBorrowers;
        exceptionalClasses = Sets.newHashSet(classes);
    }

	/**
	 * Starts from true under ALLOW and false under DENY, then flips the answer if the class is
	 * listed. For ONLY_MAINDEBTORROLES, PartnerLoanRole gives true and CollateralProvider gives
	 * false. The set lookup matches exact Class objects, so a subclass of a listed class is not
	 * flipped. ALL lists no classes, so it returns true for every class.
	 */
	public boolean isIncluded(Class<? extends PartnerRole> clazz){
		boolean result = operation.equals(PartnerRoleQueryDefaultOperation.ALLOW);
		boolean contains = exceptionalClasses.contains(clazz);
		if(contains){
			result = !result;
		}
		return result;
	}

    public boolean isIncludeBorrowers() {
        return includeBorrowers;
    }

    public enum PartnerRoleQueryDefaultOperation{
		ALLOW,
		DENY
	}


}
