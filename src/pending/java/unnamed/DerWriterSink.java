/*
 * Multipurpose object. Each constructor fixes a kind and gives the shared fields owner, key,
 * cachedValue and initialized their own meaning. Each method casts those fields for one particular
 * kind, so it may only be called on objects built by the matching constructor. Kinds 2 and 3 edit
 * a disk-cache entry, kind 4 resolves messaging auto-init, kind 7 records key-value pairs and
 * schedules a task, kind 8 caches one string preference, and kind 1 writes nested tag-length-value
 * records onto a stack of byte sinks.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Environment;
import android.os.PowerManager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DerWriterSink {
    /**
     * The constructor's argument picks the kind: none 0, MemoryBuffer 1, DiskCacheEntry 2,
     * DiskCacheRecord 3, FirebaseMessaging 4, StateSource 5, Context 6, RolloutsHolder 7,
     * PreferencesStore 8.
     */
    public final int kind;

    public boolean initialized;
    public Object cachedValue;
    public final Object owner;
    public final Object key;

    public DerWriterSink(PreferencesStore store, String key) {
        this.kind = 8;
        this.owner = store;
        NullChecks.checkNotEmpty(key);
        this.key = key;
    }

    /**
     * True only while the screen is interactive and the keyguard is not in restricted input mode.
     */
    public static boolean isUserInteracting() {
        IntentFilter filter = ScreenStateMonitor.intentFilter;
        AppContext appContext = AppContext.instance;
        return ((PowerManager) appContext.application.getSystemService("power")).isInteractive()
                && !((KeyguardManager) appContext.application.getSystemService("keyguard"))
                .inKeyguardRestrictedInputMode();
    }

    /**
     * Hands this editor back to its cache with a false flag, through finishEdit for kind 2 and
     * finishRecordEdit for any other kind.
     */
    public final void dispatch() throws IOException {
        switch (this.kind) {
            case 2:
                DiskCache.finishEdit((DiskCache)this.owner, this, false);
                return;
            default:
                DiskCache.finishRecordEdit((DiskCache)this.owner, this, false);
        }
    }

    /**
     * Both branches do the same thing under the cache's lock. They reject an editor that is no
     * longer the entry's current one, mark slot 0 as written for an unreadable entry, create the
     * cache directory and return the entry's first dirty file.
     */
    public final File getDirectory() {
        File dir;
        switch (this.kind) {
            case 2:
                synchronized ((DiskCache) this.owner) {
                    DiskCacheEntry entry = (DiskCacheEntry) this.key;
                    if (entry.currentEditor != this) {
                        throw new IllegalStateException();
                    } else {
                        if (!entry.readable) {
                            ((boolean[]) this.cachedValue)[0] = true;
                        }

                        dir = entry.dirtyFiles[0];
                        ((DiskCache) this.owner).directory.mkdirs();
                    }
                }
                return dir;
            default:
                synchronized ((DiskCache) this.owner) {
                    DiskCacheRecord entry = (DiskCacheRecord) this.key;
                    if (entry.currentEditor != this) {
                        throw new IllegalStateException();
                    } else {
                        if (!entry.readable) {
                            ((boolean[]) this.cachedValue)[0] = true;
                        }

                        dir = entry.dirtyFiles[0];
                        ((DiskCache) this.owner).directory.mkdirs();
                    }
                }
                return dir;
        }

    }

    /**
     * Loads the setting once under this object's lock. When no setting exists, it subscribes a new
     * adapter to the bus held in key, on that bus's default executor.
     */
    public final synchronized void ensureLoaded() {
        if (!this.initialized) {
            this.cachedValue = this.readAutoInitSetting();
            if (this.cachedValue == null) {
                MultiFunctionAdapter handler = new MultiFunctionAdapter(27);
                EventBus bus = (EventBus) this.key;
                bus.subscribe(bus.defaultExecutor, handler);
            }
            this.initialized = true;
        }
    }

    public synchronized final boolean isAutoInitEnabled() {
        this.ensureLoaded();
        Boolean enabled = (Boolean) this.cachedValue;
        return enabled != null
               ? enabled.booleanValue()
               : ((FirebaseMessaging) this.owner)
                 .a.isDataCollectionDefaultEnabled();
    }

    /**
     * The auto_init preference wins, then the manifest meta-data flag. The result is null when
     * neither is present or the package lookup fails. 128 is PackageManager.GET_META_DATA, which
     * getApplicationInfo needs in order to fill metaData.
     */
    public Boolean readAutoInitSetting() {
        ContextHolder holder = ((FirebaseMessaging) this.owner).a;
        holder.ensureUsable();
        Context context = holder.applicationContext;
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false);
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo
                            = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && applicationInfo.metaData
                                .containsKey("firebase_messaging_auto_init_enabled"))
                            return applicationInfo.metaData
                                   .getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            return null;
        }
    }

    /**
     * Kind 7. Returns false and schedules nothing when the map's put returns false. Otherwise it
     * marks the map reference as changed and tries to place a new task in the pending slot. If a
     * task is already there, it returns true without scheduling, and only the caller whose
     * compareAndSet wins hands its task to the sink.
     */
    public boolean tryStore(String key, String value) {
        synchronized (this) {
            if (!((KeyValueMap) ((AtomicMarkableReference) this.key).getReference())
                 .put(key, value)) {
                return false;
            } else {
                ((AtomicMarkableReference) this.key).set((KeyValueMap) ((AtomicMarkableReference) this.key).getReference(), true);
            }

        }
        ActionRunnable2 task = new ActionRunnable2(24, this);
        while (!((AtomicReference) this.cachedValue).compareAndSet(null, task))
            if (((AtomicReference) this.cachedValue).get() != null)
                return true;
        ((AnalyticsSink) ((HttpRequest) ((RolloutsHolder) this.owner).worker).sink)
                .execute(task);
        return true;
    }

    /**
     * beginMessage pushes and pops frames in pairs, so the root buffer from the constructor keeps
     * this list non-empty.
     */
    public ByteSink currentFrame() {
        List<ByteSink> currentLevels = (ArrayList<ByteSink>) key;
        return currentLevels.get(currentLevels.size() - 1);
    }

    /**
     * Writes the body into a fresh pushed buffer, then writes tag, length and body into the parent
     * frame. initialized is cleared before the body runs and set after it, so a body that opened a
     * nested message leaves it true and the tag gets bit 32; a body that only writes strings gets
     * 0.
     */
    public void beginMessage(
            String name, int wireType, long size,
            BodyWriter writeBodyAction) {
        ParamChecks.checkNotNull(name, "name");
        MemoryBuffer buffer = new MemoryBuffer();
        List<ByteSink> currentLevels = ((ArrayList<ByteSink>) key);
        currentLevels.add(buffer);
        initialized = false;
        ArrayList<String> currentNames = ((ArrayList<String>) owner);
        currentNames.add(name);
        int flag;
        try {
            writeBodyAction.invoke(buffer);
            flag = initialized ? 32 : 0;
            initialized = true;
        } finally {
            // Popping in finally restores both stacks even if the body throws; the header must
            // follow the pop so that it goes to the parent.
            currentLevels.remove(currentLevels.size() - 1);
            currentNames.remove(currentNames.size() - 1);
        }
        ByteSink currentLevel = currentFrame();
        // Values below 31 fit in the tag's low five bits, so 5 with wireType 0 and no flag gives
        // 0x05; larger values put 31 there and follow it with their varint, so 40 gives 0x1F and
        // then the varint of 40.
        if (size < 31) {
            currentLevel.writeByte(flag | wireType | (int) size);
        } else {
            currentLevel.writeByte(flag | wireType | 31);
            writeVarLong(size);
        }
        size = buffer.size;
        // length: short form below 128, long form otherwise
        if (size < 128) {
            currentLevel.writeByte((int) size);
        } else {
            // 300 has 55 leading zeros, so (71 - 55) / 8 = 2 and the prefix is 0x82; the bytes
            // then follow most significant first, with the shift dropping by 8 down to the bound
            // from alignToStep.
            int significantBytes = (71 - Long.numberOfLeadingZeros(size)) / 8;
            currentLevel.writeByte(0x80 | significantBytes);
            // write bytes
            int first = (significantBytes - 1) * 8;
            int last = Progressions.alignToStep(first, 0, -8);
            if (last <= first) {
                do {
                    currentLevel.writeByte((int) (size >> first));
                    if (first == last)
                        break;
                    first += -8;
                } while (true);
            }
        }
        currentLevel.writeAll(buffer);
    }

    /**
     * Leaves initialized untouched, so an enclosing message whose body only writes strings gets no
     * 32 flag.
     */
    public void writeString(String value) {
        ParamChecks.checkNotNull(value, "value");
        currentFrame().writeUtf8(value);
    }

    /**
     * Base-128 groups, most significant first, with 128 set on each byte except the one at shift
     * 0. 200 has 56 leading zeros, so (70 - 56) / 7 = 2 groups; the start shift is 7, and the
     * first byte is 128 | 1 = 0x81.
     */
    public void writeVarLong(long value) {
        ByteSink sink = currentFrame();
        int last = (((70 - Long.numberOfLeadingZeros(value)) / 7 - 1) * 7);
        int first = Progressions.alignToStep(last, 0, -7);
        if (first <= last) {
            do {
                int next = (last == 0 ? 0 : 128);
                sink.writeByte(next | (int) (value >> last & 0x7FL));
                if (last == first) break;
                last += -7;
            } while (true);
        }
    }

    /**
     * Latest stored string
     *
     * @return The cached stored string
     */
    public String getStoredString() {
        // Kind 8 reads the preference once and then returns the cached copy, or null when the key
        // is absent.
        if (!initialized) {
            initialized = true;
            this.cachedValue = ((PreferencesStore) this
                    .owner)
                    .getPreferences()
                    .getString((String) this.key, null);
        }

        return (String) this.cachedValue;
    }

    /**
     * Stores the string under this key and caches it.
     *
     * @param string The string to store
     */
    public void putStoredString(String string) {
        // apply writes in the background, but the cache is updated at once. initialized stays as
        // it was, so a first later get reads the preferences instead.
        SharedPreferences.Editor editor = ((PreferencesStore) this
                .owner)
                .getPreferences()
                .edit();
        editor.putString((String) this.key, string);
        editor.apply();
        this.cachedValue = string;
    }

    @Override
    public String toString() {
        // Kind 1 shows the names of the open messages, outermost first, joined with " / ".
        switch (this.kind) {
            case 1:
                return CollectionUtils.joinToString(
                        ((ArrayList<String>) this.owner),
                        " / ",
                        null,
                        null,
                        null,
                        62);
            default:
                return super.toString();
        }
    }

    /**
     * Kind 7. base64Encoded selects 8192 instead of 1024 for the map and is kept in initialized;
     * the pending-task slot starts empty and the reference starts unmarked.
     */
    public DerWriterSink(
            RolloutsHolder metadata, boolean base64Encoded) {
        this.kind = 7;
        this.owner = metadata;
        this.cachedValue = new AtomicReference(null);
        this.initialized = base64Encoded;
        KeyValueMap config = new KeyValueMap(
                base64Encoded
                ? 8192
                : 1024);
        this.key = new AtomicMarkableReference(config, false);
    }

    public DerWriterSink(MemoryBuffer buffer) {
        this.kind = 1;
        this.key
                 = ListUtils.mutableListOf(new ByteSink[]{buffer});
        this.cachedValue = new ArrayList();
        this.owner = new ArrayList();
    }

    public DerWriterSink(StateSource source, StateTarget target) {
        this.kind = 5;
        this.owner = new CallbackAdapter(2, this);
        this.cachedValue
                 = source;
        this.key = target;
    }

    public DerWriterSink(FirebaseMessaging firebaseMessaging, EventSubscriber iid) {
        this.kind = 4;
        this.owner = firebaseMessaging;
        this.key = iid;
    }

    public DerWriterSink(Context context, String s, ValueHolder3 func, boolean bool) {
        this.kind = 6;
        this.key = context;
        this.cachedValue = s;
        this.owner = func;
        this.initialized = bool;
    }

    /**
     * The written-flags array, one slot per cache value, exists only for an entry that is not yet
     * readable.
     */
    public DerWriterSink(DiskCache cache, DiskCacheEntry entry) {
        this.kind = 2;
        this.owner = cache;
        this.key = entry;
        this.cachedValue = entry.readable ? null : new boolean[cache.valueCount];
    }

    public DerWriterSink(DiskCache cache, DiskCacheRecord entry) {
        this.kind = 3;
        this.owner = cache;
        this.key = entry;
        this.cachedValue = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * Kind 0. Takes the external cache directory when external storage is mounted and the internal
     * one otherwise, builds the image.jpg path under the files directory and
     * StoragePaths.subdirectory, creates its parent directory if needed, and takes an ImageStore
     * from the application's component.
     */
    public DerWriterSink() {
        this.kind = 0;
        this.initialized = false;
        AppContext appContext = AppContext.instance;
        Context context = appContext.application;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            this.cachedValue = context.getExternalCacheDir();
        } else {
            this.cachedValue = context.getCacheDir();
        }
        ((File) this.cachedValue).getAbsoluteFile();
        File file = new File(
                Strings.appendAndBuild(
                new StringBuilder().append(appContext.application.getFilesDir().getAbsolutePath()).append(StoragePaths.subdirectory),
                File.separator,
                "image.jpg"));
        this.owner = file;
        File parentDir = file.getParentFile();
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        this.key = (ImageStore) appContext.application.component.imageStoreProvider.get();
    }
}
