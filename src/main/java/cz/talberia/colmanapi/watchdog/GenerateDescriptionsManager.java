package cz.talberia.colmanapi.watchdog;

import cz.talberia.colman.model.CSDynamicBaseEntity;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Both overloads write into the description field. The first takes a loaded entity; the second
 * takes an entity class and an id.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface GenerateDescriptionsManager {

    /**
     * Generates description for given entity and saves it to description field.
     * @param entity
     */
    void generateDescriptionForWatchdogEntity(CSDynamicBaseEntity entity);

    /**
     * Generates description for given entityId and generated class and stores the generated description to description
     * field.
     *
     * @param generatedClass
     * @param entityId
     */
    void generateDescriptionForWatchdogEntity(Class generatedClass, Long entityId);

}
