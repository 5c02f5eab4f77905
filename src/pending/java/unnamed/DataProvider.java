/*
 * Exposes the current session and the current config through two getters.
 */
package unnamed;

public interface DataProvider {
    SessionInfo getSession();

    ConfigInfo getConfig();
}
