/*
 * Lists the items of one order as RecyclerView rows under sticky section headers, on top of
 * SectionedAdapter, which supplies the host, items, headers and footers. Item rows show amount,
 * name, an optional unit price and a thumbnail whose image source is swapped on every bind. A tap
 * on a row's remove button comes back to this adapter and opens a confirm dialog for either
 * cancelling the order or removing that item. Section headers are rewritten only when their
 * section id changes.
 */
package pribedor.carrot.layout.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;

import pribedor.carrot.activity.OrderDetailActivity;
import pribedor.carrot.production.R;

import unnamed.AdapterHost;
import unnamed.BindableViewHolder;
import unnamed.CancelOrderAction;
import unnamed.CancelOrderBackAction;
import unnamed.CloseableRef;
import unnamed.ColorCompat;
import unnamed.ControllerBuilder;
import unnamed.Dialogs;
import unnamed.FetchLevel;
import unnamed.ImageController;
import unnamed.ImageLoadRequest;
import unnamed.ImageLoader;
import unnamed.ImageRequestConfig;
import unnamed.ImageSourceSupplier;
import unnamed.LoadedImage;
import unnamed.OrderEntry;
import unnamed.OrderItem;
import unnamed.OrderItemListener;
import unnamed.RemovalPolicy;
import unnamed.RemoveItemAction;
import unnamed.RemoveItemBackAction;
import unnamed.RotationSetting;
import unnamed.SectionEntry;
import unnamed.SectionType;
import unnamed.SectionedAdapter;
import unnamed.SettableSourceSupplier;
import unnamed.StickyHeaders;

