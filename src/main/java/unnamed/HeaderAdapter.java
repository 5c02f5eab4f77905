/*
 * A one-row adapter for the order note. onCreateViewHolder inflates the input, wraps it in a
 * ListItemHolder with the presenter and attaches the debounced watcher. onBindViewHolder copies
 * the presenter's note back into the field, so the presenter's selectedKey holds the text and the
 * field only mirrors it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.production.R;

/**
 * One row of the cart confirm list after the cart rows; kind 1 is the order's request note
 * (layout/cart_description_item, a ListItemHolder), whose text the presenter keeps in selectedKey and the order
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
        LinearLayout layout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_description_item, parent, false);
        EditText input = layout.findViewById(R.id.cart_description_input);
        ListItemHolder holder = new ListItemHolder(new LocalOfficeSelectorBinding(layout, input), presenter);
        // The note reaches the presenter 300 ms after typing stops (TaskRunner kind 9).
        input.addTextChangedListener(new TextWatcherAdapter(0, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditText input = (EditText) ((ListItemHolder) holder).binding.rootView;
        // A null note shows as an empty field.
        String note = presenter.selectedKey == null ? "" : presenter.selectedKey;
        // Text is set only when it differs. A rebind then neither moves the cursor nor sends the
        // same note through the text watcher again.
        if (!note.contentEquals(input.getText())) {
            input.setText(note);
        }
    }
}
