/*
 * A single shared function object binds a root view to FragmentSearchEmptyResultBinding by looking
 * up its rv_content RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.production.R;

public final class SearchEmptyResultBindingFunction extends VN implements CN {
    public static final SearchEmptyResultBindingFunction INSTANCE = new SearchEmptyResultBindingFunction(1, FragmentSearchEmptyResultBinding.class, "bind", "bind(Landroid/view/View;)Lretailyoung/carrot/databinding/FragmentSearchEmptyResultBinding;", 0);

    public SearchEmptyResultBindingFunction(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    @Override // unnamed.CN
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int i = R.id.rv_content;
        RecyclerView recyclerView = (RecyclerView) US0.o(i, view);
        if (recyclerView != null) {
            // The root view must be a ConstraintLayout, since it is cast when the binding is
            // built.
            return new FragmentSearchEmptyResultBinding((ConstraintLayout) view, recyclerView);
        }
        // A missing RecyclerView fails at once, with a message ending in the full resource name of
        // rv_content.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
