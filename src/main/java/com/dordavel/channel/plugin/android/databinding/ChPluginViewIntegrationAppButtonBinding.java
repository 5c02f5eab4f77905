/*
 * Inflates the integration app button layout and resolves its three child views eagerly in the
 * constructor, using requireViewById instead of a separate bind step. A missing id makes
 * construction fail with IllegalArgumentException rather than return a partial binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.ch_plugin_view_integration_app_button: the two icons (messenger, other
 * contact) and the name.
 */
public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChImageView chImageIntegrationMessengerApp;
    public final ChImageView chImageIntegrationAnotherApp;
    public final TextView chTextIntegrationAppName;

    private ChPluginViewIntegrationAppButtonBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // requireViewById searches the root and its descendants and throws when no view matches.
        this.chImageIntegrationMessengerApp = rootView.requireViewById(R.id.ch_imageIntegrationMessengerApp);
        this.chImageIntegrationAnotherApp = rootView.requireViewById(R.id.ch_imageIntegrationAnotherApp);
        this.chTextIntegrationAppName = rootView.requireViewById(R.id.ch_textIntegrationAppName);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists; when attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    public static ChPluginViewIntegrationAppButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ChPluginViewIntegrationAppButtonBinding((LinearLayout) root);
    }
}
