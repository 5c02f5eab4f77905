/*
 * Binding helper for the user info footer: through ViewFinder it sets the footer's support link
 * text view and version info text view from the given root. unbind clears both fields once and
 * throws IllegalStateException on a repeated call.
 */
package pribedor.carrot.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import unnamed.ViewFinder;

public class UserInfoLayout$Footer_ViewBinding implements Unbinder {
    private UserInfoLayout.Footer target;

    public UserInfoLayout$Footer_ViewBinding(UserInfoLayout.Footer target, View source) {
        this.target = target;

        target.supportTextView = ViewFinder.findViewAsType(source, R.id.user_info_footer_support, "field 'supportTextView'", TextView.class);
        target.versionInfoTextView = ViewFinder.findViewAsType(source, R.id.user_info_footer_version_view, "field 'versionInfoTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        UserInfoLayout.Footer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supportTextView = null;
        target.versionInfoTextView = null;
    }
}
