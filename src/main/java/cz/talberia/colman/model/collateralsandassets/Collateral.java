package cz.talberia.colman.model.collateralsandassets;

import cz.talberia.colman.model.AbstractCollateral;

/**
 * Collateral agreement securing loans by the value of its assets.
 */
public class Collateral extends AbstractCollateral {
	private static final long serialVersionUID = 1L;

	/**
	 * Workflow states of a collateral, each with the text stored as the entity's state.
	 */
	public enum States {
		ACTIVATED("ACTIVATED"),
		APPROVED("APPROVED");

		private final String text;

		States(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	private String collateralID;
	private String agreementNumber;

	public String getCollateralID() {
		return collateralID;
	}

	public void setCollateralID(String collateralID) {
		this.collateralID = collateralID;
	}

	public String getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(String agreementNumber) {
		this.agreementNumber = agreementNumber;
	}
}
