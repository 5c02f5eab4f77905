/*
 * Shows a list of delivery-fee description strings in a RecyclerView, one text row per string. The
 * adapter keeps the caller's list and reports its size as the row count. On each bind it writes
 * the string at that position into a holder whose text view is bound right after inflation.
 */
package pribedor.carrot.layout.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pribedor.carrot.production.R;

public class DeliveryFeeDescriptionInfoAdapter extends RecyclerView.Adapter {
    public List<String> descriptions;

    public DeliveryFeeDescriptionInfoAdapter(List<String> list) {
        // The list is stored by reference, so the caller's later changes to it are what gets read
        // on the next count or bind.
        this.descriptions = list;
    }

    @Override
    public int getItemCount() {
        return this.descriptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.descriptionTextView.setText(this.descriptions.get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup, R.layout.delivery_fee_description_item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delivery_fee_description_item_text)
        public TextView descriptionTextView;

        public ViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with attachToRoot false returns the row view itself and leaves attaching
            // it to the parent to RecyclerView.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false));
            ButterKnife.bind(this, this.itemView);
        }
    }
}
