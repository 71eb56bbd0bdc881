// Stand-in for the webdp framework's EJB lookup: beans are registered by type, as the container
// deploys them, and the framework's own in-memory services are registered from the start.
package hu.appello.webdp.util;

import hu.appello.webdp.api.businessentity.BusinessEntityManager;
import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.api.systemproperty.SystemPropertyManager;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.api.user.UserManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EJBHelper {
	private static final EJBHelper INSTANCE = new EJBHelper();

	private final Map<Class<?>, Object> beans = new ConcurrentHashMap<Class<?>, Object>();

	private EJBHelper() {
		registerEjb(CodeListManager.class, new CodeListManager());
		registerEjb(UniversalLanguageManager.class, new UniversalLanguageManager());
		registerEjb(SystemPropertyManager.class, new SystemPropertyManager());
		registerEjb(BusinessEntityManager.class, new BusinessEntityManager());
		registerEjb(UserManager.class, new UserManager());
	}

	public static EJBHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the bean registered for the type, or null where none is
	 */
	public <T> T getEjb(Class<T> type) {
		return type.cast(beans.get(type));
	}

	/**
	 * Registers (or replaces) the bean that lookups of the type return.
	 */
	public <T> void registerEjb(Class<T> type, T bean) {
		beans.put(type, bean);
	}
}
