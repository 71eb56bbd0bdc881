// Stand-in for the webdp framework's user: an id and the user's language.
package hu.appello.webdp.model.user;

public class User {
	/** Id of the system user, under which the system's own calls run. */
	public static final Long SYSTEM_USER = 0L;

	private final Long id;
	private final String languageCode;

	public User(Long id, String languageCode) {
		this.id = id;
		this.languageCode = languageCode;
	}

	public Long getId() {
		return id;
	}

	public String getLanguageCode() {
		return languageCode;
	}
}
