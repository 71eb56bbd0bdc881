/*
 * Holds one periodicity code entry: its reference name, its day count (null when the description
 * has no parseable count), the code element itself and its sort order. FrequencyContainer builds
 * these, and they are read only through getters.
 */
package cz.talberia.colmanapi.fequency;

import hu.appello.webdp.model.CodeElement;

public class FrequencyElement {

    String frequencyName;
    Integer frequencyDays;
    CodeElement frequencyCodeElement;

    Integer order;

    public FrequencyElement(String frequencyName, Integer frequencyDays, CodeElement frequencyCodeElement, Integer order) {
        super();
        this.frequencyName = frequencyName;
        this.frequencyDays = frequencyDays;
        this.frequencyCodeElement = frequencyCodeElement;
        this.order = order;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public Integer getFrequencyDays() {
        return frequencyDays;
    }

    public CodeElement getFrequencyCodeElement() {
        return frequencyCodeElement;
    }

    public Integer getOrder() {
        return order;
    }

}
