/*
 * Binds OrderDetailLayout's list, toolbar and title views by looking each one up by id in the
 * given root view. The target is kept until unbind, which nulls those three fields.
 */
package pribedor.carrot.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;

import pribedor.carrot.production.R;

import unnamed.ViewFinder;

public class OrderDetailLayout_ViewBinding implements Unbinder {
    public OrderDetailLayout target;

    public OrderDetailLayout_ViewBinding(final OrderDetailLayout target, final View view) {
        this.target = target;
        target.orderDetailView =
                ViewFinder.find(view, R.id.order_detail_list, "field 'orderDetailView'", EasyRecyclerView.class);

        target.toolbar = ViewFinder.find(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.titleView = ViewFinder.find(view, R.id.toolbar_title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        final OrderDetailLayout target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderDetailView = null;
        target.toolbar = null;
        target.titleView = null;
    }
}
