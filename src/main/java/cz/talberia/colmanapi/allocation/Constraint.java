/*
 * Holds a changeable pair of names: an entity and another entity associated with it.
 * SchemaHelper.getConstraint returns it to describe a many-to-many relationship. Neither name is
 * checked, so either may be null.
 */
package cz.talberia.colmanapi.allocation;

public class Constraint {

    private String entityName;
    private String associatedEntityName;

    public Constraint(String entityName, String associatedEntityName) {
        this.entityName = entityName;
        this.associatedEntityName = associatedEntityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getAssociatedEntityName() {
        return associatedEntityName;
    }

    public void setAssociatedEntityName(String associatedEntityName) {
        this.associatedEntityName = associatedEntityName;
    }
}
