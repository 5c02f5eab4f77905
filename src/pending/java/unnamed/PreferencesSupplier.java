/*
 * A no-argument lambda that calls its source on every invoke and post-processes the result by
 * kind. Kind 0 copies an Iterable into a List. Kind 1 returns the source's list but turns an
 * SSLPeerUnverifiedException into an empty list. Any other kind checks that the result is a
 * Preferences file and opens it.
 */
package unnamed;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PreferencesSupplier extends Lambda implements VoidCallback {
    public final int kind;
    public final Lambda source;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CollectionUtils.toList((Iterable) ((VoidCallback) this.source).invoke());
            case 1:
                try {
                    return (List) ((VoidCallback) this.source).invoke();
                } catch (Exception e) {
                    // the source may throw this checked exception without declaring it
                    if (e instanceof SSLPeerUnverifiedException) {
                        return EmptyList.INSTANCE;
                    }
                    // Any other exception reaches the caller unchanged.
                    throw e;
                }
            default:
                File file = (File) ((VoidCallback) this.source).invoke();
                String extension = FileUtils.getExtension(file);
                // Only the exact extension preferences_pb is accepted, so settings.preferences_pb
                // is opened by its absolute path while settings.pb throws IllegalStateException.
                if (extension.equals("preferences_pb")) {
                    String str2 = PreferencesConstants.fileExtension;
                    File absoluteFile = file.getAbsoluteFile();
                    Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                    return PreferencesFiles.fromFile(absoluteFile);
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
        }
    }

    public PreferencesSupplier(VoidCallback function, int i) {
        super(0);
        this.kind = i;
        this.source = (Lambda) function;
    }

}
