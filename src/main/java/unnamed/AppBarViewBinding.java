/*
 * Binds the toolbar layout that other layouts include: bind looks up the title inside an already
 * inflated view and fails fast when it is missing, keeping the views as fields.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * View binding of layout/app_bar_view (the list screens' toolbar with its centred title), as the
 * build tools generate it for an included layout.
 */
public final class AppBarViewBinding implements ViewBinding {
    private final View rootView;
    public final View toolbar;
    public final View title;

    private AppBarViewBinding(View rootView, View toolbar, View title) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AppBarViewBinding bind(View rootView) {
        // The toolbar is the layout's root; an <include> may give it another id.
        View toolbar = rootView;
        int id = R.id.title;
        View title = rootView.findViewById(id);
        if (title != null) {
            return new AppBarViewBinding(rootView, toolbar, title);
        }
        // The error names the missing view by its resource name rather than by the raw int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
