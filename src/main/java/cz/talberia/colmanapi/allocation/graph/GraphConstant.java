/*
 * Gathers the string keys that graph code shares, plus one ready-made execution context for the
 * system user.
 */
package cz.talberia.colmanapi.allocation.graph;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.user.User;

public class GraphConstant {
    public static final String GRAPH_ELEMENT_DATA = "graphElementData";
    public static final String GRAPH_ELEMENT_RESULT = "graphElementResult";
    public static final String CURRENT_MODELING = "currentModeling";
    public static final String STATE = "state";
    public static final String DELETE_ENABLED = "delete_enabled";
    /**
     * EDGE_DIRECTION holds the same text as LEFT_2_RIGHT, so comparing a value against either
     * constant gives the same result.
     */
    public static final String EDGE_DIRECTION = "left2right";
    public static final String LEFT_2_RIGHT = "left2right";
    public static final String RIGHT_2_LEFT = "right2left";
    public static final String SECTION = "section";
    public static final String CLASSES = "classes";
    public static final String TYPE = "type";
    /**
     * Created once when the class loads and then shared by every caller, with User.SYSTEM_USER as
     * the acting user.
     */
    public static final MethodExecutionContext SYSTEM_CONTEXT = new MethodExecutionContext(User.SYSTEM_USER);
    /**
     * Unlike the lowercase keys above, this one and the two after it use their own constant names
     * as their values.
     */
    public static final String IS_PSEUDO_RESULT = "IS_PSEUDO_RESULT";
    public static final String IS_CROSSED = "IS_CROSSED";
    public static final String HIDDEN_ELEMENT = "HIDDEN_ELEMENT";

}
