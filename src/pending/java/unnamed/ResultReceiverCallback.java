/*
 * Binder interface that delivers a RemoteResult and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultReceiverCallback extends IInterface {
    void deliver(RemoteResult result) throws RemoteException;
}