public class OrderDetailAdapter extends SectionedAdapter<OrderItem, OrderDetailActivity.Request>
        implements StickyHeaders.HeaderAdapter, OrderItemListener {
    /**
     * Built once from a string resource used as a DecimalFormat pattern, then reused for every
     * unit price.
     */
    public final DecimalFormat priceFormat;
    /**
     * Must be set before the first item bind, because bindItemViewHolder reads its status for
     * every row.
     */
    public RemovalPolicy removalPolicy;

    public static class SectionHeader extends BindableViewHolder<OrderEntry> {
       @BindView(R.id.common_list_section_header_text) public TextView headerText;
        /**
         * Section id last written into this header, -1 before any, so rebinding to the same
         * section skips setting the text.
         */
        public long sectionId = -1;

        public SectionHeader(ViewGroup parent, int layId) {
            super(parent, layId);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends BindableViewHolder<OrderItem> implements View.OnClickListener {
        public final OrderItemListener listener;
        @BindView(R.id.order_detail_item_amount_text) public TextView amountText;
        @BindView(R.id.order_detail_item_basket_name) public TextView basketName;
        @BindView(R.id.order_detail_item_basket_unit_price) public TextView unitPrice;
        @BindView(R.id.order_detail_item_thumbnail) public SimpleDraweeView itemThumb;
        @BindView(R.id.order_detail_item_remove_btn) public Button removeBtn;
        /**
         * Data source feeding the thumbnail controller; binds replace its supplier instead of
         * building a new controller.
         */
        public final SettableSourceSupplier<CloseableRef<LoadedImage>> thumbnailSource;

        public ViewHolder(ViewGroup parent, int layId, OrderItemListener listener) {
            super(parent, layId);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            removeBtn.setOnClickListener(this);
            thumbnailSource = new SettableSourceSupplier<>();
            ControllerBuilder builder = ImageLoader.newControllerBuilder();
            builder.dataSourceSupplier = thumbnailSource;
            builder.retainImageOnFailure = true;
            itemThumb.setController((ImageController) builder.build());
            itemThumb.setAspectRatio(1f);
        }

        @Override
        public void onClick(View view) {
            int position = getItemPosition();
            // createItemViewHolder passes the adapter itself as the listener, so this cast
            // recovers it to reach its items.
            OrderDetailAdapter adapter = (OrderDetailAdapter) listener;
            if (adapter.itemCount() <= 1) {
                // Only one item left: confirm cancelling the whole order
                Dialogs.showConfirmDialog(R.string.dialog_order_cancel_confirm_title,
                        R.string.dialog_order_cancel_confirm_desc, CancelOrderBackAction.INSTANCE,
                        new CancelOrderAction(adapter), R.string.go_back, R.string.order_cancel,
                        R.drawable.ic_order_cancel_orange);
            } else {
                // The confirm action captures the adapter and the position read at tap time, and
                // the message includes that item's name.
                Dialogs.showConfirmTextDialog("\uc8fc\ubb38\uc0c1\ud488\uc744 \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
                        adapter.items.get(position).getName()
                        + " \uc8fc\ubb38\uc744 \ucde8\uc18c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", RemoveItemBackAction.INSTANCE,
                        new RemoveItemAction(adapter, position), "\ub3cc\uc544\uac00\uae30", "\uc0c1\ud488 \uc0ad\uc81c",
                        R.drawable.ic_order_cancel_orange);
            }
        }
    }

    public OrderDetailAdapter(AdapterHost<OrderDetailActivity.Request> host) {
        super(host);
        priceFormat = new DecimalFormat(host.activity.getString(R.string.comma_price));
        ColorCompat.getColor(host.activity, R.color.order_detail_item_unit_fixed_text);
        ColorCompat.getColor(host.activity, R.color.order_detail_item_unit_estimated_text);
    }

    @Override
    public void bindSectionHeader(RecyclerView.ViewHolder holder, int i) {
        SectionHeader sectionHeader = (SectionHeader) holder;
        long id = getSectionId(i);
        // Example: cached id 2 and new id 2 keeps the text, new id 0 sets the title of SectionType
        // ordinal 0, and id -1 leaves the text alone.
        if (!(id == -1 || id == sectionHeader.sectionId)) {
            // Ids come from SectionType ordinals, so indexing values() maps an id back to its
            // section's title resource.
            sectionHeader.headerText.setText(host.activity.getString(SectionType.values()[(int) id].titleRes));
        }
        // Caching the id even when it is -1 means the next valid id always rewrites the text.
        sectionHeader.sectionId = id;
    }

    @Override
    public RecyclerView.ViewHolder createSectionHeader(ViewGroup parent) {
        return new SectionHeader(parent, R.layout.common_list_section_header);
    }

    // Headers and footers carry their own section; all items share section 1
    @Override
    public long getSectionId(int i) {
        // Any exception, such as an entry that is not a SectionEntry, is swallowed and becomes -1.
        try {
            // Example with 2 headers, 3 items and 1 footer: positions 0-1 give their header's
            // ordinal, 2-4 give 1, 5 reads footer 0, and 6 or more return -1.
            if (i < headerCount()) {
                SectionType sectionType = ((SectionEntry) headers.get(i)).section;
                return sectionType != null ? (long) sectionType.ordinal() : -1;
            }
            if (i < headerCount() + itemCount()) {
                return 1;
            }
            if (i < headerCount() + itemCount() + footerCount()) {
                SectionEntry listItem = (SectionEntry) footers.get(i - (headerCount() + itemCount()));
                SectionType sectionType2 = listItem.section;
                return sectionType2 != null ? (long) sectionType2.ordinal() : -1;
            }
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public void bindItemViewHolder(BindableViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        OrderItem item = items.get(position);
        holder.amountText.setText(String.valueOf(item.getAmount()));
        holder.basketName.setText(item.getName());
        // A null unit price hides the price view with GONE, so the row keeps no space for it.
        if (item.product.getUnitPrice() != null) {
            holder.unitPrice.setVisibility(View.VISIBLE);
            holder.unitPrice.setText(priceFormat.format(item.product.getUnitPrice()));
        } else {
            holder.unitPrice.setVisibility(View.GONE);
        }
        // Both visibilities are set on every bind because recycled holders would otherwise keep
        // another row's state.
        holder.removeBtn.setVisibility(removalPolicy.status.canRemove() ? View.VISIBLE
                : View.GONE);
        // Each bind builds a new request for the item's image URL and hands it to the holder's
        // settable source. The request uses progressive rendering, full fetch and local thumbnail
        // previews. The controller created in the constructor loads from that source.
        Uri parse = Uri.parse(item.imageUrl);
        ImageRequestConfig config = ImageRequestConfig.forUri(parse);
        config.progressiveRendering = true;
        config.rotationSetting = RotationSetting.DEFAULT;
        config.lowestLevel = FetchLevel.FULL_FETCH;
        config.localThumbnailPreviews = true;
        ImageLoadRequest req = config.build();
        holder.thumbnailSource.setSupplier(
                new ImageSourceSupplier(ImageLoader.getPipeline(), req, host.activity, FetchLevel.FULL_FETCH));
    }

    @Override
    public BindableViewHolder createItemViewHolder(ViewGroup parent, int layId) {
        // The layout argument is ignored; every item row inflates order_detail_item with this
        // adapter as its listener.
        return new ViewHolder(parent, R.layout.order_detail_item, this);
    }
}
