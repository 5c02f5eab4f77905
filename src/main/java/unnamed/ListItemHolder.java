/*
 * RecyclerView row holder rooted at the binding's content view, cast to LinearLayout, keeping the
 * binding, a callbacks presenter and an assignable TaskRunner.
 */
package unnamed;

import android.os.Handler;
import android.widget.LinearLayout;

public final class ListItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * The no-argument Handler binds to the constructing thread's Looper.
     */
    public final Handler handler = new Handler();
    public TaskRunner adapter;

    public final LocalOfficeSelectorBinding binding;
    public final CartConfirmPresenter callbacks;

    public ListItemHolder(LocalOfficeSelectorBinding binding, CartConfirmPresenter callbacks) {
        super((LinearLayout) binding.contentView);
        this.binding = binding;
        this.callbacks = callbacks;
    }
}
