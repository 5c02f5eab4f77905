/*
 * Runs one of several small callbacks, chosen by the int kind given at construction, with argument
 * holding what that callback needs: a collection or map being printed, a preview fragment, a float
 * consumer, a subscription or a no-argument lambda. invoke switches on kind and casts argument to
 * match, so the kind and the argument type must agree when an instance is built. The Function0
 * constructor always sets kind 7, which is handled by the default branch.
 */
package unnamed;

import android.net.Uri;

import com.bhuvaneshw.pdf.PdfViewer;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import rx.Subscription;

public final class DispatchFunction implements Function1 {
    /**
     * Selects the invoke branch. Kinds 0, 1, 4, 5 and 6 have their own cases, and every other
     * value runs the default branch.
     */
    public final int kind;
    public final Object argument;

    public DispatchFunction(int t, Object argument) {
        this.kind = t;
        this.argument = argument;
    }

    /**
     * Wraps a no-argument lambda. Kind 7 has no case of its own, so invoke falls to default,
     * null-checks its input and returns whatever the lambda returns.
     */
    public DispatchFunction(Function0 callback) {
        this.kind = 7;
        this.argument = (Lambda) callback;
    }

    @Override
    public Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.argument;
        switch (this.kind) {
            case 0:
                // Prints one element of the collection, writing a placeholder when the element is
                // the collection itself, so a collection that contains itself is not rendered
                // recursively.
                return object == (AbstractCollection) obj ? "(this Collection)" : String.valueOf(object);
            case 1:
                Map.Entry entry = (Map.Entry) object;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) obj;
                map.getClass();
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Applies the same guard to map entries: a key or value that is the map itself is
                // printed as a placeholder. For example, an entry mapping "a" to the map gives
                // a=(this Map).
                StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            // kind 2: androidx navigation-fragment's own FragmentNavigator view observer (entry -> lifecycle observer); the library runs its own copy
            // kind 3: a library's own index-to-element lambda that no app code creates; the library runs its own copy
            case 4:
                PdfViewer pdfViewer = (PdfViewer) object;
                Intrinsics.checkNotNullParameter(pdfViewer, "$this$onReady");
                // Reads the URI held by the fragment's lazyPicker. When it is null, nothing is
                // passed to the viewer and only Unit is returned.
                android.net.Uri uri = (android.net.Uri) ((PdfPreviewFragment) obj).lazyPicker.getValue();
                if (uri != null) {
                    String uri2 = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                    if (StringsKt.startsWith(uri2, "file:///android_asset/", false)) {
                        PdfViewer.i(pdfViewer, "https://pdfviewer-assets.bhuvaneshw.app/assets/" + StringsKt.removePrefix(uri2, "file:///android_asset/"));
                    } else if (StringsKt.startsWith(uri2, "asset://", false)) {
                        PdfViewer.i(pdfViewer, "https://pdfviewer-assets.bhuvaneshw.app/assets/" + StringsKt.removePrefix(uri2, "asset://"));
                    } else if (StringsKt.startsWith(uri2, "content://", false)) {
                        String encode = android.net.Uri.encode(uri2);
                        Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                        PdfViewer.i(pdfViewer, "https://pdfviewer-assets.bhuvaneshw.app/content/" + encode);
                    } else if (StringsKt.startsWith(uri2, "file://", false)) {
                        String encode2 = android.net.Uri.encode(StringsKt.removePrefix(uri2, "file://"));
                        Intrinsics.checkNotNullExpressionValue(encode2, "encode(...)");
                        PdfViewer.i(pdfViewer, "https://pdfviewer-assets.bhuvaneshw.app/file/" + encode2);
                    } else if (StringsKt.startsWith(uri2, "/", false)) {
                        String encode3 = android.net.Uri.encode(uri2);
                        Intrinsics.checkNotNullExpressionValue(encode3, "encode(...)");
                        PdfViewer.i(pdfViewer, "https://pdfviewer-assets.bhuvaneshw.app/file/" + encode3);
                    } else if (StringsKt.startsWith(uri2, "https://", false) || StringsKt.startsWith(uri2, "http://", false)) {
                        String encode4 = android.net.Uri.encode(uri2);
                        Intrinsics.checkNotNullExpressionValue(encode4, "encode(...)");
                        PdfViewer.i(pdfViewer, "https://pdfviewer-assets.bhuvaneshw.app/network/" + encode4);
                    } else {
                        // Any other scheme, such as ftp:, throws instead of leaving the viewer
                        // without a source.
                        throw new IllegalArgumentException("No resource loader is available for provided source! ".concat(uri2));
                    }
                }
                return unit;
            // Parses the string into a Float and passes null to the consumer when the input is
            // null or not a number. For example, "1.5" gives 1.5f and "abc" gives null.
            case 5:
                ((Function1) obj).invoke((String) object != null ? StringsKt.toFloatOrNull((String) object) : null);
                return unit;
            case 6:
                ((Subscription) obj).unsubscribe();
                return unit;
            default:
                Intrinsics.checkNotNullParameter(object, "it");
                return ((Function0) (Lambda) obj).invoke();
        }
    }
}
