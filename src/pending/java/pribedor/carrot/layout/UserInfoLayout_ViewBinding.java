/*
 * Binding helper for the user info layout: it looks up the pull-to-refresh list, toolbar and
 * toolbar title in the root view through ViewFinder and stores them in the layout's fields. unbind
 * nulls all three and forgets the target, so calling it a second time throws
 * IllegalStateException.
 */
package pribedor.carrot.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;

import pribedor.carrot.production.R;

import unnamed.ViewFinder;

public class UserInfoLayout_ViewBinding implements Unbinder {
    private UserInfoLayout target;

    public UserInfoLayout_ViewBinding(UserInfoLayout target, View source) {
        this.target = target;

        target.userInfoListView = ViewFinder.findViewAsType(source, R.id.userinfo_list, "field 'userInfoListView'", EasyRecyclerView.class);
        target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleView = ViewFinder.findViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        UserInfoLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userInfoListView = null;
        target.toolbar = null;
        target.titleView = null;
    }
}
