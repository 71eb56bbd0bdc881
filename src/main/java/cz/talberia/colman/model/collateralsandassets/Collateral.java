/*
 * Collateral entity placed in modeling graphs. Whatever its subtype, it reports itself as a
 * COLLATERAL node and gives Collateral as its base entity class. It keeps two independent
 * termination flags, an optional creation time that identifies it in a modeling, and a link to its
 * current allocation result. The nested States enum gives the text form of its workflow states.
 */
package cz.talberia.colman.model.collateralsandassets;

import cz.talberia.colman.model.AbstractCollateral;
import cz.talberia.colman.model.allocation.CollateralAllocationResult;
import cz.talberia.colman.model.allocation.graph.CreatableInModeling;
import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colman.model.modeling.AttachableToModel;
import cz.talberia.colman.model.modeling.ChangeItem;

/**
 * Collateral agreement securing loans by the value of its assets.
 */
public class Collateral extends AbstractCollateral implements AttachableToModel<ChangeItem>, CreatableInModeling {
	private static final long serialVersionUID = 1L;

	/**
	 * Workflow states of a collateral, each with the text stored as the entity's state.
	 */
	public enum States {
		/**
		 * Each constant's text equals its name, so getText() and name() return the same string for
		 * both constants.
		 */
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
	private boolean terminated;
	/**
	 * Independent of terminated: setting one never changes the other, and isTerminated reads only
	 * terminated.
	 */
	private boolean markedForTermination;
	/**
	 * Null until set, so getCreTime can return null.
	 */
	private Long creTime;
	private CollateralAllocationResult actualResult;

	@Override
	public GraphElement getGraphElement() {
		return GraphElement.COLLATERAL;
	}

	@Override
	public Class<?> getJpaClass() {
		return Collateral.class;
	}

	@Override
	public boolean isTerminated() {
		return terminated;
	}

	public void setTerminated(boolean terminated) {
		this.terminated = terminated;
	}

	public boolean isMarkedForTermination() {
		return markedForTermination;
	}

	public void setMarkedForTermination(boolean markedForTermination) {
		this.markedForTermination = markedForTermination;
	}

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

	@Override
	public Long getCreTime() {
		return creTime;
	}

	public void setCreTime(Long creTime) {
		this.creTime = creTime;
	}

	public CollateralAllocationResult getActualResult() {
		return actualResult;
	}

	public void setActualResult(CollateralAllocationResult actualResult) {
		this.actualResult = actualResult;
	}
}
