/*
 * Lazily creates one shared ContextHolder, while holding the lock on INSTANCE, and returns that
 * same holder on every later call.
 */
package unnamed;

import android.content.Context;

public final class SingletonProvider {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public ContextHolder instance = null;

    public static ContextHolder get(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.instance == null) {
                Context appContext;
                // Falls back to the given context when getApplicationContext returns null. Later
                // calls ignore their argument and get the holder built from the first context.
                if ((appContext = context.getApplicationContext()) == null) {
                    appContext = context;
                }
                INSTANCE.instance = new ContextHolder(appContext, 5);
            }
            return INSTANCE.instance;
        }
    }

}
