/*
 * Empty class that does not extend CadastreRealEstateShareOwner, itself empty.
 */
package cz.talberia.colman.model.collateralsandassets.realestate;

public class CadastreREShareOwnerOrganization {
}
