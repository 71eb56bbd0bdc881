package cz.talberia.colmanapi.modeling.validation;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import cz.talberia.colman.model.collateralsandassets.Collateral;

import hu.appello.webdp.model.businessentity.BusinessEntityDescriptor;
import hu.appello.webdp.util.CollectionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Object class that holds information on validations that didn't pass.
 *
 */
public class ValidationResult implements Iterable<ValidationEntry> {

    /**
     * List of errors.
     */
    private Collection<ValidationEntry> errors = Sets.newHashSet();
    /**
     * List of warnings.
     */
    private Collection<ValidationEntry> warnings = Sets.newHashSet();
    /**
     * List of valid collaterals
     */
    private final Set<Collateral> validCollaterals = Sets.newHashSet();
    /**
     * List of collaterals that have failed during process.
     */
    private final Set<Collateral> failedCollaterals = Sets.newHashSet();
    /**
     * Comparator for entry id
     */
    private final ValidationEntry.ValidationEntryByEntityIdComparator comparator = new ValidationEntry.ValidationEntryByEntityIdComparator();

    /**
     * Every collection starts empty, so a new result is valid and has no failed collaterals.
     */
    public ValidationResult() {
    }

    /**
     * Returns a new list sorted by entity id. Changing it leaves this result untouched, and the
     * sort runs again on every call.
     */
    public Collection<ValidationEntry> getErrors() {
    	List<ValidationEntry> result = Lists.newArrayList(errors);
    	Collections.sort(result, comparator);
        return result;
    }

    /**
     * The given collection is used as is, not copied. Later addError calls write into it and rely
     * on its contains check. A null here makes isValid and addError throw, while toString skips
     * it.
     */
    public void setErrors(Collection<ValidationEntry> errors) {
        this.errors = errors;
    }

    /**
     * Sorted copy, as in getErrors. Warnings added to the returned list are not recorded.
     */
    public Collection<ValidationEntry> getWarnings() {
        List<ValidationEntry> result = Lists.newArrayList(warnings);
    	Collections.sort(result, comparator);
    	return result;
    }

    /**
     * Same ownership as setErrors: the caller's collection becomes the live warning store.
     */
    public void setWarnings(Collection<ValidationEntry> warnings) {
        this.warnings = warnings;
    }

    /**
     * @param ignoreWarnings If true, only errors are checked
     * @return Is there no error (warning)?
     */
    public boolean isValid(boolean ignoreWarnings) {
        // Example: no errors and one warning gives isValid(true) == true and isValid(false) ==
        // false. Any error makes both false.
        return errors.isEmpty() && (warnings.isEmpty() || ignoreWarnings);
    }

    /**
     * Same as isValid(false).
     */
    public boolean isValid() {
        return errors.isEmpty() && warnings.isEmpty();
    }

    /**
     * Adds an error to list.
     * @param descriptor business entity descriptor
     * @param key identifier of the entity
     * @param visibleEntityId visible identifier of the entity
     * @param fieldName Field name whose validation failed.
     * @param message   Detailed description of the problem.
     */
    public void addError(BusinessEntityDescriptor descriptor, Long key, String visibleEntityId, String fieldName, String message) {
    	// The contains check keeps equal entries from being stored twice, even after setErrors has
    	// installed a List in place of the default set.
    	ValidationEntry validationEntry = new ValidationEntry(descriptor, key, visibleEntityId, fieldName, message);
    	if (!errors.contains(validationEntry)) {
    		errors.add(validationEntry);
    	}
    }

    /**
     * Adds an error to list. Name of the entity is not looked up in descriptor.
     * @param descriptor business entity descriptor
     * @param entityName name of the entity
     * @param key identifier of the entity
     * @param visibleEntityId visible identifier of the entity
     * @param fieldName Field name whose validation failed.
     * @param message   Detailed description of the problem.
     */
    public void addError(BusinessEntityDescriptor descriptor, String entityName, Long key, String visibleEntityId, String fieldName, String message) {
    	// The entity name is passed explicitly, so the descriptor is not asked for it.
    	ValidationEntry validationEntry = new ValidationEntry(descriptor, entityName, key, visibleEntityId, fieldName, message);
    	if (!errors.contains(validationEntry)) {
    		errors.add(validationEntry);
    	}
    }
    
    /**
     * Adds an error to list including message parameter.
     * @param descriptor business entity descriptor
     * @param key identifier of the entity
     * @param visibleEntityId visible identifier of the entity
     * @param fieldName Field name whose validation failed.
     * @param message   Detailed description of the problem.
     * @param messageParameter   Parameter of the detailed description of the problem.
     */
    public void addError(BusinessEntityDescriptor descriptor, Long key, String visibleEntityId, String fieldName, String message, String messageParameter) {
    	ValidationEntry validationEntry = new ValidationEntry(descriptor, key, visibleEntityId, fieldName, message, messageParameter);
    	if (!errors.contains(validationEntry)) {
    		errors.add(validationEntry);
    	}
    }

