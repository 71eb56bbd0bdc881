/*
 * Validation exception carrying the set of rejected pledge registry entry numbers. The set starts
 * empty and the getter returns it live, so callers can add to it directly, or the setter can
 * replace it, including with null.
 */
package cz.talberia.colmanapi.exception;

import hu.appello.webdp.api.exception.ValidationException;

import java.util.HashSet;
import java.util.Set;

public class CSInvalidPledgeRegistryEntryNumberException extends ValidationException {

    private static final long serialVersionUID = 1L;

    // holds the pledge registry entry numbers that are not valid
    Set<String> invalidPledgeRegistryEntiryNumbers = new HashSet<String>();

    public Set<String> getInvalidPledgeRegistryEntiryNumbers() {
        return invalidPledgeRegistryEntiryNumbers;
    }

    public void setInvalidPledgeRegistryEntiryNumbers(Set<String> invalidPledgeRegistryEntiryNumbers) {
        this.invalidPledgeRegistryEntiryNumbers = invalidPledgeRegistryEntiryNumbers;
    }

}
