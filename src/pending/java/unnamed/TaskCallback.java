/*
 * Multi-role callback whose int type, fixed at construction, picks which of its many interface
 * roles an instance serves, while the untyped value field holds that role's state. Each method
 * casts value to the type its role expects, so a method only works on an instance whose value was
 * prepared for it, either by a typed constructor or by the switch in the type-only constructor.
 * Roles include list diffing and adapter notification, wrapping content info, building reflection
 * references from declarations, allocating job ids from a work database, dispatching permission
 * results to fragments, crash breadcrumbs and reports, and completing HTTP call futures.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCallback
        implements ContentInfoWrapper,
                ValueHolder,
                ChangeListener,
                PermissionResultCallback,
                SnapshotFactory,
                BreadcrumbHandlerRegistry,
                AnalyticsEventListener,
                ErrorThrower,
                ArgumentVisitor,
                ClassDescriptorFinder,
                SettingsContinuation,
                TypefaceCallback,
                ResponseCallback,
        DecoderFactory {

    /**
     * Fallback provider used by the default constructor branch when the reflective lookup of the
     * descriptor-based provider fails for any reason.
     */
    public static final DefaultMessageInfoProvider FALLBACK_FACTORY = new DefaultMessageInfoProvider(1);

    // Selects which role this instance plays; value holds the state for that role.
    public final int type;
    public Object value;

    /**
     * Visitor methods for declaration kinds that have no reference form return null; only
     * functions, accessors, constructors and properties produce a result.
     */
    @Override
    public Object visitVariable(VariableDeclaration unused, Object value){
        return null;
    }

    @Override
    public Object visitTypeParameter(TypeParameterDeclaration unused, Object value){
        return null;
    }

    @Override
    public Object visitValueParameter(ValueParameterDeclaration unused, Object value){
        return null;
    }

    @Override
    public Object visitScript(ScriptDeclaration unused, Object value){
        return null;
    }

    @Override
    public Object visitModule(ModuleDeclaration unused, Object value){
        return null;
    }

    @Override
    public Object visitTypeAlias(TypeAliasDeclaration unused, Object value){
        return null;
    }

    @Override
    public Object visitPackageView(PackageViewDeclaration unused, Object value){
        return null;
    }

    @Override
    public Object visitReceiverParameter(ReceiverParameterDeclaration unused, Object value){
        return null;
    }

    public TaskCallback(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * The third argument is not stored.
     */
    public TaskCallback(int type, Object value, Object extra) {
        this.type = type;
        this.value = value;
    }

    /**
     * Leaves value null; the flag is not stored.
     */
    public TaskCallback(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Role 16: the container becomes the owner of every function and property reference built by
     * the visitor methods.
     */
    public TaskCallback(DeclarationContainer container) {
        this.type = 16;
        NullChecks.checkParameter(container, "container");
        this.value = container;
    }

    /**
     * Role 22 wraps the edit text in a helper created here.
     */
    public TaskCallback(EditText editText) {
        this.type = 22;
        this.value = new EditTextHelper(editText);
    }

    /**
     * Role-specific initialisation; any type without a case of its own falls to the default branch
     * and gets a composite message info provider.
     */
    public TaskCallback(int type) {
        this.type = type;
        switch (type) {
            case 2:
                // API 26 and later get the newer node provider, and both kinds receive this
                // instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.value = new NodeProviderApi26(this);
                } else {
                    this.value = new LegacyNodeProvider(this);
                }
                return;
            case 4:
                this.value = null;
                try {
                    // The platform key store needs load(null) before use; any key store or I/O
                    // failure is rethrown unchecked as IllegalStateException, so construction
                    // fails.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    this.value = keyStore;
                    keyStore.load(null);
                    return;
                } catch (GeneralSecurityException | IOException e) {
                    throw new IllegalStateException(e);
                }
            case 7:
                this.value = new AtomicInteger(0);
                return;
            case 9:
                this.value = new StateHolder();
                return;
            case 12:
                this.value = new TimedQueue(TimeUnit.MINUTES);
                return;
            case 18: {
                Looper mainLooper = Looper.getMainLooper();
                // API 28 and later can create an asynchronous handler directly; older levels reach
                // the hidden three-argument constructor by reflection, passing true for async.
                if (Build.VERSION.SDK_INT >= 28) {
                    this.value = HandlerApi28.createAsync(mainLooper);
                    return;
                }
                try {
                    this.value = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    this.value = new Handler(mainLooper);
                } catch (InvocationTargetException e2) {
                    Throwable cause = e2.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    }
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
                return;
            }
            case 28:
                this.value = new NotificationParams(10);
                return;
            default: {
                MessageInfoProvider descriptorFactory;
                try {
                    // Looks up the descriptor-based provider's singleton by reflection; any
                    // failure, such as the class being absent, selects FALLBACK_FACTORY instead.
                    descriptorFactory = (MessageInfoProvider) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e) {
                    descriptorFactory = FALLBACK_FACTORY;
                }
                // The composite holds the generated provider in the first slot and the
                // descriptor-based one in the second.
                MessageInfoProvider[] providers = {DefaultMessageInfoProvider.GENERATED, descriptorFactory};
                CompositeMessageInfoProvider composite = new CompositeMessageInfoProvider();
                composite.providers = providers;
                Charset charset = ProtoInternal.UTF_8;
                this.value = composite;
                return;
            }
        }
    }

    public TaskCallback(ContentInfo info) {
        this.type = 14;
        Objects.requireNonNull(info);
        this.value = info;
    }

    /**
     * Compares the old item at index i with the new item at i2 from the diff job in value: if both
     * are present the configured diff callback decides, both null counts as equal, and exactly one
     * null raises AssertionError.
     */
    public boolean contentsMatch(int i, int i2) {
        DiffJob circularSync = (DiffJob) this.value;
        Object oldItem = circularSync.oldItems.get(i);
        Object newItem = circularSync.newItems.get(i2);
        if (oldItem != null && newItem != null) {
            return ((DiffItemCallback) ((ListDiffer) circularSync.differ).config.diffCallback).areContentsTheSame(oldItem, newItem);
        }
        if (oldItem != null || newItem != null) {
            throw new AssertionError();
        }
        return true;
    }

    /**
     * Same lookup as contentsMatch, but it checks identity through areItemsTheSame, and a single
     * null item yields false instead of an error.
     */
    public boolean itemsMatch(int i, int i2) {
        DiffJob circularSync = (DiffJob) this.value;
        Object oldItem = circularSync.oldItems.get(i);
        Object newItem = circularSync.newItems.get(i2);
        if (oldItem != null && newItem != null) {
            return ((DiffItemCallback) ((ListDiffer) circularSync.differ).config.diffCallback).areItemsTheSame(oldItem, newItem);
        }
        return oldItem == null && newItem == null;
    }

    @Override
    public Object visitFunction(FunctionDeclaration constantValue, Object arg){
        FunctionDeclaration function = constantValue;
        Unit unit = (Unit) arg;
        return new FunctionRef((DeclarationContainer) this.value, function);
    }

    @Override
    public Object visitPropertySetter(SetterDeclaration typedConstantValue, Object arg){
        return visitFunction(typedConstantValue, arg);
    }

    @Override
    public Object visitPropertyGetter(GetterDeclaration constantValue, Object arg){
        return visitFunction(constantValue, arg);
    }

    @Override
    public Object visitConstructor(ConstructorDeclaration expressionValue, Object arg){
        return visitFunction(expressionValue, arg);
    }

    @Override
    public Object visitProperty(PropertyDeclaration propertyDescriptor, Object data) {
        Unit unit = (Unit) data;
        NullChecks.checkParameter(propertyDescriptor, "descriptor");
        // Counts the receivers, 0 to 2, and together with isVar this picks the reference class.
        // Example: a read-only property with only a dispatch receiver gives 1 and so Property1Ref.
        int i = (propertyDescriptor.dispatchReceiver != null ? 1 : 0) + (propertyDescriptor.extensionReceiver != null ? 1 : 0);
        boolean isVar = propertyDescriptor.isVar;
        DeclarationContainer obj = (DeclarationContainer) this.value;
        if (isVar) {
            if (i == 0) {
                return new MutableProperty0Ref(obj, propertyDescriptor);
            }
            if (i == 1) {
                return new MutableProperty1Ref(obj, propertyDescriptor);
            }
            if (i == 2) {
                return new MutableProperty2Ref(obj, propertyDescriptor);
            }
        } else {
            if (i == 0) {
                return new Property0Ref(obj, propertyDescriptor);
            }
            if (i == 1) {
                return new Property1Ref(obj, propertyDescriptor);
            }
            if (i == 2) {
                return new Property2Ref(obj, propertyDescriptor);
            }
        }
        throw new ReflectionError("Unsupported property: ".concat(propertyDescriptor.toString()));
    }

    /**
     * Role 14 accessors: each reads the platform ContentInfo stored by the ContentInfo
     * constructor.
     */
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public Object createSnapshot() {
        // Builds a snapshot from the source's state and metadata as they are at call time.
        SnapshotSource source = (SnapshotSource) this.value;
        return new Snapshot((SnapshotState) source.state, (SnapshotMetadata) source.metadata);
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Decoder createDecoder(DecoderKey method) {
        // Every decoder shares the NotificationParams set up by the role-28 constructor; the key
        // is not consulted.
        return new ParamsDecoder((NotificationParams) this.value);
    }

    /**
     * Returns the element key at index i of the vector in value, or NULL_KEY when i is at or past
     * the size. Each slot is byteWidth bytes wide starting at end, so with end 100, byteWidth 4
     * and i 2 the slot starts at 108, and the key's location is read indirectly from there.
     */
    public FlexKey getPageAt(int i) {
        FlexVector vector = (FlexVector) this.value;
        if (i >= vector.size) {
            return FlexKey.NULL_KEY;
        }
        int i2 = vector.end + (vector.byteWidth * i);
        ReadBuffer helper = (ReadBuffer) vector.buffer;
        return new FlexKey(FlexReads.indirect(i2, vector.byteWidth, helper), 1, helper);
    }

    /**
     * Allocates a job scheduler id no larger than i from a counter kept in the work database
     * preferences, and the lock on the class serialises callers in this process. Example: stored 5
     * with i 10 stores 6 and returns 5. Stored 11 with i 10 stores 12, then overwrites it with 1
     * and returns 0. With nothing stored, 0 is returned and 1 is stored.
     */
    public int nextJobSchedulerId(int i) {
        int i2;
        synchronized (TaskCallback.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.value;
            workDatabase.beginTransaction();
            int longValue;
            try {
                Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                i2 = 0;
                longValue = storedId != null ? storedId.intValue() : 0;
                // The counter wraps to 0 instead of overflowing past Integer.MAX_VALUE, and the
                // read and the increment share one transaction so they commit together.
                workDatabase.preferenceDao().insertPreference(new PreferenceEntry("next_job_scheduler_id", longValue == Integer.MAX_VALUE ? 0 : longValue + 1));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // An out-of-range id is replaced by 0 and the counter restarts at 1, written outside
            // the transaction.
            if (longValue >= 0 && longValue <= i) {
                i2 = longValue;
            } else {
                ((WorkDatabase) this.value).preferenceDao().insertPreference(new PreferenceEntry("next_job_scheduler_id", 1));
            }
        }
        return i2;
    }

    /**
     * List update callbacks forward positions and counts unchanged to the adapter in value as item
     * notifications.
     */
    @Override
    public void onMoved(int i, int i2){
        ((BaseListAdapter2) this.value).notifyItemMoved(i, i2);
    }

    @Override
    public void onRemoved(int i, int i2){
        ((BaseListAdapter2) this.value).notifyItemRangeRemoved(i, i2);
    }

    public boolean performCustomAction(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Searches the package fragments for the class's package and returns the first non-null
     * descriptor from a fragment that has a class finder. Other fragments are skipped, and null
     * means none was found.
     */
    @Override
    public ClassDeclaration findClassDescriptor(ClassIdentifier classId) {
        NullChecks.checkParameter(classId, "classId");
        QualifiedName packageFqName = classId.getPackageFqName();
        NullChecks.checkExpression(packageFqName, "classId.packageFqName");
        for (PackageFragmentNode fragment : (ArrayList<PackageFragmentNode>) PackageFragments.collect((PackageFragmentSource) this.value, packageFqName)) {
            if (fragment instanceof ClassFinderFragment) {
                ClassDeclaration descriptor = ((ClassFinderFragment) fragment).classFinder.findClassDescriptor(classId);
                if (descriptor != null) {
                    return descriptor;
                }
            }
        }
        return null;
    }

    /**
     * Stores the logger that later breadcrumb events are written to; while value is null,
     * logEventBreadcrumb drops events.
     */
    @Override
    public void onChanged(BreadcrumbLogger logger) {
        this.value = logger;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        }
    }

    @Override
    public void release() {
    }

    /**
     * Serialises the bundle's entries into a parameters object next to the event name; for a
     * bundle holding a=1 and name x, the result has name x and parameters {a:1}. Values JSONObject
     * rejects, such as non-finite numbers, raise JSONException.
     */
    public static String eventToJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public void logEventBreadcrumb(Bundle bundle, String name) {
        BreadcrumbLogger logger = (BreadcrumbLogger) this.value;
        if (logger != null) {
            try {
                String json = eventToJson(bundle, name);
                // The $A$: prefix is prepended to the JSON, and the entry is queued on the common
                // serial worker with a timestamp relative to the core's start time.
                String breadcrumb = "$A$:" + json;
                CrashCore core = logger.core;
                core.getClass();
                ((SerialWorker) core.workers.common).submit(new WriteLogTask(core, System.currentTimeMillis() - core.startTime, breadcrumb, 0));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Asks the diff callback for a change payload; both items must be present, so either being
     * null raises AssertionError.
     */
    public Object computeChangePayload(int i, int i2) {
        DiffJob circularSync = (DiffJob) this.value;
        Object oldItem = circularSync.oldItems.get(i);
        Object newItem = circularSync.newItems.get(i2);
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        return ((DiffItemCallback) ((ListDiffer) circularSync.differ).config.diffCallback).getChangePayload(oldItem, newItem);
    }

    @Override
    public void onChanged(int i, int i2, Object obj){
        ((BaseListAdapter2) this.value).notifyItemRangeChanged(i, i2, obj);
    }

    @Override
    public void onInserted(int i, int i2){
        ((BaseListAdapter2) this.value).notifyItemRangeInserted(i, i2);
    }

    public AccessibilityNode findHeader(int i) {
        return null;
    }

    public AccessibilityNode findFooter(int i) {
        return null;
    }

    /**
     * Throws every time, using the string in value as the message, and never returns.
     */
    @Override
    public Object throwError() {
        throw new MessageException((String) this.value);
    }

    @Override
    public void completeExceptionally2(HttpCall lock, Throwable token) {
        ((CallFuture) this.value).completeExceptionally(token);
    }

    /**
     * A response whose raw status is successful completes the future with its body; any other
     * status completes it exceptionally with an HttpStatusException carrying the response.
     */
    @Override
    public void completeFuture(HttpCall operation, HttpResponse response) {
        if (response.raw.isSuccessful()) {
            ((CallFuture) this.value).complete(response.body);
        } else {
            ((CallFuture) this.value).completeExceptionally(new HttpStatusException(response));
        }
    }

    @Override
    public PendingTaskImpl sendReportsAtCrash(Object appSettingsDataTaskListener) {
        CrashSettings settings = (CrashSettings) appSettingsDataTaskListener;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return PendingTasks.forResult(null);
        }
        CrashSettingsContinuation owner = (CrashSettingsContinuation) this.value;
        CrashController holder = owner.controller;
        return PendingTasks.whenAll(Arrays.asList(CrashController.logAppExceptionEvents(holder), holder.reportingCoordinator.sendReports((SerialWorker) holder.workers.common, null)));
    }

    @Override
    public void dispatchPermissionResult(Object data) {
        Map result = (Map) data;
        // The permission names and grant codes rely on keySet and values iterating the map in the
        // same order; true maps to 0 and false to -1.
        String[] stringArray = (String[]) result.keySet().toArray(new String[0]);
        ArrayList resultValues = new ArrayList(result.values());
        int[] grantResults = new int[resultValues.size()];
        for (int i = 0; i < resultValues.size(); i++) {
            grantResults[i] = ((Boolean) resultValues.get(i)) ? 0 : -1;
        }
        FragmentManager mFragmentManager = (FragmentManager) this.value;
        // Takes the oldest launched request, and the result goes to the fragment found by that
        // request's who. It is dropped with a warning when no request is pending or the fragment
        // is gone.
        PendingFragmentRequest request = (PendingFragmentRequest) mFragmentManager.mLaunchedFragments.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.who;
        Fragment c = mFragmentManager.mFragmentStore.findFragmentByWho(who);
        if (c == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        c.onRequestPermissionsResult(request.requestCode, stringArray, grantResults);
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        TypefaceTarget target = (TypefaceTarget) this.value;
        // Only a typeface change reported by the target triggers invalidation.
        if (target.updateTypeface(typeface)) {
            target.invalidate(false);
        }
    }

    /**
     * Type 14 prints the wrapped content info in braces, and type 25 lists the vector's elements,
     * so three elements give [a, b, c] and an empty vector gives []. Other types use the default.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 14:
                StringBuilder sb = new StringBuilder("ContentInfoCompat{");
                sb.append((ContentInfo) this.value);
                sb.append("}");
                return sb.toString();
            case 25:
                StringBuilder sb2 = new StringBuilder();
                sb2.append('[');
                for (int i = 0; i < ((FlexVector) this.value).size; i++) {
                    ((FlexVector) this.value).get(i).appendTo(sb2);
                    if (i != ((FlexVector) this.value).size - 1) {
                        sb2.append(", ");
                    }
                }
                sb2.append("]");
                return sb2.toString();
            default:
                return super.toString();
        }
    }
}
