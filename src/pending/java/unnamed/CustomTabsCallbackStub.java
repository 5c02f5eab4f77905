/*
 * Receives binder calls for the custom tabs callback interface and reads each call's arguments
 * from the parcel in the order the sender wrote them. Some calls only read their arguments, others
 * also write a no-exception reply header, and unknown codes fall through to Binder's default
 * handling.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes from 1 to 16777215 must begin with the interface token; enforceInterface throws
        // SecurityException on a mismatch.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        }
        // This code reads nothing from data and replies with the interface name.
        if (code == 1598968902) {
            reply.writeString("android.support.customtabs.ICustomTabsCallback");
            return true;
        } else if (code == 2) {
            // Each call's arguments must be read in this fixed order, here an int and then a typed
            // Bundle, or the parcel is misparsed.
            int readInt = data.readInt();
            final Bundle bundle = (Bundle) CoroutineUtilsKt.readTypedObject(data, Bundle.CREATOR);
            return true;
        } else if (code == 3) {
            String readString = data.readString();
            final Bundle bundle2 = (Bundle) CoroutineUtilsKt.readTypedObject(data, Bundle.CREATOR);
            return true;
        } else if (code == 4) {
            Bundle bundle3 = (Bundle) CoroutineUtilsKt.readTypedObject(data, Bundle.CREATOR);
            // Codes 4, 5 and 7 reply with a no-exception header, and code 7 adds an int result of
            // 0.
            reply.writeNoException();
            return true;
        } else if (code == 5) {
            String readString2 = data.readString();
            Bundle bundle4 = (Bundle) CoroutineUtilsKt.readTypedObject(data, Bundle.CREATOR);
            reply.writeNoException();
            return true;
        } else if (code == 6) {
            int readInt2 = data.readInt();
            final Uri uri = (Uri) CoroutineUtilsKt.readTypedObject(data, Uri.CREATOR);
            int readInt3 = data.readInt();
            final Bundle bundle5 = (Bundle) CoroutineUtilsKt.readTypedObject(data, Bundle.CREATOR);
            return true;
        } else if (code == 7) {
            String readString3 = data.readString();
            Bundle bundle6 = (Bundle) CoroutineUtilsKt.readTypedObject(data, Bundle.CREATOR);
            reply.writeNoException();
            reply.writeInt(0);
            return true;
        } else if (code == 8) {
            int readInt4 = data.readInt();
            int readInt5 = data.readInt();
            final Bundle bundle7 = (Bundle) CoroutineUtilsKt.readTypedObject(data, Bundle.CREATOR);
            return true;
        } else {
            // Every other code, including unknown ones, goes to Binder.onTransact.
            return super.onTransact(code, data, reply, flags);
        }
    }

}
