/*
 * Alert dialog whose content is described by a DialogController created in the constructor and
 * filled in before the dialog is shown. onCreate inflates the controller's layout and then places,
 * in a fixed order, the custom view, the message or list, the three buttons, and the title or
 * custom title. Only after that does it pick spacers, dividers, list padding and scroll
 * indicators, based on which panels ended up visible. Key events reach the scroll view found in
 * onCreate before default handling, and setTitle keeps the controller and any built title view in
 * step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.facebook.R;

import java.util.WeakHashMap;

public final class AppAlertDialog extends BaseDialog2 implements DialogInterface {

    public final DialogController controller;

    public AppAlertDialog(ContextThemeWrapper context, int themeResId) {
        // The theme id is resolved before super runs, so the dialog is created with the final
        // theme. The controller is made afterward because it needs the dialog's context and
        // window.
        super(context, resolveDialogTheme(themeResId, context));
        this.controller = new DialogController(getContext(), this, getWindow());
    }

    /**
     * A value with a nonzero top byte passes through unchanged: 0x7f0b0001 >>> 24 is 0x7f. A value
     * of 0, or anything below 0x01000000, falls through to the theme lookup.
     */
    public static int resolveDialogTheme(int i, Context context) {
        // A full resource id already names a theme; otherwise use the theme's alert dialog style
        if ((i >>> 24) >= 1) {
            return i;
        }
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so a chain of references is followed to the final theme id, which
        // is returned.
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogController dialogController = this.controller;
        // The content view must be set first, because every findViewById below searches this
        // layout.
        dialogController.dialog.setContentView(dialogController.layoutResId);
        Window window = dialogController.window;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View topPanel = parentPanel.findViewById(R.id.topPanel);
        View contentPanel = parentPanel.findViewById(R.id.contentPanel);
        View buttonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);
        View customView = dialogController.customView;
        Context context = dialogController.context;
        // An explicit custom view wins over customLayoutId. The layout is inflated against
        // customPanel only for its layout params and is not attached. An id of 0 means there is no
        // custom view.
        if (customView == null) {
            customView = dialogController.customLayoutId != 0 ? LayoutInflater.from(context).inflate(dialogController.customLayoutId, customPanel, false) : null;
        }
        boolean hasCustomView = customView != null;
        // 131072 is FLAG_ALT_FOCUSABLE_IM, set unless the custom view has focusable content
        if (!hasCustomView || !DialogController.hasFocusableContent(customView)) {
            window.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout frameLayout = (FrameLayout) window.findViewById(R.id.custom);
            // -1 is MATCH_PARENT in both directions. Padding is applied only when view spacing was
            // specified.
            frameLayout.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (dialogController.viewSpacingSpecified) {
                frameLayout.setPadding(dialogController.paddingLeft, dialogController.paddingTop, dialogController.paddingRight, dialogController.paddingBottom);
            }
            if (dialogController.listView != null) {
                ((WeightedLayoutParams2) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // 8 is View.GONE here and throughout, and 0 below is View.VISIBLE.
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        // DialogController.selectVisibleGroup chooses each group from the copy inside customPanel
        // and the main panel. Every later step works only on the chosen groups.
        ViewGroup topGroup = DialogController.selectVisibleGroup(customTopPanel, topPanel);
        ViewGroup contentGroup = DialogController.selectVisibleGroup(customContentPanel, contentPanel);
        View buttonGroup = DialogController.selectVisibleGroup(customButtonPanel, buttonPanel);
        // The scroll view is kept unfocusable and has nested scrolling turned off. It still gets
        // key events through onKeyDown and onKeyUp.
        dialogController.scrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        dialogController.scrollView.setFocusable(false);
        dialogController.scrollView.setNestedScrollingEnabled(false);
        TextView textView = (TextView) contentGroup.findViewById(android.R.id.message);
        dialogController.messageView = textView;
        // A layout without a message view skips all message handling.
        if (textView != null) {
            CharSequence charSequence = dialogController.message;
            if (charSequence != null) {
                textView.setText(charSequence);
            } else {
                // With no message, the message view is hidden and removed. If a list exists, it
                // replaces the scroll view at the same child index, so a scroll view at index 1
                // becomes a full-size list at index 1. Without a list, the whole content group is
                // hidden.
                textView.setVisibility(8);
                dialogController.scrollView.removeView(dialogController.messageView);
                if (dialogController.listView != null) {
                    ViewGroup scrollParent = (ViewGroup) dialogController.scrollView.getParent();
                    int index = scrollParent.indexOfChild(dialogController.scrollView);
                    scrollParent.removeViewAt(index);
                    scrollParent.addView(dialogController.listView, index, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentGroup.setVisibility(8);
                }
            }
        }
        // One listener is shared by all three buttons.
        Button button = (Button) buttonGroup.findViewById(android.R.id.button1);
        dialogController.positiveButton = button;
        ButtonClickListener buttonClickListener = dialogController.buttonClickListener;
        button.setOnClickListener(buttonClickListener);
        int iconSize = dialogController.iconSize;
        // Bits 1, 2 and 4 mark the visible positive, negative and neutral buttons
        int buttonMask = !TextUtils.isEmpty(dialogController.positiveButtonText) || dialogController.positiveButtonIcon != null ? 1 : 0;
        // A button is shown when it has non-empty text or an icon, and any icon is bounded to an
        // iconSize square. For example, a visible positive and neutral button with a hidden
        // negative one gives 1 | 4 = 5.
        if (buttonMask != 0) {
            dialogController.positiveButton.setText(dialogController.positiveButtonText);
            if (dialogController.positiveButtonIcon != null) {
                dialogController.positiveButtonIcon.setBounds(0, 0, iconSize, iconSize);
                dialogController.positiveButton.setCompoundDrawables(dialogController.positiveButtonIcon, null, null, null);
            }
            dialogController.positiveButton.setVisibility(0);
            buttonMask = 1;
        } else {
            dialogController.positiveButton.setVisibility(8);
        }
        Button negativeButton = (Button) buttonGroup.findViewById(android.R.id.button2);
        dialogController.negativeButton = negativeButton;
        negativeButton.setOnClickListener(buttonClickListener);
        if (TextUtils.isEmpty(dialogController.negativeButtonText) && dialogController.negativeButtonIcon == null) {
            dialogController.negativeButton.setVisibility(8);
        } else {
            dialogController.negativeButton.setText(dialogController.negativeButtonText);
            if (dialogController.negativeButtonIcon != null) {
                dialogController.negativeButtonIcon.setBounds(0, 0, iconSize, iconSize);
                dialogController.negativeButton.setCompoundDrawables(dialogController.negativeButtonIcon, null, null, null);
            }
            dialogController.negativeButton.setVisibility(0);
            buttonMask |= 2;
        }
        Button neutralButton = (Button) buttonGroup.findViewById(android.R.id.button3);
        dialogController.neutralButton = neutralButton;
        neutralButton.setOnClickListener(buttonClickListener);
        if (TextUtils.isEmpty(dialogController.neutralButtonText) && dialogController.neutralButtonIcon == null) {
            dialogController.neutralButton.setVisibility(8);
        } else {
            dialogController.neutralButton.setText(dialogController.neutralButtonText);
            if (dialogController.neutralButtonIcon != null) {
                dialogController.neutralButtonIcon.setBounds(0, 0, iconSize, iconSize);
                dialogController.neutralButton.setCompoundDrawables(dialogController.neutralButtonIcon, null, null, null);
            }
            dialogController.neutralButton.setVisibility(0);
            buttonMask |= 4;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        // When the theme asks for centered buttons, only a lone visible button (mask 1, 2 or 4)
        // gets horizontal centering (gravity 1) and weight 0.5. Masks such as 5 or 7 leave the
        // layout alone.
        if (typedValue.data != 0) {
            if (buttonMask == 1) {
                View positiveView = dialogController.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) positiveView.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                positiveView.setLayoutParams(layoutParams);
            } else if (buttonMask == 2) {
                Button negativeView = dialogController.negativeButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) negativeView.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                negativeView.setLayoutParams(layoutParams);
            } else if (buttonMask == 4) {
                View neutralView = dialogController.neutralButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) neutralView.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                neutralView.setLayoutParams(layoutParams);
            }
        }
        // A mask of 0 means no button is visible, so the whole button group is hidden.
        if (buttonMask == 0) {
            buttonGroup.setVisibility(8);
        }
        // A custom title view goes first in the top group, at full width and wrapped height (-2),
        // and replaces the default title template.
        if (dialogController.customTitleView != null) {
            topGroup.addView(dialogController.customTitleView, 0, new ViewGroup.LayoutParams(-1, -2));
            window.findViewById(R.id.title_template).setVisibility(8);
        } else {
            dialogController.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // An empty title or showTitle set to false hides the template, the icon and the top
            // group together.
            if (TextUtils.isEmpty(dialogController.title) || !dialogController.showTitle) {
                window.findViewById(R.id.title_template).setVisibility(8);
                dialogController.iconView.setVisibility(8);
                topGroup.setVisibility(8);
            } else {
                dialogController.titleView = (TextView) window.findViewById(R.id.alertTitle);
                dialogController.titleView.setText(dialogController.title);
                // The icon comes from the resource id first, then the drawable. With neither, the
                // title takes over the icon's padding and the icon is hidden.
                int iconId = dialogController.iconId;
                if (iconId != 0) {
                    dialogController.iconView.setImageResource(iconId);
                } else {
                    Drawable drawable = dialogController.iconDrawable;
                    if (drawable != null) {
                        dialogController.iconView.setImageDrawable(drawable);
                    } else {
                        dialogController.titleView.setPadding(dialogController.iconView.getPaddingLeft(), dialogController.iconView.getPaddingTop(), dialogController.iconView.getPaddingRight(), dialogController.iconView.getPaddingBottom());
                        dialogController.iconView.setVisibility(8);
                    }
                }
            }
        }
        // These flags must be read after every step above, because the remaining layout depends on
        // which panels ended up visible.
        int visibility = customPanel.getVisibility();
        int hasCustomPanel = visibility != 8 ? 1 : 0;
        int hasTopPanel = (topGroup == null || topGroup.getVisibility() == 8) ? 0 : 1;
        int hasButtonPanel = buttonGroup.getVisibility() != 8 ? 1 : 0;
        // With no buttons, the no-buttons spacer is shown if the layout has one.
        if (hasButtonPanel == 0) {
            View spacerNoButtons = contentGroup.findViewById(R.id.textSpacerNoButtons);
            if (spacerNoButtons != null) {
                spacerNoButtons.setVisibility(0);
            }
        }
        if (hasTopPanel != 0) {
            View titleDivider = null;
            if (dialogController.scrollView != null) {
                dialogController.scrollView.setClipToPadding(true);
            }
            // The title divider appears only when a message or a list sits below the title.
            if (dialogController.message != null || dialogController.listView != null) {
                titleDivider = topGroup.findViewById(R.id.titleDividerNoCustom);
            }
            if (titleDivider != null) {
                titleDivider.setVisibility(0);
            }
        } else {
            // Without a title, the no-title spacer is shown instead.
            View spacerNoTitle = contentGroup.findViewById(R.id.textSpacerNoTitle);
            if (spacerNoTitle != null) {
                spacerNoTitle.setVisibility(0);
            }
        }
        AlertController$RecycleListView listView = dialogController.listView;
        if (listView != null) {
            // Only a missing panel changes the list padding: the top uses mPaddingTopNoTitle when
            // there is no title, and the bottom uses mPaddingBottomNoButtons when there are no
            // buttons. With both panels present, the padding is untouched.
            if (hasButtonPanel == 0 || hasTopPanel == 0) {
                listView.setPadding(listView.getPaddingLeft(), hasTopPanel != 0 ? listView.getPaddingTop() : listView.mPaddingTopNoTitle, listView.getPaddingRight(), hasButtonPanel != 0 ? listView.getPaddingBottom() : listView.mPaddingBottomNoButtons);
            }
        }
        // Scroll indicators are set only when there is no custom panel. They go on the list if one
        // exists, otherwise on the scroll view.
        if (hasCustomPanel == 0) {
            ViewGroup scrollingView = dialogController.listView;
            if (scrollingView == null) {
                scrollingView = dialogController.scrollView;
            }
            if (scrollingView != null) {
                // Bit 1 requests the top indicator when a title is shown and bit 2 the bottom one
                // when buttons are shown, and the mask 3 covers both bits. Title plus buttons
                // gives 3, a title alone gives 1, and neither gives 0. The separate indicator
                // views are then removed from the content group.
                int indicators = (hasButtonPanel != 0 ? 2 : 0) | hasTopPanel;
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap viewMap = ViewCompatState.viewMap;
                ViewApiHelper.setScrollIndicators(scrollingView, indicators, 3);
                if (indicatorUp != null) {
                    contentGroup.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentGroup.removeView(indicatorDown);
                }
            }
        }
        AlertController$RecycleListView adapterListView = dialogController.listView;
        // The adapter is attached only when both the list and the adapter exist. A checkedItem of
        // -1 or less selects nothing; otherwise that row is checked and scrolled to.
        if (adapterListView == null || dialogController.listAdapter == null) {
            return;
        }
        adapterListView.setAdapter(dialogController.listAdapter);
        int checkedItem = dialogController.checkedItem;
        if (checkedItem > -1) {
            adapterListView.setItemChecked(checkedItem, true);
            adapterListView.setSelection(checkedItem);
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The scroll view is null until onCreate. When present it gets the first chance at each
        // key, and only keys it does not consume reach default handling.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        return (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) ? true : super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        // Key releases use the same forwarding as onKeyDown.
        return (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) ? true : super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        DialogController dialogController = this.controller;
        // The title is stored so that a later onCreate uses it. The view is updated only if
        // onCreate already built it, which happens only when a title was shown.
        dialogController.title = charSequence;
        TextView textView = dialogController.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
