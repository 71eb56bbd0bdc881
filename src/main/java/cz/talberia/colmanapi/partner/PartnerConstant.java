/*
 * Holds two public static final string constants used for loading client data.
 */
package cz.talberia.colmanapi.partner;

/**
 * Partner api constants.
 */
public class PartnerConstant {
    /**
     * The value is a slash-separated method path.
     */
    public static final String LOAD_CLIENT_DATA_METHOD_UNIV = "cscollateral/loadClientData";
    public static final String LOAD_CLIENT_DATA_METHOD_KEY = "loadClientDataMethod";
}
