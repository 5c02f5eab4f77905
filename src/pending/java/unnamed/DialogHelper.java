package unnamed;

import android.content.Context;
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pribedor.carrot.production.R;

/**
 * Builds and shows dialogs on the shared common_dialog layout. Instance methods keep at most one
 * dialog in currentDialog, guarded by lock; the static methods show independent dialogs that are
 * not tracked.
 */
public final class DialogHelper {

    public DialogHolder currentDialog;
    public final Object lock = new Object();
    public final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    // Shared setup for every dialog built on the common_dialog layout.
    static MaterialDialogBuilder newDialogBuilderWrapContent(Context context, View view) {
        // Defaults: centered text, wrap-content size, no builder title, styled buttons, and not
        // cancelable. Callers override the cancel flags after this returns.
        MaterialDialogBuilder builder = new MaterialDialogBuilder(context);
        builder.setCustomView(view);
        // The title lives in the custom view's dialog_title TextView. The builder's own title is
        // turned off just below, so titles must go through the view.
        builder.titleGravity = builder.contentGravity = Gravity.CENTER;
        builder.setWrapContent();
        builder.disableTitle();
        builder.setDefaultButtons();
        builder.setButtonBackground(R.drawable.btn_bg_with_border, ButtonType.NEGATIVE);
        builder.setButtonBackground(R.drawable.btn_bg, ButtonType.NEUTRAL);
        builder.setButtonBackground(R.drawable.btn_primary_bg, ButtonType.POSITIVE);
        builder.positiveBackground = R.drawable.btn_primary_bg;
        builder.cancelable = false;
        builder.cancelOnTouchOutside = false;
        return builder;
    }

    /**
     * Shows an alert that cannot be cancelled. It uses no icon (-1) and the default OK label.
     */
    public static void showMessage(Context context, @StringRes int titleRes, CharSequence contentText, Runnable andThen) {
        showAlertDialog(context, context.getString(titleRes), contentText, andThen, false, -1, null);
    }

    public static void showAlertDialog(Context context,
                                       String title,
                                       CharSequence contents,
                                       @Nullable Runnable onPositive,
                                       boolean cancelable,
                                       @DrawableRes int icon,
                                       @Nullable String positiveText) {
        // A null context makes this a silent no-op, so callers get no dialog and no error.
        if (context == null) {
            return;
        }

        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        ImageView iconView = view.findViewById(R.id.dialog_icon);
        MaterialProgressBar circularProgressBar = view.findViewById(R.id.dialog_circular_progress);
        MaterialProgressBar progressBar = view.findViewById(R.id.dialog_linear_progress);
        TextView titleTextView = view.findViewById(R.id.dialog_title);
        TextView desc = view.findViewById(R.id.dialog_desc);

        MaterialDialogBuilder builder = newDialogBuilderWrapContent(context, view);
        // LinkMovementMethod makes links in spanned text tappable in both the body and the title.
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        builder.cancelable = cancelable;
        builder.cancelOnTouchOutside = cancelable;
        builder.cancelOnTouchOutside = cancelable;
        // Views start hidden in the layout and are shown only when they have content. An empty or
        // null title leaves the title view hidden.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        desc.setVisibility(View.VISIBLE);
        desc.setText(contents);
        // Only positive resource ids show an icon. Callers pass -1 for none.
        if (icon > 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(DrawableLoader.getDrawable(builder.context, icon));
        }
        if (positiveText != null) {
            builder.positiveText = positiveText;
        } else {
            builder.setPositiveText(android.R.string.ok);
        }
        // The callback is wrapped even when onPositive is null.
        builder.positiveCallback = new RunnableCallback(onPositive, 1);
        builder.accentColor = ColorLoader.getColor(builder.context, R.color.fp_orange);
        builder.stackingMode = StackingMode.ALWAYS;
        // If showing fails, the error is logged and swallowed, so callers cannot tell whether the
        // dialog appeared.
        try {
            new DialogHolder(new DialogParams(builder), circularProgressBar, progressBar).dialog.show();
        } catch (Exception e) {
            Logger2.logError(e, "failed to show alert");
        }
    }

    public static void showConfirmDialog(@StringRes int title,
                                         @StringRes int message,
                                         @Nullable Runnable positive,
                                         @Nullable Runnable negative,
                                         @StringRes int positiveText,
                                         @StringRes int negativeText,
                                         @DrawableRes int icon) {
        // Uses the activity currently held in AppContext, not a caller-supplied context. A title
        // id of 0 or less means no title.
        Context context = (BaseActivity2) AppContext.instance.currentActivity.activity;
        String titleString = title > 0 ? context.getString(title) : null;
        String posString = context.getString(positiveText);
        String negString = context.getString(negativeText);
        showTwoButtonDialog(titleString, context.getString(message), positive, negative, posString, negString, icon, true);
    }

