// Stand-in for the webdp framework's system-property service, holding properties in memory under
// keys of the form "module/section/key".
package hu.appello.webdp.api.systemproperty;

import hu.appello.webdp.model.SystemProperty;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SystemPropertyManager {
	private final Map<String, String> properties = new ConcurrentHashMap<String, String>();

	public void setProperty(String key, String value) {
		properties.put(key, value);
	}

	public SystemProperty getSystemProperty(String key) throws SystemPropertyNotFoundException {
		String value = properties.get(key);
		if (value == null) {
			throw new SystemPropertyNotFoundException(key);
		}
		return new SystemProperty(value);
	}

	/**
	 * @return the value of module/section/key, or null where it is not set
	 */
	public String getPropertyValueAsString(String module, String section, String key) {
		return properties.get(module + "/" + section + "/" + key);
	}
}
