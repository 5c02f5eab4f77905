/*
 * Drives the toolbar menu of a PDF preview fragment: saving asks the system document picker for a
 * destination, and sharing hands the PDF to other apps. The PDF is a local file whose URI comes
 * from the fragment's lazyPicker value. When a picker result arrives through onActivityResult, the
 * file's bytes are streamed into the chosen document and the fragment is dismissed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import pribedor.carrot.production.R;

public final class PdfMenuHandler implements ActivityResultCallback<ActivityResult>, OnMenuItemClickListener
{
    public final PdfPreviewFragment fragment;

    public PdfMenuHandler(final PdfPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(final ActivityResult result) {
        try {
            final ActivityResult result2 = result;
            Intrinsics.checkNotNullParameter(result2, "result");
            // -1 is Activity.RESULT_OK; a cancelled picker leaves the fragment open.
            if (result2.getResultCode() == -1) {
                final PdfPreviewFragment fragment = this.fragment;
                final Intent data = result2.getData();
                if (data != null) {
                    final Uri data2 = data.getData();
                    if (data2 != null) {
                        final Uri fileUri = (Uri)fragment.lazyPicker.getValue();
                        // Without a local file path the method returns before dismiss, so the
                        // preview stays open.
                        if (fileUri == null) {
                            return;
                        }
                        final String path = fileUri.getPath();
                        if (path == null) {
                            return;
                        }
                        final File file = new File(path);
                        final FileInputStream fileInputStream = new FileInputStream(file);
                        final OutputStream openOutputStream = fragment.requireContext().getContentResolver().openOutputStream(data2);
                        if (openOutputStream != null) {
                            Throwable inputFailure = null;
                            try {
                                Throwable outputFailure = null;
                                try {
                                    // Copies with an 8 KiB buffer; closeFinally closes the output
                                    // and then the input, attaching any close failure to the
                                    // copy's exception instead of hiding it.
                                    ByteStreamsKt.copyTo(fileInputStream, openOutputStream, 8192);
                                } catch (final Throwable t) {
                                    outputFailure = t;
                                    throw t;
                                } finally {
                                    CloseableKt.closeFinally(openOutputStream, outputFailure);
                                }
                            } catch (final Throwable t) {
                                inputFailure = t;
                                throw t;
                            } finally {
                                CloseableKt.closeFinally(fileInputStream, inputFailure);
                            }
                        } else {
                            // The content resolver can give a null stream; the input is still
                            // closed and the fragment is dismissed without copying.
                            CloseableKt.closeFinally(fileInputStream, null);
                        }
                    }
                }
                // Also reached when the result carries no intent or no URI, so the fragment closes
                // even though nothing was written.
                fragment.dismiss();
            }
        } catch (final Throwable undeclared) {
            // I/O errors such as a missing source file propagate to the caller unchecked.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.action_save) {
            final PdfPreviewFragment fragment2 = this.fragment;
            final Intent intent2 = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent2.addCategory("android.intent.category.OPENABLE");
            intent2.setType("application/pdf");
            // The picker opens with an empty suggested file name; the launcher's callback receives
            // the chosen document URI.
            intent2.putExtra("android.intent.extra.TITLE", "");
            fragment2.pickerLauncher.launch(intent2);
            return true;
        }
        if (itemId == R.id.action_share) {
            final PdfPreviewFragment fragment = this.fragment;
            final Uri fileUri = (Uri)fragment.lazyPicker.getValue();
            if (fileUri != null) {
                final String path = fileUri.getPath();
                if (path != null) {
                    final File file = new File(path);
                    // The file is shared as a content URI from the app's FileProvider, whose
                    // authority is the package name plus .fileprovider, because other apps cannot
                    // read a raw file URI.
                    final Uri uriForFile = FileProvider.getUriForFile(fragment.requireContext(), String.valueOf(fragment.requireContext().getPackageName()) + ".fileprovider", file);
                    final Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/pdf");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read
                    // that URI.
                    intent.addFlags(1);
                    fragment.requireActivity().startActivity(Intent.createChooser(intent, (CharSequence)""));
                }
            }
            // Share counts as handled even when there is no file to send; unmatched items return
            // false so other listeners can handle them.
            return true;
        }
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
