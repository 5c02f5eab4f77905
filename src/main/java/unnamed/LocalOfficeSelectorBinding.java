/*
 * Pairs a root view and one content view from an inflated layout with an integer naming the layout
 * kind that built it. inflate builds the office-selector layout, requires its RecyclerView child
 * and records kind 5; getRoot then casts the view stored for the recorded kind back to that
 * layout's root type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pribedor.carrot.production.R;

public final class LocalOfficeSelectorBinding implements ViewBinding {
    /**
     * Picks the getRoot branch: 5 comes from inflate and 1 from the LinearLayout constructor;
     * every other value casts rootView.
     */
    public final int layoutType;
    public final View rootView;
    public final View contentView;

    public LocalOfficeSelectorBinding(View rootView, View contentView, int i) {
        this.layoutType = i;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    public static LocalOfficeSelectorBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.local_office_selector_layout, null, false);
        int i = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (recyclerView != null) {
            return new LocalOfficeSelectorBinding((FrameLayout) inflate, recyclerView, 5);
        }
        // Reached only when the recycler view is absent; the message names the missing id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                // Kind 1 alone returns contentView, because the LinearLayout constructor stores
                // the layout there and the EditText in rootView.
                return (LinearLayout) this.contentView;
            case 2:
                return (TextView) this.rootView;
            case 3:
                return (RelativeLayout) this.rootView;
            case 4:
                return (RelativeLayout) this.rootView;
            case 5:
                return (FrameLayout) this.rootView;
            case 6:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    public LocalOfficeSelectorBinding(LinearLayout linearLayout, EditText editText) {
        this.layoutType = 1;
        this.contentView = linearLayout;
        this.rootView = editText;
    }

}
