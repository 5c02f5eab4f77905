/*
 * Shows user info rows as key and value text pairs. submit replaces the whole list from a UI
 * state, and each row is bound straight from its item with no formatting or click handling.
 */
package pribedor.carrot.layout.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pribedor.carrot.production.R;

import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.ListConfig;
import unnamed.UserInfoItem;
import unnamed.UserInfoUiState;

public class UserInfoAdapter extends BaseListAdapter<UserInfoItem, Object> {

    public UserInfoAdapter(ListConfig<Object> config) {
        super(config);
    }

    /**
     * Shows the rows of a new state in place of the old ones.
     */
    public void submit(UserInfoUiState state) {
        // The old rows are dropped before the new ones are added, and a full dataset change is
        // signalled.
        items.clear();
        items.addAll(state.getItems());
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.user_info_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        UserInfoItem item = items.get(position);
        holder.key.setText(item.key());
        holder.value.setText(item.value());
    }

    public static class ViewHolder extends BaseViewHolder<UserInfoItem> {

        @BindView(R.id.user_info_item_key)
        public TextView key;
        @BindView(R.id.user_info_item_value)
        public TextView value;

        public ViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            // Fills key and value from the inflated row; both are required views.
            ButterKnife.bind(this, itemView);
        }
    }
}
