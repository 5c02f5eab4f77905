/*
 * Callback interface that receives a list of data; each delivery can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public abstract interface DataDeliveryCallback extends IInterface
{
    public abstract void deliver(List paramList)
            throws RemoteException;
}
