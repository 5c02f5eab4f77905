/*
 * Builds a horizontal top bar with an optional title and alert count at its start and arrow or
 * cross buttons at its end. Each builder call returns the bar, so calls can be chained. Every view
 * added with a Button tag has its clicks routed through dispatchButtonClick. That method hands
 * exit clicks to a registered listener; otherwise it finds the hosting activity and either
 * finishes it or sends it back. The title and alert views are created on first use and then
 * reused, so repeated setTitle or setAlertCount calls update text instead of adding views.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewClickHandler;

/**
 * The chat screens' top navigation bar: buttons added at its end; a click on one (ViewClickHandler
 * kind 0) leaves the screen: EXIT closes it, BACK goes back.
 */
public class GlobalNavigation extends LinearLayout {

    /**
     * Stored as a button view's tag; dispatchButtonClick and onButtonClick compare that tag with
     * EXIT and treat every other tag as going back.
     */
    public enum Button {
        BACK,
        EXIT
    }

    public GlobalNavigation(Context context) {
        this(context, null);
    }

    public GlobalNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // CENTER_VERTICAL with END packs the buttons at the right edge until a weighted title
        // takes the free space.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    public GlobalNavigation addButton(Button button) {
        TextView view = new TextView(getContext());
        view.setText(button == Button.EXIT ? "\u2715" : "\u2190");
        // The tag must be set before addView, because onViewAdded reads it to route the click
        // through dispatchButtonClick.
        view.setTag(button);
        view.setOnClickListener(new ViewClickHandler(0, this));
        addView(view);
        return this;
    }

    /** A click on one of the bar's buttons; the button is the clicked view's tag. */
    public void onButtonClick(View v) {
        Context context = getContext();
        // A view may carry a wrapped context, so wrappers are peeled off until an activity or a
        // plain context is reached; without an activity the click does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // BACK, or any tag other than EXIT, goes to the activity's back handling.
        if (v.getTag() == Button.EXIT) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }

    private TextView titleView;

    private OnGlobalNavigationButtonClickListener buttonClickListener;

    /** Shows the text of this translation key (e.g. "ch.tab_title.setting") as the bar's title, at its start. */
    public GlobalNavigation setTitleKey(String key) {
        return setTitle(com.dordavel.channel.plugin.android.util.ResUtils.getString(getContext(), key));
    }

    /** Shows this text as the bar's title, at its start. */
    public GlobalNavigation setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextSize(18f);
            // A zero width with weight 1 makes the title fill the space the buttons leave, keeping
            // them at the end; index 0 puts it first even when buttons were added earlier.
            addView(titleView, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        titleView.setText(title);
        return this;
    }

    /** Exit clicks go to this listener instead of finishing the activity (null restores that). */
    public void setButtonClickListener(OnGlobalNavigationButtonClickListener listener) {
        buttonClickListener = listener;
    }

    /** Buttons (views tagged with their Button) route their clicks through dispatchButtonClick. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getTag() instanceof Button) {
            child.setOnClickListener(this::dispatchButtonClick);
        }
    }

    private void dispatchButtonClick(View v) {
        // Only EXIT is handed to the listener; BACK always reaches onButtonClick.
        if (buttonClickListener != null && v.getTag() == Button.EXIT) {
            buttonClickListener.onCloseButtonClick();
        } else {
            onButtonClick(v);
        }
    }

    private TextView alertView;

    /** The user's alert count after the title; hidden at zero. */
    public GlobalNavigation setAlertCount(int count) {
        if (alertView == null) {
            alertView = new TextView(getContext());
            // The count goes right after the title when there is one, else first; a title added
            // later takes index 0 and pushes the count to second.
            addView(alertView, titleView == null ? 0 : 1);
        }
        alertView.setText(String.valueOf(count));
        alertView.setVisibility(count > 0 ? VISIBLE : GONE);
        return this;
    }
}
