/*
 * Declares a local EJB contract, looked up in the cscollateral-ejb module, that generates a
 * functional unit or a merge from one String argument each, whose format the implementation
 * defines.
 */
package cz.talberia.colmanapi.valuation.realestatevaluation;

import cz.talberia.colman.model.collateralsandassets.realestate.FunctionalUnit;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface EvaluationTestDataGeneratorManager {

  /**
   * 
   * @param technicalDetailsTuple
   */
  public FunctionalUnit generateFunctionalUnit(String technicalDetailsTuple);

  /**
   * 
   * @param notMatchingItemTuple
   */
  public void generateFunctionalUnitFunctionalUnitMerge(String notMatchingItemTuple);

}
