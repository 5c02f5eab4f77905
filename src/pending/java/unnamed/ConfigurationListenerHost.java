/*
 * Lets listeners for configuration changes be added and removed on one host.
 */
package unnamed;

public interface ConfigurationListenerHost {
    void addOnConfigurationChangedListener(ConfigurationListener configurationListener);

    void removeOnConfigurationChangedListener(ConfigurationListener configurationListener);
}
