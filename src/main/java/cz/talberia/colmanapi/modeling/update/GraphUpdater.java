package cz.talberia.colmanapi.modeling.update;

import cz.talberia.colman.model.modeling.ChangeItem;

import javax.ejb.Local;

/**
 * Local EJB view. getUpdater returns the raw AbstractGraphUpdater, so the compiler never checks
 * the type argument E.
 */
@Local
public interface GraphUpdater {
    /**
     * getter for graph updater from map of graph updaters
     *
     * @param updaterName name of the graph updater
     * @param <E> hierarchically lowest part of loan structure to represent graph node in change set
     * @return graph updater
     */
    <E extends ChangeItem> AbstractGraphUpdater getUpdater(String updaterName);
}
