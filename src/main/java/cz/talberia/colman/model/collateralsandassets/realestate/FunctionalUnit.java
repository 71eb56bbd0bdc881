package cz.talberia.colman.model.collateralsandassets.realestate;

import cz.talberia.colman.model.collateralsandassets.CollateralAsset;

/**
 * Functional unit (flat, non-residential space) registered in the cadastre.
 */
public class FunctionalUnit extends CollateralAsset {
	private static final long serialVersionUID = 1L;
}
