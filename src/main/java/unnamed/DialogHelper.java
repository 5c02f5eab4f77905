/*
 * Builds and shows Material dialogs on the common_dialog layout, whose icon, progress, title and
 * description views are looked up by id and made visible only when there is content for them. The
 * static methods show one-off dialogs that nothing keeps track of, and showConfirmDialog and
 * showTwoButtonDialog take their activity from AppContext rather than from an argument. The
 * instance methods share currentDialog under lock, so a helper tracks at most one dialog:
 * getOrCreateDialog and showProgressDialog hand back the existing one until dismissDialog clears
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pribedor.carrot.production.R;

public final class DialogHelper {

    /**
     * The dialog this helper tracks, or null when there is none; every read and write of it in
     * this class happens while holding lock.
     */
    public DialogHolder currentDialog;
    /**
     * Monitor for currentDialog, so the check-then-create in getOrCreateDialog and
     * showProgressDialog cannot interleave with dismissDialog.
     */
    public final Object lock = new Object();
    /**
     * Used by the instance methods to inflate their layout and build their dialogs; the static
     * methods ignore it and take a context per call.
     */
    public final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    // Shared setup for every dialog built on the common_dialog layout.
    static MaterialDialog.Builder newDialogBuilderWrapContent(Context context, View view) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // The title lives in the custom view's dialog_title TextView: the builder is given no
        // title of its own, so titles must go through the view. The view is not wrapped in a
        // scroll view, so the dialog wraps its content.
        builder.customView(view, false);
        // Buttons get a bordered background for NEGATIVE, a plain one for NEUTRAL and the primary
        // one for POSITIVE, and stacked buttons use the primary background.
        builder.titleGravity(GravityEnum.CENTER).contentGravity(GravityEnum.CENTER);
        builder.btnSelector(R.drawable.btn_bg_with_border, DialogAction.NEGATIVE);
        builder.btnSelector(R.drawable.btn_bg, DialogAction.NEUTRAL);
        builder.btnSelector(R.drawable.btn_primary_bg, DialogAction.POSITIVE);
        builder.btnSelectorStacked(R.drawable.btn_primary_bg);
        // Not cancelable by default; showAlertDialog and showTwoButtonDialog replace this with
        // their own flag, while the other callers keep it.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        return builder;
    }

    /**
     * Single-button dialog that cannot be cancelled and shows no icon, because -1 fails the icon >
     * 0 test in showAlertDialog; andThen is handed on as the positive-button action.
     */
    public static void showMessage(Context context, @StringRes int titleRes, CharSequence contentText, Runnable andThen) {
        showAlertDialog(context, context.getString(titleRes), contentText, andThen, false, -1, null);
    }

    /**
     * Does nothing for a null context. Unlike showTwoButtonDialog, the description is shown even
     * when contents is empty, and only a null positiveText falls back to the platform OK label, so
     * an empty string gives a blank button. onPositive is wrapped in RunnableCallback with code 1
     * even when it is null. The dialog is not stored in currentDialog, so dismissDialog cannot
     * close it.
     */
    public static void showAlertDialog(Context context,
                                       String title,
                                       CharSequence contents,
                                       @Nullable Runnable onPositive,
                                       boolean cancelable,
                                       @DrawableRes int icon,
                                       @Nullable String positiveText) {
        if (context == null) {
            return;
        }

        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        ImageView iconView = view.findViewById(R.id.dialog_icon);
        MaterialProgressBar circularProgressBar = view.findViewById(R.id.dialog_circular_progress);
        MaterialProgressBar progressBar = view.findViewById(R.id.dialog_linear_progress);
        TextView titleTextView = view.findViewById(R.id.dialog_title);
        TextView desc = view.findViewById(R.id.dialog_desc);

        MaterialDialog.Builder builder = newDialogBuilderWrapContent(context, view);
        // Lets link spans in the contents and title respond to taps.
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        builder.cancelable(cancelable);
        builder.canceledOnTouchOutside(cancelable);
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        desc.setVisibility(View.VISIBLE);
        desc.setText(contents);
        // Any icon of 0 or below, such as the -1 passed by showMessage and showPermissionDialog,
        // leaves the icon view untouched.
        if (icon > 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(ContextCompat.getDrawable(builder.getContext(), icon));
        }
        if (positiveText != null) {
            builder.positiveText(positiveText);
        } else {
            builder.positiveText(android.R.string.ok);
        }
        builder.onPositive(new RunnableCallback(onPositive, 1));
        builder.widgetColor(ContextCompat.getColor(builder.getContext(), R.color.fp_orange));
        // ALWAYS puts the buttons one above another instead of side by side.
        builder.stackingBehavior(StackingBehavior.ALWAYS);
        try {
            new DialogHolder(builder.build(), circularProgressBar, progressBar).dialog.show();
        } catch (Exception e) {
            // A failure to build or show is logged and the method still returns normally, so
            // callers get no sign that nothing appeared.
            Logger2.logError(e, "failed to show alert");
        }
    }

    /**
     * Tells the user that a permission is needed. The button opens this app's page in the system
     * settings, where the permission can be allowed, and then runs andThen (which may be null).
     * The dialog cannot be cancelled, so the user has to go through the settings button.
     */
    public static void showPermissionDialog(final Context context, CharSequence message, @Nullable final Runnable andThen) {
        showAlertDialog(context, null, message, new Runnable() {
            @Override
            public void run() {
                // The package URI of this app's own name addresses the app's details page in
                // system settings.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // startActivity returns at once, so andThen runs as soon as settings is launched,
                // not after the user comes back.
                if (andThen != null) {
                    andThen.run();
                }
            }
        }, false, -1, null);
    }

    /**
     * Resolves all strings from the current activity and shows a cancelable two-button dialog. A
     * title of 0 means no title, while positiveText and negativeText are always passed to
     * getString, so they must be real string resources.
     */
    public static void showConfirmDialog(@StringRes int title,
                                         @StringRes int message,
                                         @Nullable Runnable positive,
                                         @Nullable Runnable negative,
                                         @StringRes int positiveText,
                                         @StringRes int negativeText,
                                         @DrawableRes int icon) {
        // With no current activity the method returns without showing anything.
        Context context = (BaseActivity2) AppContext.instance.currentActivity.activity;
        if (context == null) {
            return;
        }
        String titleString = title > 0 ? context.getString(title) : null;
        String posString = context.getString(positiveText);
        String negString = context.getString(negativeText);
        showTwoButtonDialog(titleString, context.getString(message), positive, negative, posString, negString, icon, true);
    }

    /**
     * Two-button dialog on the current activity. Empty or null title and contents leave those
     * views as inflated, and empty button texts fall back to the platform OK and Cancel labels.
     * positive and negative are wrapped with codes 3 and 4, and cancelable controls both
     * back-press and outside-touch dismissal.
     */
    public static void showTwoButtonDialog(String title,
                                           CharSequence contents,
                                           @Nullable Runnable positive,
                                           @Nullable Runnable negative,
                                           String positiveText,
                                           String negativeText,
                                           @DrawableRes int icon,
                                           boolean cancelable) {
        BaseActivity2 context = (BaseActivity2) AppContext.instance.currentActivity.activity;
        if (context == null) {
            return;
        }

        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        ImageView itemCircularProgressBar = view.findViewById(R.id.dialog_icon);
        MaterialProgressBar circularProgressBar = view.findViewById(R.id.dialog_circular_progress);
        MaterialProgressBar progressBar = view.findViewById(R.id.dialog_linear_progress);
        TextView titleTextView = view.findViewById(R.id.dialog_title);
        TextView desc = view.findViewById(R.id.dialog_desc);

        MaterialDialog.Builder builder = newDialogBuilderWrapContent(context, view);
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        builder.cancelable(cancelable);
        builder.canceledOnTouchOutside(cancelable);
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(contents)) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(contents);
        }
        if (icon > 0) {
            itemCircularProgressBar.setVisibility(View.VISIBLE);
            itemCircularProgressBar.setImageDrawable(ContextCompat.getDrawable(builder.getContext(), icon));
        }
        if (TextUtils.isEmpty(positiveText)) {
            builder.positiveText(android.R.string.ok);
        } else {
            builder.positiveText(positiveText);
        }
        builder.onPositive(new RunnableCallback(positive, 3));
        if (TextUtils.isEmpty(negativeText)) {
            builder.negativeText(builder.getContext().getText(android.R.string.cancel));
        } else {
            builder.negativeText(negativeText);
        }
        builder.onNegative(new RunnableCallback(negative, 4));
        builder.build();
        try {
            new DialogHolder(builder.build(), circularProgressBar, progressBar).dialog.show();
        } catch (Exception e) {
            Logger2.logError(e, "failed to show dialog");
        }
    }

    /**
     * Single OK dialog whose button runs action through SwitchCallback with code 26. The title
     * view is always made visible, even for a null title, and the message view only for a non-null
     * message; the builder's non-cancelable defaults stay in force.
     */
    public static void showSimpleDialog(BaseActivity2 context, CharSequence title, CharSequence message, Command2 action) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        ImageView iconView = view.findViewById(R.id.dialog_icon);
        MaterialProgressBar circularProgressBar = view.findViewById(R.id.dialog_circular_progress);
        MaterialProgressBar progressBar = view.findViewById(R.id.dialog_linear_progress);
        TextView titleTextView = view.findViewById(R.id.dialog_title);
        TextView desc = view.findViewById(R.id.dialog_desc);

        MaterialDialog.Builder builder = newDialogBuilderWrapContent(context, view);
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());

        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(title);

        if (message != null) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(message);
        }

        builder.widgetColor(ContextCompat.getColor(context, R.color.fp_orange));
        builder.stackingBehavior(StackingBehavior.ALWAYS);
        builder.positiveText(android.R.string.ok);
        builder.onPositive(new SwitchCallback(26, action));

        // Any exception from building or showing is dropped without logging, unlike the other show
        // methods.
        try { builder.build().show(); } catch (Exception e) { }
    }

    /**
     * Information dialog whose OK button runs a Command2 built with code 10.
     */
    public static void showInfoDialog(BaseActivity2 activity, CharSequence title, CharSequence content) {
        showSimpleDialog(activity, title, content, new Command2(10));
    }

    /**
     * Dismisses and forgets the tracked dialog so the next getOrCreateDialog or showProgressDialog
     * builds a fresh one. If dismiss throws, the catch outside the lock takes the exception before
     * currentDialog is cleared, so the old holder stays tracked.
     */
    public final void dismissDialog() {
        try {
            synchronized (lock) {
                DialogHolder dialogHolder = currentDialog;
                if (dialogHolder != null) {
                    dialogHolder.dialog.dismiss();
                }
                currentDialog = null;
            }
        } catch (Exception unused) { }
    }

    /**
     * Returns the tracked dialog if there is one, ignoring the new title, contents and onPositive.
     * Otherwise it builds, shows and tracks a non-cancelable OK dialog. The holder is stored only
     * after show succeeds, so a failure logs contents and returns null while currentDialog stays
     * null.
     */
    public final DialogHolder getOrCreateDialog(@StringRes int title, CharSequence contents, @Nullable Runnable onPositive) {
        DialogHolder returnedDialog;
        synchronized (lock) {
            if (currentDialog == null) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
                ImageView itemCircularProgressBar = view.findViewById(R.id.dialog_icon);
                MaterialProgressBar circularProgressBar = view.findViewById(R.id.dialog_circular_progress);
                MaterialProgressBar progressBar = view.findViewById(R.id.dialog_linear_progress);
                TextView titleTextView = view.findViewById(R.id.dialog_title);
                TextView desc = view.findViewById(R.id.dialog_desc);

                MaterialDialog.Builder builder = newDialogBuilderWrapContent(context, view);
                desc.setMovementMethod(LinkMovementMethod.getInstance());
                titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
                builder.widgetColor(ContextCompat.getColor(builder.getContext(), R.color.fp_orange));
                builder.stackingBehavior(StackingBehavior.ALWAYS);
                builder.positiveText(android.R.string.ok);

                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                if (contents != null) {
                    desc.setVisibility(View.VISIBLE);
                    desc.setText(contents);
                }
                // With a null onPositive the OK button still appears, but no callback is attached
                // to it.
                if (onPositive != null) {
                    builder.onPositive(new RunnableCallback(onPositive, 2));
                }
                // title must be a valid string resource; it is formatted with an empty argument
                // list.
                String titleString = builder.getContext().getString(title, new Object[0]);
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(titleString);
                try {
                    DialogHolder dialogHolder = new DialogHolder(builder.build(), circularProgressBar, progressBar);
                    dialogHolder.dialog.show();
                    currentDialog = dialogHolder;
                } catch (Exception e) {
                    Logger2.logError(e, String.valueOf(contents));
                }
                returnedDialog = currentDialog;
            } else {
                returnedDialog = currentDialog;
            }
        }
        return returnedDialog;
    }

    /**
     * The -1 icon makes showProgressDialog show the circular spinner, and null contents leaves out
     * the description.
     */
    public final DialogHolder showWaitDialog(@StringRes int titleStringRes) {
        return showProgressDialog(titleStringRes, -1, null);
    }

    /**
     * Builds the dialog under lock but shows it after releasing the lock. A tracked dialog of any
     * kind, including one from getOrCreateDialog, is returned instead and is shown again if
     * hidden, and title, icon and contents are then ignored. When the method returns, the holder
     * is never null.
     */
    public final DialogHolder showProgressDialog(@StringRes int title, @DrawableRes int icon, String contents) {
        DialogHolder returnedDialog;
        synchronized (lock) {
            if (currentDialog == null) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
                ImageView itemCircularProgressBar = view.findViewById(R.id.dialog_icon);
                MaterialProgressBar circularProgressBar = view.findViewById(R.id.dialog_circular_progress);
                MaterialProgressBar progressBar = view.findViewById(R.id.dialog_linear_progress);
                TextView titleTextView = view.findViewById(R.id.dialog_title);
                TextView desc = view.findViewById(R.id.dialog_desc);

                MaterialDialog.Builder builder = newDialogBuilderWrapContent(context, view);
                desc.setMovementMethod(LinkMovementMethod.getInstance());
                titleTextView.setMovementMethod(LinkMovementMethod.getInstance());

                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);

                // A positive icon takes the place of the spinner; otherwise, for example with the
                // -1 from showWaitDialog, the circular progress bar is shown.
                if (icon > 0) {
                    itemCircularProgressBar.setVisibility(View.VISIBLE);
                    itemCircularProgressBar.setImageDrawable(ContextCompat.getDrawable(builder.getContext(), icon));
                } else {
                    circularProgressBar.setVisibility(View.VISIBLE);
                }

                String titleString = builder.getContext().getString(title, new Object[0]);
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(titleString);

                if (!TextUtils.isEmpty(contents)) {
                    desc.setVisibility(View.VISIBLE);
                    desc.setText(contents);
                }
                // Tracked before show is tried, so if showing fails the holder is still returned
                // and tracked, and the next call tries show on it again.
                currentDialog = new DialogHolder(builder.build(), circularProgressBar, progressBar);
            }
            returnedDialog = currentDialog;
        }
        // Skips show for a dialog already on screen, so repeated calls simply hand back the same
        // holder.
        if (returnedDialog.dialog.isShowing()) {
            return returnedDialog;
        }
        try {
            returnedDialog.dialog.show();
        } catch (Exception e) {
            Logger2.logWarning(e, "failed to show wait dialog");
        }
        return returnedDialog;
    }
}
