// Stand-in for the webdp framework's collection helpers.
package hu.appello.webdp.util;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils {

	private CollectionUtils() {
	}

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isEmpty(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}

	public static boolean isNotEmpty(Collection<?> collection) {
		return !isEmpty(collection);
	}
}
