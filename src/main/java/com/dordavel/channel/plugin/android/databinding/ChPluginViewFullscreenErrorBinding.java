/*
 * Inflates or binds the ch_plugin_view_fullscreen_error layout, a ChFrameLayout root holding a
 * CancelButton and a ChannelErrorView that the holder exposes as final fields. bind finds the
 * close button first and then the error view, and builds the holder only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.button.CancelButton;
import io.channel.plugin.android.view.error.ChannelErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChPluginViewFullscreenErrorBinding implements ViewBinding {
    @NonNull
    private final ChFrameLayout rootView;

    @NonNull
    public final CancelButton chButtonErrorFullScreenClose;

    @NonNull
    public final ChannelErrorView chErrorFullScreen;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private ChPluginViewFullscreenErrorBinding(@NonNull ChFrameLayout rootView,
            @NonNull CancelButton chButtonErrorFullScreenClose,
            @NonNull ChannelErrorView chErrorFullScreen) {
        this.rootView = rootView;
        this.chButtonErrorFullScreenClose = chButtonErrorFullScreenClose;
        this.chErrorFullScreen = chErrorFullScreen;
    }

    @Override
    @NonNull
    public ChFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChPluginViewFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, which then receives the root through
     * addView after inflation.
     */
    @NonNull
    public static ChPluginViewFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_view_fullscreen_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ChFrameLayout for the final cast, and each found child must match its
     * field class, or ClassCastException is thrown.
     */
    @NonNull
    public static ChPluginViewFullscreenErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If both ids are absent, only ch_buttonErrorFullScreenClose is reported, because the
            // close button is checked first.
            id = R.id.ch_buttonErrorFullScreenClose;
            CancelButton chButtonErrorFullScreenClose = (CancelButton) ViewBindings.findChildViewById(rootView, id);
            if (chButtonErrorFullScreenClose == null) {
                break missingId;
            }

            id = R.id.ch_errorFullScreen;
            ChannelErrorView chErrorFullScreen = (ChannelErrorView) ViewBindings.findChildViewById(rootView, id);
            if (chErrorFullScreen == null) {
                break missingId;
            }

            return new ChPluginViewFullscreenErrorBinding((ChFrameLayout) rootView,
                    chButtonErrorFullScreenClose, chErrorFullScreen);
        }
        // id still holds the lookup that broke out of the block, converted to its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
