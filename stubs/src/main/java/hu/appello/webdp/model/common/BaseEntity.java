// Stand-in for the webdp framework's root of persistent entities.
package hu.appello.webdp.model.common;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
}
