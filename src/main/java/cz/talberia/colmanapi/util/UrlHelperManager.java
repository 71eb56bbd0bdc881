package cz.talberia.colmanapi.util;

import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Map;

import javax.ejb.Local;

/**
 * Local EJB interface, resolved through CustomEJBLookup in the "cscollateral-ejb" module. It
 * issues requests to given URLs or to URLs taken from properties.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface UrlHelperManager {

    /**
     * Funkce provadi request na vstupni url parametr
     *
     * @param urls vstupni URL pro request
     */
    void callUrl(String[]  urls);

    /**
     * Funkce provadi request na vstupni http url parametr
     *
     * @param url vstupni URL pro request
     */
    void callHttpURL(String url);

    /**
     * Funkce provadi request na vstupni https url parametr
     *
     * @param url vstupni URL pro request
     */
    void callHttpsURL(String url);


    /**
     * Funkce provadi request na URL ziskane z vlastnosti
     *
     * @param replacements hodnoty, ktere se maji nahradit
     */
    void callUrlsFromProperty(String propertiesKey, Map<String,String> replacements);

    /**
     * Funkce provadi request na URL pro vymazani online cache
     *
     */
    void callOnlineCacheClearURL();
}