    /**
     * Adds a warning to list.
     * @param descriptor business entity descriptor
     * @param key identifier of the entity
     * @param visibleEntityId visible identifier of the entity
     * @param fieldName Field name whose validation failed.
     * @param message   Detailed description of the problem.
     */
    public void addWarning(BusinessEntityDescriptor descriptor, Long key, String visibleEntityId, String fieldName, String message) {
    	ValidationEntry validationEntry = new ValidationEntry(descriptor, key, visibleEntityId, fieldName, message);
    	if (!warnings.contains(validationEntry)) {
    		warnings.add(validationEntry);
    	}
    }

    /**
     * Adds a warning to list including message parameter.
     * @param descriptor business entity descriptor
     * @param key identifier of the entity
     * @param visibleEntityId visible identifier of the entity
     * @param fieldName Field name whose validation failed.
     * @param message   Detailed description of the problem.
     * @param messageParameter   Parameter of the detailed description of the problem.
     */
    public void addWarning(BusinessEntityDescriptor descriptor, Long key, String visibleEntityId, String fieldName, String message, String messageParameter) {
    	ValidationEntry validationEntry = new ValidationEntry(descriptor, key, visibleEntityId, fieldName, message, messageParameter);
    	if (!warnings.contains(validationEntry)) {
    		warnings.add(validationEntry);
    	}
    }

	/**
     * Adds an error to list with the default message.
     * @param descriptor business entity descriptor
     * @param key identifier of the entity
     * @param visibleEntityId visible identifier of the entity
     * @param fieldName Field name whose validation failed.
     */
    public void addError(BusinessEntityDescriptor descriptor, Long key, String visibleEntityId, String fieldName) {
    	// The fixed key "wdp/1520" is passed as the message, as in the overload that takes an
    	// entity name.
    	addError(descriptor, key, visibleEntityId, fieldName, "wdp/1520");
    }

    /**
     * Adds an error to list with the default message.
     * @param descriptor business entity descriptor
     * @param entityName name of the entity 
     * @param key identifier of the entity
     * @param visibleEntityId visible identifier of the entity
     * @param fieldName Field name whose validation failed.
     */
    public void addError(BusinessEntityDescriptor descriptor, String entityName, Long key, String visibleEntityId, String fieldName) {
    	addError(descriptor, entityName, key, visibleEntityId, fieldName, "wdp/1520");
    }

    /**
     * Concatenates results between them
     * @param result reference to existing validation result
     * @return current validation result - object on which this method was called
     */
    public ValidationResult concat(ValidationResult result) {
        // Merges through the getters, so sorted copies are added without the contains check.
        // Duplicates are dropped only if the target collection rejects them. Valid collaterals of
        // the argument are not carried over, and a null argument throws.
        errors.addAll(result.getErrors());
        warnings.addAll(result.getWarnings());
        failedCollaterals.addAll(result.getFailedCollaterals());
        return this;
    }

    /**
     * Returns iterator over Error validation Entries, then over Warning validation Entries within this Validation Result.
     *
     * @return ValidationEntry iterator
     */
    @Override
    public Iterator<ValidationEntry> iterator() {
        // Goes over the raw collections, so it is not sorted like the getters. All errors come
        // before any warning.
        return Iterators.concat(errors.iterator(), warnings.iterator());
    }

    public void addValidCollateral(Collateral validCollateral) {
        validCollaterals.add(validCollateral);
    }

    /**
     * Returns the live set, so changes made by the caller go into this result.
     */
    public Set<Collateral> getValidCollaterals() {
        return validCollaterals;
    }
    
    /**
     * Adds a collateral that failed during processing.
     * @param collateral Failed collateral
     */
    public void addFailedCollateral(Collateral collateral) {
        failedCollaterals.add(collateral);
    }

    /**
     * True once a collateral has been added directly or merged in by concat.
     */
    public boolean hasFailedCollateral() {
        return CollectionUtils.isNotEmpty(failedCollaterals);
    }

    /**
     * Live set; concat of another result adds to it.
     */
    public Set<Collateral> getFailedCollaterals() {
        return failedCollaterals;
    }

    @Override
    public String toString() {
        // Starts with Object.toString, the class name and identity hash. Errors and warnings are
        // null-checked because the setters accept null.
        StringBuilder sb = new StringBuilder(super.toString()).append("\n");
        sb.append("Errors:\n");
        if (errors != null) {
            for(ValidationEntry error : errors){
                sb.append(error.toString()).append("\n");
            }
        }
        sb.append("Warnings:\n");
        if (warnings != null) {
            for(ValidationEntry warning : warnings){
                sb.append(warning.toString()).append("\n");
            }
        }
        sb.append("Valid collaterals:\n");
        for (Collateral collateral : validCollaterals){
            sb.append(collateral.toString()).append("\n");
        }
        sb.append("Failed collaterals:\n");
        for (Collateral collateral : failedCollaterals){
            sb.append(collateral.toString()).append("\n");
        }
        return sb.toString();
    }
}
