/*
 * Empty class; unlike BasicLoanDTO it neither extends its entity nor implements
 * AttachableToModelDTO.
 */
package cz.talberia.colman.model.dto;

public class CollateralAssetDTO {
}
