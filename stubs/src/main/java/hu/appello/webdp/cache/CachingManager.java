// Stand-in for the webdp framework's marker of services that keep a cache.
package hu.appello.webdp.cache;

public interface CachingManager {
}
