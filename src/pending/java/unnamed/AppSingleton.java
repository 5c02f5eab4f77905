/*
 * Lazily creates one shared AppSingleton with double-checked locking: the volatile field lets the
 * unlocked check see a fully built instance, and the lock keeps two threads from both creating
 * one.
 */
package unnamed;

public final class AppSingleton extends SingletonBase {

    public static volatile AppSingleton instance = null;

    public static AppSingleton getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppSingleton.class) {
            if (instance == null) {
                instance = new AppSingleton();
            }
        }
        return instance;
    }

    public final StateStore store = new StateStore();

    public static final DefaultConfig emptyConfig = new DefaultConfig(0);

}
