/*
 * Binds OrderListLayout's list, toolbar and title views by id from the given root view. The target
 * is kept until unbind, which nulls those three fields.
 */
package pribedor.carrot.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;

import pribedor.carrot.production.R;

import unnamed.ViewFinder;

public class OrderListLayout_ViewBinding implements Unbinder {
    public OrderListLayout target;

    public OrderListLayout_ViewBinding(OrderListLayout target, View view) {
        this.target = target;

        target.orderListView = ViewFinder.find(view, R.id.order_list, "field 'orderListView'", EasyRecyclerView.class);

        target.toolbar = ViewFinder.find(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleView = ViewFinder.find(view, R.id.toolbar_title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderListLayout target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderListView = null;

        target.toolbar = null;
        target.titleView = null;
    }
}