    public static void showTwoButtonDialog(String title,
                                           CharSequence contents,
                                           @Nullable Runnable positive,
                                           @Nullable Runnable negative,
                                           String positiveText,
                                           String negativeText,
                                           @DrawableRes int icon,
                                           boolean cancelable) {
        // Returns with nothing shown when no activity is currently held.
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

        MaterialDialogBuilder builder = newDialogBuilderWrapContent(context, view);
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        builder.cancelable = cancelable;
        builder.cancelOnTouchOutside = cancelable;
        builder.cancelOnTouchOutside = cancelable;
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        // Unlike showAlertDialog, empty contents leave the body hidden.
        if (!TextUtils.isEmpty(contents)) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(contents);
        }
        if (icon > 0) {
            itemCircularProgressBar.setVisibility(View.VISIBLE);
            itemCircularProgressBar.setImageDrawable(DrawableLoader.getDrawable(builder.context, icon));
        }
        // Empty or null button labels fall back to the platform OK and Cancel strings.
        if (TextUtils.isEmpty(positiveText)) {
            builder.setPositiveText(android.R.string.ok);
        } else {
            builder.positiveText = positiveText;
        }
        builder.positiveCallback = new RunnableCallback(positive, 3);
        if (TextUtils.isEmpty(negativeText)) {
            builder.negativeText = builder.context.getText(android.R.string.cancel);
        } else {
            builder.negativeText = negativeText;
        }
        builder.negativeCallback = new RunnableCallback(negative, 4);
        new DialogParams(builder);
        try {
            new DialogHolder(new DialogParams(builder), circularProgressBar, progressBar).dialog.show();
        } catch (Exception e) {
            Logger2.logError(e, "failed to show dialog");
        }
    }

    /**
     * The title view is always made visible, even when the title is null. The message is shown
     * only when it is non-null.
     */
    public static void showSimpleDialog(BaseActivity context, CharSequence title, CharSequence message, Command2 action) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        ImageView iconView = view.findViewById(R.id.dialog_icon);
        MaterialProgressBar circularProgressBar = view.findViewById(R.id.dialog_circular_progress);
        MaterialProgressBar progressBar = view.findViewById(R.id.dialog_linear_progress);
        TextView titleTextView = view.findViewById(R.id.dialog_title);
        TextView desc = view.findViewById(R.id.dialog_desc);

        MaterialDialogBuilder builder = newDialogBuilderWrapContent(context, view);
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());

        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(title);

        if (message != null) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(message);
        }

        builder.accentColor = ColorLoader.getColor(context, R.color.fp_orange);
        builder.stackingMode = StackingMode.ALWAYS;
        builder.setPositiveText(android.R.string.ok);
        builder.positiveCallback = new SwitchCallback(26, action);

        // Any failure to show is silently ignored.
        try { new DialogParams(builder).show(); } catch (Exception e) { }
    }

    public static void showInfoDialog(BaseActivity2 activity, CharSequence title, CharSequence content) {
        showSimpleDialog(activity, title, content, new Command2(10));
    }

    /**
     * Clears currentDialog even if it was already null, so the next getOrCreateDialog or
     * showProgressDialog call builds a new dialog. Exceptions from dismiss are swallowed.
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
     * Returns the tracked dialog if one exists and ignores the new arguments. Otherwise it builds
     * and shows a new one. Returns null if showing fails, because currentDialog is set only after
     * show succeeds.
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

                MaterialDialogBuilder builder = newDialogBuilderWrapContent(context, view);
                desc.setMovementMethod(LinkMovementMethod.getInstance());
                titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
                builder.accentColor = ColorLoader.getColor(builder.context, R.color.fp_orange);
                builder.stackingMode = StackingMode.ALWAYS;
                builder.setPositiveText(android.R.string.ok);

                builder.cancelable = false;
                builder.cancelOnTouchOutside = false;
                if (contents != null) {
                    desc.setVisibility(View.VISIBLE);
                    desc.setText(contents);
                }
                // With no onPositive, the positive button keeps the builder's default callback.
                if (onPositive != null) {
                    builder.positiveCallback = new RunnableCallback(onPositive, 2);
                }
                String titleString = builder.context.getString(title, new Object[0]);
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(titleString);
                try {
                    DialogHolder dialogHolder = new DialogHolder(new DialogParams(builder), circularProgressBar, progressBar);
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
     * A wait dialog has no icon (-1), so the circular spinner is shown instead.
     */
    public final DialogHolder showWaitDialog(@StringRes int titleStringRes) {
        return showProgressDialog(titleStringRes, -1, null);
    }

    /**
     * Reuses the tracked dialog if present. Unlike getOrCreateDialog, the holder is stored before
     * it is shown, so it stays tracked even if show fails. Showing happens outside the lock.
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

                MaterialDialogBuilder builder = newDialogBuilderWrapContent(context, view);
                desc.setMovementMethod(LinkMovementMethod.getInstance());
                titleTextView.setMovementMethod(LinkMovementMethod.getInstance());

                builder.cancelable = false;
                builder.cancelOnTouchOutside = false;
                builder.cancelOnTouchOutside = false;

                // Either the icon or the circular spinner is shown, never both.
                if (icon > 0) {
                    itemCircularProgressBar.setVisibility(View.VISIBLE);
                    itemCircularProgressBar.setImageDrawable(DrawableLoader.getDrawable(builder.context, icon));
                } else {
                    circularProgressBar.setVisibility(View.VISIBLE);
                }

                String titleString = builder.context.getString(title, new Object[0]);
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(titleString);

                if (TextRenderer.isPresent(contents)) {
                    desc.setVisibility(View.VISIBLE);
                    desc.setText(contents);
                }
                currentDialog = new DialogHolder(new DialogParams(builder), circularProgressBar, progressBar);
            }
            returnedDialog = currentDialog;
        }
        // Skips show when the reused dialog is already visible, so repeated calls do not re-show
        // it.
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
