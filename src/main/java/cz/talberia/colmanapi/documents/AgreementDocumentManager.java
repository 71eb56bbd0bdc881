/*
 * Local EJB contract that reads, for a given partner, its agreement documents filtered by a set of
 * type strings, its related partners, and the state of its general agreement.
 */
package cz.talberia.colmanapi.documents;

import cz.talberia.colman.model.documents.AgreementDocument;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.PartnerRole;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface AgreementDocumentManager {

    Map<Partner, Set<PartnerRole>> getDocumentRelatedPartners(Partner partner, boolean deep);

    AgreementDocument getActualAgreementDocument(Partner partner, Set<String> types);

    Set<AgreementDocument> getAgreementDocuments(Partner partner, Set<String> types);

    String getActualGeneralAgreementState(Partner partner);

    /**
     * The map parameter has the same type that getDocumentRelatedPartners returns, so that result
     * can be passed straight in along with the partner.
     */
    boolean isSelfEmployerSpecialGeneration(Map<Partner, Set<PartnerRole>> docKVKRelatedPartners, Partner partner);
}
