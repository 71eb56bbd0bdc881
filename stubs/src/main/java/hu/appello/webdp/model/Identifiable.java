// Stand-in for the webdp framework's interface of objects with an id.
package hu.appello.webdp.model;

import java.io.Serializable;

public interface Identifiable {
	Serializable getId();
}
