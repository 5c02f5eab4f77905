/*
 * Wraps one object in target and exposes many unrelated interface methods over it; each method
 * casts target to the type it needs, so only the methods that match the wrapped object can be
 * used, and a mismatched non-null target throws ClassCastException. The constructors choose kind
 * and target. A Bundle enables the notification-parameter readers. An InputStream gives a marked
 * buffered stream for e and b. An int gives a new Stack, HC, gc0 or no target, and the
 * two-argument form wraps any object. Every notification reader goes through getParamValue, and
 * malformed values are logged and turned into null rather than thrown.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.MissingFormatArgumentException;
import java.util.Optional;
import java.util.Set;
import java.util.Stack;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import pribedor.carrot.activity.MostOrderedProductsActivity;

/**
 * kind is read only by a(View) and toString; every other method relies on target alone.
 */
public final class NotificationParams implements Pu, lu, Jh, Ar, fs, i30, oX0, HW0, pz0, OD, C1, X1, Va0, F11 {
    public final int kind;
    public Object target;

    /**
     * The map is copied before being wrapped, so later changes to params.a do not show through
     * this instance.
     */
    public NotificationParams(zP params) {
        this.kind = 0;
        this.target = Collections.unmodifiableMap(new HashMap(params.a));
    }

    /**
     * Only the exact string "1" under the short or the long key counts; a missing key or "true"
     * gives false.
     */
    public static boolean isLocalNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Used to shorten keys in log messages: "gcm.n.title" becomes "title", while long
     * "gcm.notification." keys are returned unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Case 21 supplies the stack used by pushByteString, and case 27 supplies the HC delegate used
     * by s; case 22 leaves target null.
     */
    public NotificationParams(int i) {
        this.kind = i;
        switch (i) {
            case 21:
                this.target = new Stack<ah>();
                break;
            case 22:
                break;
            case 27:
                this.target = new HC(0);
                break;
            default:
                this.target = new gc0(500L, 0);
                break;
        }
    }

    @Override
    public void j(we0 name, Object obj) {
        String key = name.b();
        boolean isKind = "k".equals(key);
        hv0 header = (hv0) this.target;
        if (isKind) {
            if (!(obj instanceof Integer)) {
                return;
            }
            // An integer with no entry in Y20.b is stored as Y20.UNKNOWN rather than null.
            Y20 kindValue = (Y20) Y20.b.get((Integer) obj);
            if (kindValue == null) {
                kindValue = Y20.UNKNOWN;
            }
            header.g = kindValue;
            return;
        }
        if ("mv".equals(key)) {
            if (obj instanceof int[]) {
                header.a = (int[]) obj;
            }
        } else if ("xs".equals(key)) {
            // Empty strings are skipped, so an earlier non-empty b value survives.
            if ((obj instanceof String) && !((String) obj).isEmpty()) {
                header.b = (String) obj;
            }
        } else if ("xi".equals(key)) {
            if (obj instanceof Integer) {
                header.c = (Integer) obj;
            }
        } else if ("pn".equals(key) && (obj instanceof String) && !((String) obj).isEmpty()) {
            header.getClass();
        }
    }

    @Override
    public i30 r(Pm pm, we0 name) {
        return null;
    }

    @Override
    public j30 m(we0 name) {
        String key = name.b();
        if ("d1".equals(key)) {
            return new fv0(this, 0);
        }
        if ("d2".equals(key)) {
            return new fv0(this, 1);
        }
        return null;
    }

    @Override
    public void k(we0 name, Sm sm) {
    }

    @Override
    public void p(we0 name, Pm pm, we0 entryName) {
    }

    /**
     * Accepts "1" or any case of "true"; a missing key reaches Boolean.parseBoolean(null), which
     * gives false, as does "yes".
     */
    public boolean getBooleanParam(String str) {
        String paramValue = getParamValue(str);
        return "1".equals(paramValue) || Boolean.parseBoolean(paramValue);
    }

