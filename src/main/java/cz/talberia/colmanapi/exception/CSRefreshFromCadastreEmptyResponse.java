package cz.talberia.colmanapi.exception;

import hu.appello.webdp.api.exception.ValidationException;

import java.util.HashSet;
import java.util.Set;

/**
 * Exception thrown when a refresh from Cadastre returns an empty response for the given pledge registry entry numbers.
 */
public class CSRefreshFromCadastreEmptyResponse extends ValidationException {

    private static final long serialVersionUID = 1L;
    
    private final Set<String> pledgeRegistryEntryNumbers = new HashSet<String>();
    
    /**
     * Returns the live final set, which is never null.
     */
    public Set<String> getPledgeRegistryEntryNumber() {
        return pledgeRegistryEntryNumbers;
    }
    
    /**
     * Copies the numbers into its own set, so later changes to the caller's set are not seen. A
     * null argument throws NullPointerException.
     */
    public CSRefreshFromCadastreEmptyResponse(Set<String> pledgeRegistryEntryNumbers) {
        this.pledgeRegistryEntryNumbers.addAll(pledgeRegistryEntryNumbers);
    }
}
