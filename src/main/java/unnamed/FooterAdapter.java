package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.layout.adapter.AttentionDescriptionInfoAdapter;
import pribedor.carrot.production.R;

/**
 * One row under the cart confirm list holding the cart notes (AttentionDescriptionInfoAdapter).
 */
public final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.cart_footer_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView list = (RecyclerView) LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_footer_item, parent, false);
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(new AttentionDescriptionInfoAdapter(parent.getContext()));
        return new RecyclerView.ViewHolder(list) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