    /**
     * Missing or empty values give null silently, whereas a value such as "12a" logs a warning and
     * also gives null.
     */
    public Integer getIntegerParam(String str) {
        String paramValue = getParamValue(str);
        if (!TextUtils.isEmpty(paramValue)) {
            try {
                return Integer.valueOf(Integer.parseInt(paramValue));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + paramValue + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * Shared by getLightSettings, getLocalizationArgs and getVibrateTimings, which all treat null
     * as "not set".
     */
    public JSONArray getJsonArrayParam(String str) {
        String paramValue = getParamValue(str);
        if (!TextUtils.isEmpty(paramValue)) {
            try {
                return new JSONArray(paramValue);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + paramValue + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    /**
     * Needs exactly three elements: a color string for Color.parseColor, followed by two numbers
     * read with optInt, where a non-numeric value becomes 0. For example, ["#ff0000", 100, 200]
     * gives {-65536, 100, 200}.
     */
    public int[] getLightSettings() {
        JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.light_settings");
        if (jsonArrayParam == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            if (jsonArrayParam.length() == 3) {
                int parseColor = Color.parseColor(jsonArrayParam.optString(0));
                // A parsed color of -16777216 is rejected here, and an unparsable color string is
                // rejected by Color.parseColor; both throw IllegalArgumentException and reach the
                // second catch.
                if (parseColor != -16777216) {
                    iArr[0] = parseColor;
                    iArr[1] = jsonArrayParam.optInt(1);
                    iArr[2] = jsonArrayParam.optInt(2);
                    return iArr;
                }
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            // A wrong length is raised as JSONException so that it shares the first catch's
            // log-and-return-null path.
            throw new JSONException("lightSettings don't have all three fields");
        } catch (JSONException unused) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * Reads key + "_loc_args", for example "gcm.n.body_loc_args", and converts every element to a
     * string with optString so that the array can be passed as format arguments.
     */
    public Object[] getLocalizationArgs(String str) {
        JSONArray jsonArrayParam = getJsonArrayParam(str.concat("_loc_args"));
        if (jsonArrayParam == null) {
            return null;
        }
        int length = jsonArrayParam.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jsonArrayParam.optString(i);
        }
        return strArr;
    }

    public String getLocalizationKey(String str) {
        return getParamValue(str.concat("_loc_key"));
    }

    public Long getEventTime() {
        String paramValue = getParamValue("gcm.n.event_time");
        if (!TextUtils.isEmpty(paramValue)) {
            try {
                return Long.valueOf(Long.parseLong(paramValue));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + paramValue + ") into a long");
                return null;
            }
        }
        return null;
    }

    /**
     * str is the package used for resource lookup and str2 is the parameter key. A literal value
     * under str2 wins. Otherwise the name under str2 + "_loc_key" is resolved as a string
     * resource, and it is formatted with the _loc_args values when any are present.
     */
    public String getLocalizedString(Resources resources, String str, String str2) {
        String paramValue = getParamValue(str2);
        if (!TextUtils.isEmpty(paramValue)) {
            return paramValue;
        }
        String localizationKey = getLocalizationKey(str2);
        if (!TextUtils.isEmpty(localizationKey)) {
            int identifier = resources.getIdentifier(localizationKey, "string", str);
            // An identifier of 0 means no resource by that name exists in the package, so the
            // caller's default applies.
            if (identifier == 0) {
                Log.w("NotificationParams", stripNotificationPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
                return null;
            }
            Object[] localizationArgs = getLocalizationArgs(str2);
            if (localizationArgs == null) {
                return resources.getString(identifier);
            }
            try {
                // If the arguments do not cover the resource's format specifiers, the exception is
                // caught below and null is returned.
                return resources.getString(identifier, localizationArgs);
            } catch (MissingFormatArgumentException e) {
                Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
                return null;
            }
        }
        return null;
    }

    public String getParamValue(String str) {
        Bundle bundle = (Bundle) this.target;
        // Falls back to the long "gcm.notification." form of the key
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            // For example, when "gcm.n.title" is absent but "gcm.notification.title" is present,
            // the long key is read.
            String alternateKey;
            if (!str.startsWith("gcm.n.")) {
                alternateKey = str;
            } else {
                alternateKey = str.replace("gcm.n.", "gcm.notification.");
            }
            // The short key is kept when neither form is present, so getString returns null.
            if (bundle.containsKey(alternateKey)) {
                str = alternateKey;
            }
        }
        return bundle.getString(str);
    }

    /**
     * Requires at least two entries; each entry is read with optLong, so non-numeric entries
     * become 0. [0, 250, 100] gives {0, 250, 100}, while a single entry is logged and gives null.
     */
    public long[] getVibrateTimings() {
        JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.vibrate_timings");
        if (jsonArrayParam == null) {
            return null;
        }
        try {
            if (jsonArrayParam.length() > 1) {
                int length = jsonArrayParam.length();
                long[] jArr = new long[length];
                for (int i = 0; i < length; i++) {
                    jArr[i] = jsonArrayParam.optLong(i);
                }
                return jArr;
            }
            throw new JSONException("vibrateTimings have invalid length");
        } catch (NumberFormatException | JSONException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArrayParam + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * The bundle is copied, so later changes to the caller's bundle do not affect lookups; a null
     * bundle throws NullPointerException("data").
     */
    public NotificationParams(Bundle bundle) {
        this.kind = 12;
        if (bundle != null) {
            this.target = new Bundle(bundle);
        } else {
            throw new NullPointerException("data");
        }
    }

    /**
     * Keeps only "from" and the keys starting with "google.c.a.". The loop iterates over the
     * original bundle's keys while removing from the copy, so no key set changes during iteration.
     */
    public Bundle filterNonGoogleData() {
        Bundle bundle = new Bundle((Bundle) this.target);
        for (String str : ((Bundle) this.target).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    /**
     * Stores str and the whole of bArr through the v20 builder, then selects the output prefix
     * type from AJ0.x(1): 0 selects TINK, 1 LEGACY, 2 RAW and 3 CRUNCHY, and any other result
     * throws. The built value is wrapped with kind 4.
     */
    public static NotificationParams buildKeyData(String str, byte[] bArr) {
        qO builder = v20.t();
        builder.e();
        v20.m((v20) builder.b, str);
        Vg value = Yg.c(0, bArr.length, bArr);
        builder.e();
        v20.n((v20) builder.b, value);
        Im0 prefixType = Im0.TINK;
        int x = AJ0.x(1);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        throw new IllegalArgumentException("Unknown output prefix type");
                    }
                    prefixType = Im0.CRUNCHY;
                } else {
                    prefixType = Im0.RAW;
                }
            } else {
                prefixType = Im0.LEGACY;
            }
        }
        builder.e();
        v20.o((v20) builder.b, prefixType);
        return new NotificationParams(4, (v20) builder.b());
    }

    /**
     * Marking at the start with a 5242880-byte (5 × 1024 × 1024) read limit is what allows e() to
     * rewind the stream for another reader.
     */
    public NotificationParams(InputStream inputStream, I70 arrayPool) {
        this.kind = 1;
        Xv0 bufferedStream = new Xv0(inputStream, arrayPool);
        this.target = bufferedStream;
        bufferedStream.mark(5242880);
    }

    /**
     * Requires a Stack target (kind 21). Pieces for which g() is true go onto the stack. An RA0
     * for which g() is false is split, and its c half is pushed before its d half so that
     * left-to-right order is kept. Any other type throws IllegalArgumentException.
     */
    public void pushByteString(ah byteString) {
        int[] iArr;
        if (byteString.g()) {
            int size = byteString.size();
            iArr = RA0.h;
            int binarySearch = Arrays.binarySearch(iArr, size);
            if (binarySearch < 0) {
                // A miss is turned into the index of the largest table entry not above size. If
                // size falls between RA0.h[3] and RA0.h[4], binarySearch returns -5, which becomes
                // 3, and the threshold i is RA0.h[4].
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int i = iArr[binarySearch + 1];
            Stack stack = (Stack) this.target;
            // The piece is pushed unchanged when the stack is empty or when the top piece is at
            // least as large as the threshold.
            if (stack.isEmpty() || ((ah) stack.peek()).size() >= i) {
                stack.push(byteString);
                return;
            }
            // Merge the smaller pieces on the stack so the rope stays balanced
            int i2 = iArr[binarySearch];
            ah left = (ah) stack.pop();
            while (!stack.isEmpty() && ((ah) stack.peek()).size() < i2) {
                left = new RA0((ah) stack.pop(), left);
            }
            RA0 rope = new RA0(left, byteString);
            // The combined rope keeps absorbing the stack's top while that top is smaller than the
            // table entry above rope.b; this is located the same way as for size.
            while (!stack.isEmpty()) {
                int binarySearch2 = Arrays.binarySearch(iArr, rope.b);
                if (binarySearch2 < 0) {
                    binarySearch2 = (-(binarySearch2 + 1)) - 1;
                }
                if (((ah) stack.peek()).size() >= iArr[binarySearch2 + 1]) {
                    break;
                }
                rope = new RA0((ah) stack.pop(), rope);
            }
            stack.push(rope);
            return;
        }
        if (byteString instanceof RA0) {
            RA0 ropeNode = (RA0) byteString;
            pushByteString(ropeNode.c);
            pushByteString(ropeNode.d);
            return;
        }
        String valueOf = String.valueOf(byteString.getClass());
        int length = valueOf.length();
        String message = AJ0.q(new StringBuilder(length + 49), "Has a new type of ByteString been created? Found ", valueOf);
        throw new IllegalArgumentException(message);
    }

    /**
     * The class name is the relative name passed through ML0.e0 with '.' and '$', prefixed with
     * the package and a dot unless classId.g().d() holds. The class is loaded through the
     * ClassLoader held in target. Null is returned when the class is not found or sa0.g yields no
     * metadata; otherwise the metadata is wrapped with kind 5.
     */
    public NotificationParams loadClassMetadata(Pm classId, TZ jvmMetadataVersion) {
        String className;
        zW.q(classId, "classId");
        zW.q(jvmMetadataVersion, "jvmMetadataVersion");
        hx0 metadata = null;
        String relativeName = ML0.e0(classId.h().b(), '.', '$');
        if (classId.g().d()) {
            className = relativeName;
        } else {
            className = classId.g() + "." + relativeName;
        }
        Class<?> loadedClass = zW.z0((ClassLoader) this.target, className);
        if (loadedClass != null && (metadata = sa0.g(loadedClass)) != null) {
            return new NotificationParams(5, metadata);
        }
        return null;
    }

    @Override
    public boolean a(View view) {
        switch (this.kind) {
            case 24: {
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                boolean w = swipeDismissBehavior.w(view);
                if (w) {
                    WeakHashMap viewPropertyMap = aX0.a;
                    // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
                    boolean z = view.getLayoutDirection() == 1;
                    int direction = swipeDismissBehavior.d;
                    // The view moves left only when (direction is 0 and the layout is RTL) or
                    // (direction is 1 and the layout is LTR). For example, with direction 0, an
                    // LTR layout and a width of 300, the offset is +300.
                    if ((direction != 0 || !z) && (direction != 1 || z)) {
                        z = false;
                    } else {
                        z = true;
                    }
                    view.offsetLeftAndRight((!z ? 1 : -1) * view.getWidth());
                    view.setAlpha(0.0f);
                }
                return w;
            }
            default: {
                // The item index is read from the passed view, but the move is applied to the
                // pager held by the zF0 target; with current item 3, b(2) is called. The result is
                // true even when t is false and nothing moves.
                int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
                zF0 accessibilityProvider = (zF0) this.target;
                ViewPager2 viewPager = (ViewPager2) accessibilityProvider.e;
                if (!viewPager.t) {
                    return true;
                }
                viewPager.b(currentItem);
                return true;
            }
        }
    }

    /**
     * Nested classes are resolved recursively: the outer class is resolved first, then the simple
     * name is looked up in that descriptor's member scope, and any non-Gm result is dropped. A
     * null at any level propagates to the caller.
     */
    public Gm findNestedClassDescriptor(Qw0 javaClass) {
        Gm gm;
        zW.q(javaClass, "javaClass");
        gM fqName = javaClass.c();
        Class cls = javaClass.a;
        Class<?> declaringClass = cls.getDeclaringClass();
        Qw0 outerClass = null;
        if (declaringClass != null) {
            outerClass = new Qw0(declaringClass);
        }
        if (outerClass != null) {
            gm = findNestedClassDescriptor(outerClass);
            yz0 memberScope = gm != null ? gm.p0() : null;
            cn classifier = memberScope != null ? memberScope.d(we0.e(cls.getSimpleName()), Wf0.FROM_JAVA_LOADER) : null;
            if (!(classifier instanceof Gm)) {
                classifier = null;
            }
            return (Gm) classifier;
        }
        // A top-level class is looked up by simple name in the scope of the package fragment that
        // target b40 returns for the parent name; no fragment means null.
        gM parent = fqName.e();
        a40 packageFragment = (a40) Wn.B0(((b40) this.target).a(parent));
        if (packageFragment == null) {
            return null;
        }
        g40 packageScope = packageFragment.j.d;
        return packageScope.v(we0.e(cls.getSimpleName()), javaClass);
    }

    @Override
    public void n(uh call, kA0 response) {
        zW.r(call, "call");
        ((ri) this.target).resumeWith(response);
    }

    @Override
    public int o() {
        androidx.recyclerview.widget.i layoutManager = (androidx.recyclerview.widget.i) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public void i() {
    }

    @Override
    public void q(uh call, Throwable th) {
        zW.r(call, "call");
        tA0 failure = Q81.i(th);
        ((ri) this.target).resumeWith(failure);
    }

    @Override
    public me_2 s(String contents, int format, EnumMap enumMap) {
        if (format == 15) {
            String padded = "0".concat(String.valueOf(contents));
            HC delegate = (HC) this.target;
            return delegate.s(padded, 8, enumMap);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(AJ0.y(format)));
    }

    @Override
    public Iterable l(Object obj) {
        Gm classDescriptor = (Gm) obj;
        FZ owner = (FZ) this.target;
        zW.q(owner, "this$0");
        Collection supertypes = classDescriptor.o().b();
        zW.p(supertypes, "it.typeConstructor.supertypes");
        ArrayList arrayList = new ArrayList();
        for (o30 supertype : (Iterable<o30>) supertypes) {
            cn classifier = supertype.S().a();
            Gm gm = null;
            if (classifier != null) {
                classifier = classifier.a();
            } else {
                classifier = null;
            }
            if (classifier instanceof Gm) {
                gm = (Gm) classifier;
            }
            U30 converted = gm != null ? owner.a(gm) : null;
            if (converted != null) {
                arrayList.add(converted);
            }
        }
        return arrayList;
    }

    @Override
    public View u(int index) {
        return ((androidx.recyclerview.widget.i) this.target).getChildAt(index);
    }

    @Override
    public int v(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (jw0) view.getLayoutParams();
        return ((androidx.recyclerview.widget.i) this.target).getDecoratedRight(view) + marginLayoutParams.rightMargin;
    }

    @Override
    public Set w() {
        Set entries = ((lz0) this.target).a();
        HashSet hashSet = new HashSet(entries.size());
        for (lz0 entry : (Set<lz0>) entries) {
            jz0 value = entry.d;
            if (value != null) {
                hashSet.add(value);
            }
        }
        return hashSet;
    }

    @Override
    public void x(Xa0 menu) {
        MP0 menuCallback = (MP0) this.target;
        boolean p = menuCallback.a.a.p();
        Z6 windowCallback = menuCallback.b;
        if (p) {
            windowCallback.onPanelClosed(108, menu);
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu);
        }
    }

    @Override
    public boolean c(Xa0 menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public int d(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (jw0) view.getLayoutParams();
        return ((androidx.recyclerview.widget.i) this.target).getDecoratedLeft(view) - marginLayoutParams.leftMargin;
    }

    @Override
    public int f() {
        return ((androidx.recyclerview.widget.i) this.target).getPaddingLeft();
    }

    @Override
    public void accept(Object obj) {
        Boolean flag = (Boolean) obj;
        zW.q(flag, "flag");
        if (flag.booleanValue()) {
            ((MostOrderedProductsActivity) this.target).getViewModel().refresh();
        }
    }

    @Override
    public Object convert(Object obj) {
        nA0 body = (nA0) obj;
        return Optional.ofNullable(((fs) this.target).convert(body));
    }

    @Override
    public void b() {
        ((Xv0) this.target).h();
    }

    @Override
    public Object e() {
        Xv0 bufferedStream = (Xv0) this.target;
        bufferedStream.reset();
        return bufferedStream;
    }

    // Copies the stream into the file through a pooled buffer
    @Override
    public boolean y(Object obj, File file, Nl0 options) {
        InputStream inputStream = (InputStream) obj;
        I70 arrayPool = (I70) this.target;
        byte[] bArr = (byte[]) arrayPool.c(byte[].class, 65536);
        boolean z = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            // The explicit close happens before z is set, so a failed flush on close is reported
            // as false; the second close in finally only covers paths that threw earlier.
            outputStream.close();
            z = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            // The pooled buffer is returned on every path, including failures.
            arrayPool.i(bArr);
        }
        return z;
    }

    /**
     * A null error means the reconnect succeeded. In both cases manager.d is cleared.
     */
    public void onReconnect(iU error) {
        gz0 listener = (gz0) this.target;
        if (error != null) {
            M80.t.fine("reconnect attempt error");
            M80 manager = (M80) ((J80) listener.b).b;
            manager.d = false;
            manager.X0();
            ((M80) ((J80) listener.b).b).F0("reconnect_error", error);
            return;
        }
        M80.t.fine("reconnect success");
        M80 manager = (M80) ((J80) listener.b).b;
        Rc backoff = manager.g;
        // The attempt count is read before the reset, so the "reconnect" event carries it: when
        // backoff.d is 3, the event carries 3 and the counter becomes 0.
        int attempts = backoff.d;
        manager.d = false;
        backoff.d = 0;
        manager.F0("reconnect", Integer.valueOf(attempts));
    }

    public NotificationParams(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * When state k is 1, an "open" packet moves it to 2 and emits "open", then still falls through
     * to emit "packet". A "close" packet moves the state to 3 and returns false; every other
     * packet returns true.
     */
    public boolean onSocketPacket(gn0 packet) {
        Np0 socket = (Np0) this.target;
        int state = socket.k;
        if (state == 1 && "open".equals(packet.a)) {
            socket.k = 2;
            socket.b = true;
            socket.F0("open", new Object[0]);
        }
        if ("close".equals(packet.a)) {
            socket.k = 3;
            socket.F0("close", new Object[0]);
            return false;
        }
        socket.F0("packet", packet);
        return true;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                return super.toString() + "{fragment=" + ((lz0) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
