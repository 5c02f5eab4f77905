/*
 * Inflates or binds the ch_view_bezier_toast layout: a ChCardView root holding an icon ChImageView
 * and a title ChTextView, both exposed as final fields. bind looks up the icon and then the title,
 * returning a holder only when both are present. Otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChViewBezierToastBinding implements ViewBinding {
    @NonNull
    private final ChCardView rootView;

    @NonNull
    public final ChImageView chIconBezierToast;

    @NonNull
    public final ChTextView chTextBezierToastTitle;

    /**
     * Private, so only bind creates instances, after both children are found.
     */
    private ChViewBezierToastBinding(@NonNull ChCardView rootView,
            @NonNull ChImageView chIconBezierToast,
            @NonNull ChTextView chTextBezierToastTitle) {
        this.rootView = rootView;
        this.chIconBezierToast = chIconBezierToast;
        this.chTextBezierToastTitle = chTextBezierToastTitle;
    }

    @Override
    @NonNull
    public ChCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewBezierToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is then added to it
     * with addView.
     */
    @NonNull
    public static ChViewBezierToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_bezier_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ChCardView, the icon a ChImageView and the title a ChTextView, or a cast
     * throws ClassCastException.
     */
    @NonNull
    public static ChViewBezierToastBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The icon is searched first, so when both views are absent only ch_iconBezierToast is
            // reported.
            id = R.id.ch_iconBezierToast;
            ChImageView chIconBezierToast = (ChImageView) ViewBindings.findChildViewById(rootView, id);
            if (chIconBezierToast == null) {
                break missingId;
            }

            id = R.id.ch_textBezierToastTitle;
            ChTextView chTextBezierToastTitle = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextBezierToastTitle == null) {
                break missingId;
            }

            return new ChViewBezierToastBinding((ChCardView) rootView,
                    chIconBezierToast, chTextBezierToastTitle);
        }
        // id holds the lookup that returned null; its full resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
