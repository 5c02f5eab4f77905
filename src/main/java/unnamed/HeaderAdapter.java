package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.production.R;

/**
 * One row of the cart confirm list after the cart rows; kind 1 is the order's request note
 * (layout/cart_description_item), whose text the presenter keeps in selectedKey and the order
 * sends as its description.
 */
public final class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CartConfirmPresenter presenter;
    public final int kind;

    public HeaderAdapter(CartConfirmPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditText input = (EditText) LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_description_item, parent, false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.selectedKey = s.toString();
            }
        });
        return new RecyclerView.ViewHolder(input) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditText input = (EditText) holder.itemView;
        String note = presenter.selectedKey == null ? "" : presenter.selectedKey;
        if (!note.contentEquals(input.getText())) {
            input.setText(note);
        }
    }
}
