/*
 * Inflates or binds the ch_view_app_widget layout: a ChCardView root holding two ChImageViews, a
 * nested ChCardView and two ChTextViews, each exposed as a final field. bind looks the five
 * children up by id in field order and builds the holder only if every lookup returns a view.
 * Otherwise it throws a NullPointerException that names the first id it could not find.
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

public final class ChViewAppWidgetBinding implements ViewBinding {
    @NonNull
    private final ChCardView rootView;

    @NonNull
    public final ChImageView chIconAppWidget;

    @NonNull
    public final ChImageView chIconAppWidgetChevron;

    /**
     * A card nested under the root card; unlike the root, it is found by id and can trigger the
     * missing-view error.
     */
    @NonNull
    public final ChCardView chLayoutAppWidgetIcon;

    @NonNull
    public final ChTextView chTextAppWidgetDescription;

    @NonNull
    public final ChTextView chTextAppWidgetTitle;

    /**
     * Private, so a holder is built only by bind with all five children found.
     */
    private ChViewAppWidgetBinding(@NonNull ChCardView rootView,
            @NonNull ChImageView chIconAppWidget,
            @NonNull ChImageView chIconAppWidgetChevron,
            @NonNull ChCardView chLayoutAppWidgetIcon,
            @NonNull ChTextView chTextAppWidgetDescription,
            @NonNull ChTextView chTextAppWidgetTitle) {
        this.rootView = rootView;
        this.chIconAppWidget = chIconAppWidget;
        this.chIconAppWidgetChevron = chIconAppWidgetChevron;
        this.chLayoutAppWidgetIcon = chLayoutAppWidgetIcon;
        this.chTextAppWidgetDescription = chTextAppWidgetDescription;
        this.chTextAppWidgetTitle = chTextAppWidgetTitle;
    }

    /**
     * Returns the root typed as ChCardView, the same object on every call.
     */
    @Override
    @NonNull
    public ChCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it after
     * inflation.
     */
    @NonNull
    public static ChViewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_app_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ChCardView, and each child must match its field class, or a cast throws
     * ClassCastException.
     */
    @NonNull
    public static ChViewAppWidgetBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the exception after the block names the view that was
        // absent.
        int id;
        missingId:
        {
            // The field chIconAppWidget is filled from the id ch_IconAppWidget, and the layout
            // must define that exact id for bind to succeed.
            id = R.id.ch_IconAppWidget;
            ChImageView chIconAppWidget = (ChImageView) ViewBindings.findChildViewById(rootView, id);
            if (chIconAppWidget == null) {
                break missingId;
            }

            id = R.id.ch_iconAppWidgetChevron;
            ChImageView chIconAppWidgetChevron = (ChImageView) ViewBindings.findChildViewById(rootView, id);
            if (chIconAppWidgetChevron == null) {
                break missingId;
            }

            // Order decides the report: if this card and the title text are both absent, only
            // ch_layoutAppWidgetIcon is named, because the search stops at the first null.
            id = R.id.ch_layoutAppWidgetIcon;
            ChCardView chLayoutAppWidgetIcon = (ChCardView) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutAppWidgetIcon == null) {
                break missingId;
            }

            id = R.id.ch_textAppWidgetDescription;
            ChTextView chTextAppWidgetDescription = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextAppWidgetDescription == null) {
                break missingId;
            }

            id = R.id.ch_textAppWidgetTitle;
            ChTextView chTextAppWidgetTitle = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextAppWidgetTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new ChViewAppWidgetBinding((ChCardView) rootView,
                    chIconAppWidget, chIconAppWidgetChevron, chLayoutAppWidgetIcon,
                    chTextAppWidgetDescription, chTextAppWidgetTitle);
        }
        // Builds the message from the package:type/entry name of the id that broke out of the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
