/*
 * Wraps a header binding as a RecyclerView row holder. The binding's root becomes the item view,
 * and the binding is kept so the adapter can fill the header's views on bind.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A section header row (layout/common_list_section_header), e.g. a month of the transaction
 * list.
 */
public final class CommonSectionHeaderHolder extends RecyclerView.ViewHolder {
    public final LocalOfficeSelectorBinding binding;

    public CommonSectionHeaderHolder(LocalOfficeSelectorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
