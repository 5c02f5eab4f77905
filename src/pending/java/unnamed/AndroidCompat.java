/*
 * Static wrappers that each make one platform call. They clear or set decode fields on
 * BitmapFactory.Options, look up or create a notification channel under a fixed id, turn on
 * StrictMode detection of unbuffered I/O, register a broadcast receiver with an explicit flag, and
 * create ashmem SharedMemory or a DelegateLastClassLoader. The class holds no state, and no method
 * depends on another being called first.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.IBinder;
import android.os.SharedMemory;
import android.os.StrictMode;
import android.system.ErrnoException;

import dalvik.system.DelegateLastClassLoader;
import pribedor.carrot.CarrotApplication;

/**
 * Most of these wrappers use fields or APIs from API level 26 on, so callers must check the
 * version first.
 * Thin wrappers around platform APIs, each needing its own minimum API level.
 */
public abstract class AndroidCompat {
    /**
     * outColorSpace and outConfig are fields the decoder fills with results; these helpers reset
     * them to null.
     */
    public static void clearOutColorSpace(BitmapFactory.Options paramOptions) {
        paramOptions.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options paramOptions) {
        paramOptions.outConfig = null;
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager paramNotificationManager) {
        // Returns null when no channel with this id has been created.
        return paramNotificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String paramString) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH; the id matches the one the lookup
        // above uses.
        return new NotificationChannel("com.google.android.gms.availability", paramString, 4);
    }

    public static IBinder getBinder(BinderProvider provider) {
        return provider.getBinder();
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options paramOptions) {
        paramOptions.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options paramOptions, ColorSpace paramColorSpace) {
        paramOptions.inPreferredColorSpace = paramColorSpace;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder paramBuilder) {
        paramBuilder.detectUnbufferedIo();
    }

    public static void registerExportedReceiver(CarrotApplication carrotApplication, BroadcastReceiver systemReceiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so the receiver accepts broadcasts from other apps.
        final int n = 2;
        carrotApplication.registerReceiver(systemReceiver, intentFilter, n);
    }

    public static SharedMemory createSharedMemory(int size) throws ErrnoException {
        // SharedMemory.create rejects a size of zero or less and throws ErrnoException when the
        // region cannot be made.
        return SharedMemory.create("AshmemMemoryChunk", size);
    }

    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexPath) {
        // A DelegateLastClassLoader looks in dexPath before it asks the parent loader.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void noop() {
    }
}
