/*
 * Wraps an Intent and its context in a builder. The chained setters change the intent and the
 * transition, and the start calls add FLAG_ACTIVITY_NEW_TASK or the animation depending on whether
 * the context is an Activity. When setUrl had no url, the intent is null and every call does
 * nothing.
 */
package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.dordavel.channel.plugin.android.enumerate.Transition;

/**
 * Starts a screen: setNextActivity (a plugin screen) or setUrl (a web page) make the intent, the
 * chained calls add extras, flags and the opening animation, and startActivity /
 * startActivityForResult start it.
 */
public class IntentUtils {
    private final Context context;
    private final Intent intent;
    /**
     * The animation used when no setTransition call changes it.
     */
    private Transition transition = Transition.SLIDE_FROM_RIGHT;

    private IntentUtils(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public static IntentUtils setNextActivity(Context context, Class<?> activityClass) {
        return new IntentUtils(context, new Intent(context, activityClass));
    }

    /** Opens the url in the device's browser; a null or empty url opens nothing. */
    public static IntentUtils setUrl(Context context, String url) {
        Intent intent = url == null || url.isEmpty() ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return new IntentUtils(context, intent);
    }

    public IntentUtils putExtra(String key, String value) {
        if (intent != null) intent.putExtra(key, value);
        return this;
    }

    public IntentUtils putExtra(String key, boolean value) {
        if (intent != null) intent.putExtra(key, value);
        return this;
    }

    public IntentUtils putExtra(String key, Parcelable value) {
        if (intent != null) intent.putExtra(key, value);
        return this;
    }

    public IntentUtils setTransition(Transition transition) {
        this.transition = transition;
        return this;
    }

    public IntentUtils setFlag(int flags) {
        // setFlags replaces every flag set so far; startActivity still adds FLAG_ACTIVITY_NEW_TASK
        // afterwards for a non-activity context.
        if (intent != null) intent.setFlags(flags);
        return this;
    }

    public void startActivity() {
        if (intent == null) return;
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // overridePendingTransition takes effect only right after the start call, which is why the
        // animation follows it.
        animate();
    }

    /** Starts for a result when started from an activity; otherwise just starts. */
    public void startActivityForResult(int requestCode) {
        if (intent == null) return;
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            animate();
        } else {
            // Without an activity there is no result to receive, so the screen is started normally
            // and the request code is dropped.
            startActivity();
        }
    }

    private void animate() {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        switch (transition) {
            case NONE:
                // Zero for both resources turns the animations off.
                activity.overridePendingTransition(0, 0);
                break;
            case SLIDE_FROM_RIGHT:
            case SLIDE_FROM_BOTTOM:
                activity.overridePendingTransition(android.R.anim.fade_in, 0);
                break;
        }
    }
}
