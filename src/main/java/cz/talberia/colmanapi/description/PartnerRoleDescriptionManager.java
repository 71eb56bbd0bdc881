package cz.talberia.colmanapi.description;

import cz.talberia.colman.model.CSDynamicBaseEntity;
import cz.talberia.colman.model.partner.Partner;
import cz.talberia.colman.model.partner.PartnerRole;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Set;

import javax.ejb.Local;

/**
 * Both calculateDescription methods take a recursive flag. According to their own comments, true
 * also sets the descriptions of child partner roles.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface PartnerRoleDescriptionManager {

    /**
     * Pokud je recursive = true, pak se rekurzivne nastavi i popisy dceřinných partenr roli. Popisy jsou nastaveny vždy takové,
     * jaké jsou očekávány aktuálně.
     *
     * @param partnerRole    entita pro kterou se desc nastavuje
     * @param recursive
     */
    void calculateDescription(PartnerRole partnerRole, boolean recursive);
    /**
     * Takes and returns the base entity type, so a caller needing the concrete type must cast the
     * result.
     */
    CSDynamicBaseEntity calculatePartnerRolesConnectedEntiyDesc(CSDynamicBaseEntity refRole);

    /**
     * Pokud je recursive = true, pak se rekurzivne nastavi i popisy dceřinných partenr roli. Popisy jsou nastaveny vždy takové,
     * jaké jsou očekávány aktuálně.
     *
     * @param partner    entita pro kterou se desc nastavuje
     * @param recursive
     */
    void calculateDescription(Partner partner, boolean recursive);

    /**
     * Accepts several pledge role strings as one array. The result is a Set, so duplicate roles
     * collapse.
     */
    Set<PartnerRole> getChildPartnerRoles(PartnerRole parent, String[] pledgeRole);

}
