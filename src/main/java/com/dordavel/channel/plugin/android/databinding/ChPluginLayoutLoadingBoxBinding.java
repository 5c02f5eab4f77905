/*
 * Inflates or binds the ch_plugin_layout_loading_box layout and exposes its root ChFrameLayout
 * with an error view, three frame containers and a circular progress indicator. bind looks up the
 * five children by id in field order. It returns a holder only when all five are present and
 * otherwise throws a NullPointerException naming the first missing id. The root is also stored as
 * chRootLoadingBox, so that field and getRoot refer to one object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.error.ChannelErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChPluginLayoutLoadingBoxBinding implements ViewBinding {
    /**
     * Same object as chRootLoadingBox; both come from the one rootView passed to bind.
     */
    @NonNull
    private final ChFrameLayout rootView;

    @NonNull
    public final ChannelErrorView chErrorLoadingBoxDefault;

    @NonNull
    public final ChFrameLayout chLayoutLoadingBoxContent;

    @NonNull
    public final ChFrameLayout chLayoutLoadingBoxError;

    @NonNull
    public final ChFrameLayout chLayoutLoadingBoxProgress;

    @NonNull
    public final ChCircularProgressIndicator chProgressLoadingBoxDefault;

    /**
     * Filled by casting the root rather than by an id lookup, so it can never cause the
     * missing-view error.
     */
    @NonNull
    public final ChFrameLayout chRootLoadingBox;

    /**
     * Private, so only bind builds instances, and only after every lookup has passed.
     */
    private ChPluginLayoutLoadingBoxBinding(@NonNull ChFrameLayout rootView,
            @NonNull ChannelErrorView chErrorLoadingBoxDefault,
            @NonNull ChFrameLayout chLayoutLoadingBoxContent,
            @NonNull ChFrameLayout chLayoutLoadingBoxError,
            @NonNull ChFrameLayout chLayoutLoadingBoxProgress,
            @NonNull ChCircularProgressIndicator chProgressLoadingBoxDefault,
            @NonNull ChFrameLayout chRootLoadingBox) {
        this.rootView = rootView;
        this.chErrorLoadingBoxDefault = chErrorLoadingBoxDefault;
        this.chLayoutLoadingBoxContent = chLayoutLoadingBoxContent;
        this.chLayoutLoadingBoxError = chLayoutLoadingBoxError;
        this.chLayoutLoadingBoxProgress = chLayoutLoadingBoxProgress;
        this.chProgressLoadingBoxDefault = chProgressLoadingBoxDefault;
        this.chRootLoadingBox = chRootLoadingBox;
    }

    @Override
    @NonNull
    public ChFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChPluginLayoutLoadingBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static ChPluginLayoutLoadingBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the optional attach follows, and bind then runs on the
        // attached or detached root.
        View root = inflater.inflate(R.layout.ch_plugin_layout_loading_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a ChFrameLayout root, otherwise the casts throw ClassCastException; a child of the
     * wrong class fails the same way at its own cast.
     */
    @NonNull
    public static ChPluginLayoutLoadingBoxBinding bind(@NonNull View rootView) {
        // Records the id being searched, so the message after the block names the view that was
        // absent.
        int id;
        missingId:
        {
            // The error view is checked first, so when it and the progress indicator are both
            // absent, only ch_errorLoadingBoxDefault is reported.
            id = R.id.ch_errorLoadingBoxDefault;
            ChannelErrorView chErrorLoadingBoxDefault =
                    (ChannelErrorView) ViewBindings.findChildViewById(rootView, id);
            if (chErrorLoadingBoxDefault == null) {
                break missingId;
            }

            id = R.id.ch_layoutLoadingBoxContent;
            ChFrameLayout chLayoutLoadingBoxContent = (ChFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutLoadingBoxContent == null) {
                break missingId;
            }

            id = R.id.ch_layoutLoadingBoxError;
            ChFrameLayout chLayoutLoadingBoxError = (ChFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutLoadingBoxError == null) {
                break missingId;
            }

            id = R.id.ch_layoutLoadingBoxProgress;
            ChFrameLayout chLayoutLoadingBoxProgress = (ChFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutLoadingBoxProgress == null) {
                break missingId;
            }

            id = R.id.ch_progressLoadingBoxDefault;
            ChCircularProgressIndicator chProgressLoadingBoxDefault =
                    (ChCircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (chProgressLoadingBoxDefault == null) {
                break missingId;
            }

            // No search and no failure path for this one; it is the root cast to ChFrameLayout.
            ChFrameLayout chRootLoadingBox = (ChFrameLayout) rootView;

            return new ChPluginLayoutLoadingBoxBinding((ChFrameLayout) rootView,
                    chErrorLoadingBoxDefault, chLayoutLoadingBoxContent,
                    chLayoutLoadingBoxError, chLayoutLoadingBoxProgress,
                    chProgressLoadingBoxDefault, chRootLoadingBox);
        }
        // Reached only through a break, with id still holding the lookup that returned null;
        // getResourceName gives its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
