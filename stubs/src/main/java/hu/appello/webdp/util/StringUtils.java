// Stand-in for the webdp framework's string helpers.
package hu.appello.webdp.util;

import java.util.Collection;

public final class StringUtils {

	private StringUtils() {
	}

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static String collectionToCommaDelimitedString(Collection<?> collection) {
		StringBuilder result = new StringBuilder();
		for (Object item : collection) {
			if (result.length() > 0) {
				result.append(",");
			}
			result.append(item);
		}
		return result.toString();
	}
}
