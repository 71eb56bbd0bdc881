/*
 * Minimal contract with one parameterless init call for cache setup.
 */
package cz.talberia.colmanapi.cache;

public interface ColmanCacheInitializerRemote
{
    void init();
}
