/*
 * Returns the next database sequence value as a Long, with or without a sequence name, or as a
 * String.
 */
package cz.talberia.colmanapi.sequence;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * DB sequence manager
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSSequenceManager {

	Long seqNextValue();

	Long seqNextValue(String sequenceName);

    String seqNextInterfaceMessageValue();
}
