// Stand-in for the webdp framework's user service, holding users in memory.
package hu.appello.webdp.api.user;

import hu.appello.webdp.model.user.User;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserManager {
	private final Map<Long, User> users = new ConcurrentHashMap<Long, User>();

	public void addUser(User user) {
		users.put(user.getId(), user);
	}

	/**
	 * @return the user of that id, or null where there is none
	 */
	public User findUserById(Long id) {
		return id == null ? null : users.get(id);
	}
}
