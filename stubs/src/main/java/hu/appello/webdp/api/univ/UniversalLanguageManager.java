// Stand-in for the webdp framework's text service: texts by id and language, held in memory.
package hu.appello.webdp.api.univ;

import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UniversalLanguageManager {
	private final Map<String, String> texts = new ConcurrentHashMap<String, String>();
	private volatile String systemDefaultLanguage = "cz";

	public void putValue(String id, String language, String text) {
		texts.put(language + ":" + id, text);
	}

	public void setSystemDefaultLanguage(String language) {
		this.systemDefaultLanguage = language;
	}

	public String getSystemDefaultLanguage() {
		return systemDefaultLanguage;
	}

	/**
	 * @return the text of the id in the language, or null where there is none
	 */
	public String getValue(String id, String language) {
		return id == null || language == null ? null : texts.get(language + ":" + id);
	}

	/**
	 * @return the text with its {0}, {1}... placeholders filled from params
	 */
	public String getValue(String id, String language, Object[] params) {
		String text = getValue(id, language);
		return text == null || params == null ? text : MessageFormat.format(text, params);
	}
}
