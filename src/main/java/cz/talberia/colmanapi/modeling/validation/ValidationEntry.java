package cz.talberia.colmanapi.modeling.validation;

import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;

import java.util.Comparator;
import java.util.Objects;

/**
 * One validation that didn't pass: which entity and field failed, and the message telling why.
 */
public class ValidationEntry {

    /**
     * Orders entries by the id of their entity, entries without one first.
     */
    public static class ValidationEntryByEntityIdComparator implements Comparator<ValidationEntry> {

        @Override
        public int compare(ValidationEntry o1, ValidationEntry o2) {
            return Comparator.nullsFirst(Comparator.<Long>naturalOrder()).compare(o1.key, o2.key);
        }
    }

    private final BusinessEntityDescriptor descriptor;
    private final String entityName;
    private final Long key;
    private final String visibleEntityId;
    private final String fieldName;
    private final String message;
    private final String messageParameter;

    /**
     * The entity name is taken from the descriptor.
     */
    public ValidationEntry(BusinessEntityDescriptor descriptor, Long key, String visibleEntityId, String fieldName, String message) {
        this(descriptor, key, visibleEntityId, fieldName, message, null);
    }

    public ValidationEntry(BusinessEntityDescriptor descriptor, String entityName, Long key, String visibleEntityId, String fieldName, String message) {
        this(descriptor, entityName, key, visibleEntityId, fieldName, message, null);
    }

    /**
     * The entity name is taken from the descriptor.
     */
    public ValidationEntry(BusinessEntityDescriptor descriptor, Long key, String visibleEntityId, String fieldName, String message, String messageParameter) {
        this(descriptor, descriptor == null ? null : descriptor.getName(), key, visibleEntityId, fieldName, message, messageParameter);
    }

    private ValidationEntry(BusinessEntityDescriptor descriptor, String entityName, Long key, String visibleEntityId, String fieldName, String message,
            String messageParameter) {
        this.descriptor = descriptor;
        this.entityName = entityName;
        this.key = key;
        this.visibleEntityId = visibleEntityId;
        this.fieldName = fieldName;
        this.message = message;
        this.messageParameter = messageParameter;
    }

    /**
     * Entries are equal when they report the same message on the same field of the same entity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidationEntry)) {
            return false;
        }
        ValidationEntry that = (ValidationEntry) o;
        return Objects.equals(descriptor, that.descriptor) && Objects.equals(entityName, that.entityName) && Objects.equals(key, that.key)
                && Objects.equals(visibleEntityId, that.visibleEntityId) && Objects.equals(fieldName, that.fieldName)
                && Objects.equals(message, that.message) && Objects.equals(messageParameter, that.messageParameter);
    }

    @Override
    public int hashCode() {
        return Objects.hash(descriptor, entityName, key, visibleEntityId, fieldName, message, messageParameter);
    }

    /**
     * E.g. "Collateral 12 (COL-1) amount: cscollateral/EMSG1 [100]".
     */
    @Override
    public String toString() {
        return entityName + " " + key + " (" + visibleEntityId + ") " + fieldName + ": " + message
                + (messageParameter == null ? "" : " [" + messageParameter + "]");
    }
}
