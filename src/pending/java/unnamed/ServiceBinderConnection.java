/*
 * Abstract type that joins ClientConnection with Android's ServiceConnection and adds no members
 * of its own.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class ServiceBinderConnection implements ClientConnection, ServiceConnection {
}
