// Stand-in for material-dialogs 0.9's MaterialDialog and MaterialDialog.Builder
// (com.afollestad.materialdialogs), with the members the app calls. The served 0.9.6.0 AAR needs the
// pre-androidx support library, which is not served. This one is a plain android.app.Dialog: the
// custom view above the action buttons; a button runs its callback and then dismisses the dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class MaterialDialog extends Dialog {

    /** Called when an action button is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.customView != null) {
            View content = builder.customView;
            // As the library does, a custom view left in an earlier build's dialog is taken out of it.
            if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
            if (builder.wrapCustomViewInScroll) {
                ScrollView scroll = new ScrollView(builder.context);
                scroll.addView(content);
                content = scroll;
            }
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(builder.buttonsGravity.getGravityInt());
        // ALWAYS stacks the buttons one above the other; otherwise they sit in a row.
        buttons.setOrientation(builder.stackingBehavior == StackingBehavior.ALWAYS ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // Like the library, the positive button comes first when stacked and last in a row.
        if (builder.stackingBehavior == StackingBehavior.ALWAYS) {
            addButton(buttons, DialogAction.POSITIVE, builder.positiveText, builder.btnSelectorStacked != 0 ? builder.btnSelectorStacked : builder.btnSelectorPositive, builder.onPositiveCallback);
            // The negative button keeps its own selector here even when stacked, while the library
            // gives every stacked button the stacked selector.
            addButton(buttons, DialogAction.NEGATIVE, builder.negativeText, builder.btnSelectorNegative, builder.onNegativeCallback);
        } else {
            addButton(buttons, DialogAction.NEGATIVE, builder.negativeText, builder.btnSelectorNegative, builder.onNegativeCallback);
            addButton(buttons, DialogAction.POSITIVE, builder.positiveText, builder.btnSelectorPositive, builder.onPositiveCallback);
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void addButton(LinearLayout parent, final DialogAction which, CharSequence text, int selector, final SingleButtonCallback callback) {
        // A button without text is not shown, as in the library.
        if (text == null || text.length() == 0) {
            return;
        }
        Button button = new Button(builder.context);
        button.setText(text);
        if (selector != 0) {
            button.setBackgroundResource(selector);
        }
        if (builder.widgetColorSet && which == DialogAction.POSITIVE && selector == 0) {
            button.setBackgroundTintList(ColorStateList.valueOf(builder.widgetColor));
        }
        button.setTag(which);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, which);
                }
                dismiss();
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public final Builder getBuilder() {
        return builder;
    }

    /** The action button for which, or null when that button has no text. */
    public final View getActionButton(DialogAction which) {
        return getWindow() == null ? null : getWindow().getDecorView().findViewWithTag(which);
    }

    public static class Builder {
        protected final Context context;
        protected View customView;
        protected boolean wrapCustomViewInScroll;
        /**
         * Title and content gravity are kept but never read here, because this stub draws no title
         * or content text; the library aligns those texts with them.
         */
        protected GravityEnum titleGravity = GravityEnum.START;
        protected GravityEnum contentGravity = GravityEnum.START;
        protected GravityEnum buttonsGravity = GravityEnum.START;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected int widgetColor;
        protected boolean widgetColorSet;
        protected StackingBehavior stackingBehavior = StackingBehavior.ADAPTIVE;
        protected int btnSelectorStacked;
        protected int btnSelectorPositive;
        /**
         * Stored only: this stub never adds a neutral button, while the library shows one when
         * neutral text is set.
         */
        protected int btnSelectorNeutral;
        protected int btnSelectorNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder buttonsGravity(GravityEnum gravity) {
            this.buttonsGravity = gravity;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder widgetColor(int color) {
            this.widgetColor = color;
            this.widgetColorSet = true;
            return this;
        }

        public Builder stackingBehavior(StackingBehavior behavior) {
            this.stackingBehavior = behavior;
            return this;
        }

        public Builder btnSelectorStacked(int selectorRes) {
            this.btnSelectorStacked = selectorRes;
            return this;
        }

        public Builder btnSelector(int selectorRes, DialogAction which) {
            switch (which) {
                case NEUTRAL:
                    this.btnSelectorNeutral = selectorRes;
                    break;
                case NEGATIVE:
                    this.btnSelectorNegative = selectorRes;
                    break;
                default:
                    this.btnSelectorPositive = selectorRes;
                    break;
            }
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
