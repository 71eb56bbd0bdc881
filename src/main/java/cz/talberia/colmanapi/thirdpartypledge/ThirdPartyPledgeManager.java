package cz.talberia.colmanapi.thirdpartypledge;

import cz.talberia.colman.model.collateralsandassets.ThirdPartyPledge;
import cz.talberia.colman.model.partner.ThirdPartyPledger;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Local view bound to the cscollateral-ejb module through the lookup annotation, like
 * SubmissionManager.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface ThirdPartyPledgeManager {

	public ThirdPartyPledge loadThirdPartyPledgeWithPCEntry(Long pledgeUid);
	
	public ThirdPartyPledge fetchThirdPartyPledge(ThirdPartyPledge thirdPartyPledge);

	/**
	 * The context is passed with the pledge, as in both search methods, where it serves to record
	 * the calling context.
	 */
	public void saveThirdPartyPledge(ThirdPartyPledge tpPledge, MethodExecutionContext mec);

	/**
	 * Search pro tabulku ThirdPartyPledger pro pravnicke osoby a FO s podnikem
	 * @param codePo kod partnera nebo ICO
	 * @param mec parametr pro zaznamenani kontextu
	 * @return Objekt ThirdPartyPledger
	 */
	public ThirdPartyPledger searchThirdPartyPledgerOrganization(String codePo, MethodExecutionContext mec);
	
	/**
	 * Search pro tabulku ThirdPartyPledger pro FO
	 * @param parameterCode kod partnera nebo rodne cislo
	 * @param mec parametr pro zaznamenani kontextu
	 * @return Objekt ThirdPartyPledger
	 */
	public ThirdPartyPledger searchThirdPartyPledgerPerson(String parameterCode, MethodExecutionContext mec);	

}
