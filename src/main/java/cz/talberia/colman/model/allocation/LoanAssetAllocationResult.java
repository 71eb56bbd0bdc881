package cz.talberia.colman.model.allocation;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.loan.BasicLoan;
import cz.talberia.colman.model.modeling.ModelingEntity;

import hu.appello.webdp.model.common.AuditedEntity;

/**
 * Value of an asset allocated to a loan in an allocation run, regular or of a modeling.
 */
public class LoanAssetAllocationResult extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;

	private BasicLoan loanProduct;
	private CollateralAsset collateralAsset;
	/** whether the loan is secured through its credit line */
	private Boolean isSecuredFromMPL;
	/** modeling the result belongs to; null for a regular run */
	private ModelingEntity modelingEntity;
	private AllocationRun allocationRun;

	public BasicLoan getLoanProduct() {
		return loanProduct;
	}

	public void setLoanProduct(BasicLoan loanProduct) {
		this.loanProduct = loanProduct;
	}

	public CollateralAsset getCollateralAsset() {
		return collateralAsset;
	}

	public void setCollateralAsset(CollateralAsset collateralAsset) {
		this.collateralAsset = collateralAsset;
	}

	public Boolean getIsSecuredFromMPL() {
		return isSecuredFromMPL;
	}

	public void setIsSecuredFromMPL(Boolean isSecuredFromMPL) {
		this.isSecuredFromMPL = isSecuredFromMPL;
	}

	public ModelingEntity getModelingEntity() {
		return modelingEntity;
	}

	public void setModelingEntity(ModelingEntity modelingEntity) {
		this.modelingEntity = modelingEntity;
	}

	public AllocationRun getAllocationRun() {
		return allocationRun;
	}

	public void setAllocationRun(AllocationRun allocationRun) {
		this.allocationRun = allocationRun;
	}
}
