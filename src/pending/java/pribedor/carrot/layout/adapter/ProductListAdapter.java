/*
 * Shows products in a RecyclerView with a price-change badge, an amount spinner, an add-cart
 * button and a remotely loaded square thumbnail. onBindViewHolder sets the badge from the sign of
 * the fluctuation, restores the spinner from the item's stored quantity, and pushes a new image
 * request into the holder's long-lived data source supplier. ViewHolder sends taps back through
 * the host, cast to this adapter: add-cart raises a REQUEST_ADD_CART action carrying the item, and
 * a spinner change writes the chosen quantity into the item's selection.
 */
package pribedor.carrot.layout.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.production.R;

import unnamed.AddCartEvent;
import unnamed.Analytics;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.CloseableImage;
import unnamed.CloseableReference;
import unnamed.ContextHost;
import unnamed.ContextResources;
import unnamed.Fresco;
import unnamed.ImageFetchDataSource;
import unnamed.ImagePipeline;
import unnamed.ImageRequest;
import unnamed.ImageRequestBuilder;
import unnamed.ListConfig;
import unnamed.PipelineDraweeController;
import unnamed.PipelineDraweeControllerBuilder;
import unnamed.ProductItem;
import unnamed.ProductListHost;
import unnamed.RequestLevel;
import unnamed.RetainingDataSourceSupplier;
import unnamed.RotationOptions;

public class ProductListAdapter
        extends BaseListAdapter<ProductItem, MainActivity.Action>
        implements ProductListHost {

    /**
     * The colors and the no-change label are resolved once in the constructor and reused for every
     * row.
     */
    public final int bearColor;
    public final int bullColor;
    public final int noChangeColor;
    public final String noChangeLabel;
    /**
     * Uses the comma_price pattern with no positive prefix, so a rise shows as a plain number
     * while a fall keeps its minus sign.
     */
    public final DecimalFormat priceFormat;

    public ProductListAdapter(ListConfig<MainActivity.Action> config) {
        super(config);
        priceFormat = new DecimalFormat(config.context.getString(R.string.comma_price));

        bearColor = ContextResources.getColor(config.context, R.color.product_list_item_product_fluctuation_market_bear);
        bullColor = ContextResources.getColor(config.context, R.color.product_list_item_product_fluctuation_market_bull);
        noChangeColor = ContextResources.getColor(config.context, R.color.product_list_item_product_fluctuation_market_no_change);
        noChangeLabel = config.context.getString(R.string.product_list_item_fluctuation_no_change_label);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.product_list_item, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        ProductItem productItem = items.get(position);
        Long fluctuation = productItem.fluctuation();
        // disabled Fluctuation layout hide
        if (fluctuation == null) {
            holder.fluctuationLayout.setVisibility(View.GONE);
        } else {
            int icon;
            int iconColor;
            String fluctuationStr;
            // The sign picks the icon and color: above zero uses bull, below zero uses bear, and
            // exactly zero shows the no-change label instead of a formatted 0.
            if (fluctuation > 0) {
                icon = R.drawable.ic_bull_trangle;
                iconColor = bullColor;
                fluctuationStr = priceFormat.format(productItem.fluctuation());
            } else if (fluctuation < 0) {
                icon = R.drawable.ic_bear_trangle;
                iconColor = bearColor;
                fluctuationStr = priceFormat.format(productItem.fluctuation());
            } else { // no-change
                icon = R.drawable.ic_no_change;
                iconColor = noChangeColor;
                fluctuationStr = noChangeLabel;
            }
            holder.fluctuationIcon.setColorFilter(iconColor);
            holder.fluctuationIcon.setImageResource(icon);
            holder.fluctuationText.setTextColor(iconColor);
            holder.fluctuationText.setText(fluctuationStr);
            // Set back to VISIBLE on each bind because a recycled holder may have been hidden by
            // an earlier row with no fluctuation.
            holder.fluctuationLayout.setVisibility(View.VISIBLE);
        }

        holder.productName.setText(productItem.name());
        holder.estimatedPrice.setText(productItem.estimatedPrice());
        // The spinner uses the item's own adapter. Its position comes from that adapter's id for
        // the stored quantity, and false skips the selection animation.
        holder.amountSelector.setAdapter(productItem.amountAdapter);
        holder.amountSelector.setSelection(
                (int) productItem.amountAdapter.getItemId(productItem.selection.quantity), false);

        // Each bind builds a full-fetch request for the item's image URL. The new data source goes
        // into the holder's retaining supplier, so the existing controller switches images without
        // being rebuilt.
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(productItem.imageUrl));
        requestBuilder.b = true;
        requestBuilder.a_5 = RotationOptions.a;
        RequestLevel requestLevel = requestBuilder.a_4 = RequestLevel.FULL_FETCH;
        requestBuilder.a_8 = true;
        ImageRequest image = requestBuilder.a();
        RetainingDataSourceSupplier<CloseableReference<CloseableImage>> imageSource = holder.imageSource;
        ImagePipeline pipeline = Fresco.a();
        ContextHost<MainActivity.Action> callerContext = config.context;
        imageSource.a(new ImageFetchDataSource(pipeline, image, callerContext, requestLevel));
    }

    /**
     * Holds one product row and owns its image supplier for as long as the holder lives. It
     * reaches the items and the listener by casting the host back to ProductListAdapter.
     */
    public static class ViewHolder extends BaseViewHolder<ProductItem>
            implements View.OnClickListener, AdapterView.OnItemSelectedListener {

        @BindView(R.id.product_list_item_thumbnail)
        public SimpleDraweeView productImageView;
        @BindView(R.id.product_list_item_product_name)
        public TextView productName;
        @BindView(R.id.product_list_item_product_estimated_price)
        public TextView estimatedPrice;
        @BindView(R.id.product_list_item_product_amount_selector)
        public Spinner amountSelector;
        @BindView(R.id.product_list_item_add_cart_btn)
        public ImageButton addCartButtonSelector;
        @BindView(R.id.product_list_item_product_fluctuation_layout)
        public LinearLayout fluctuationLayout;

        @BindView(R.id.product_list_item_product_fluctuation_text)
        public TextView fluctuationText;
        @BindView(R.id.product_list_item_product_fluctuation_icon)
        public AppCompatImageView fluctuationIcon;

        public final ProductListHost adapter;
        public final RetainingDataSourceSupplier<CloseableReference<CloseableImage>> imageSource;

        public ViewHolder(ViewGroup parent, int layout, ProductListHost adapter) {
            super(parent, layout);

            this.adapter = adapter;
            // Binding must come before the listeners and the controller are set up, because they
            // use the bound views.
            ButterKnife.bind(this, this.itemView);

            amountSelector.setOnItemSelectedListener(this);
            addCartButtonSelector.setOnClickListener(this);

            // The supplier is created once per holder and wired into the drawee controller, so
            // later binds only feed it new data sources.
            imageSource = new RetainingDataSourceSupplier<>();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.c();
            controllerBuilder.a_4 = imageSource;
            controllerBuilder.b_4 = true;
            PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder.a();
            productImageView.setController(controller);
            // An aspect ratio of 1.0 keeps the thumbnail square.
            productImageView.setAspectRatio(1.0f);
        }

        @Override
        public void onClick(View v) {
            ProductListAdapter listAdapter = (ProductListAdapter) adapter;
            int pos = a();
            if (pos < 0) {
                return;
            }
            ProductItem productItem = listAdapter.items.get(pos);
            // The event carries the item itself, so the quantity last picked in the spinner goes
            // along with it.
            listAdapter.config.listener.onAction(MainActivity.Action.REQUEST_ADD_CART, new AddCartEvent<>(productItem));
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Items are cast to Integer, so the amount adapter must supply Integer values. With 10
            // entries an amount of 10 passes but 11 is ignored, as are null, zero or negative
            // amounts and a negative a() result.
            Integer newAmount = (Integer) parent.getItemAtPosition(position);
            int pos = a();
            if (newAmount != null
                    && newAmount > 0 && newAmount <= parent.getCount()
                    && pos >= 0) {
                ProductItem productItem = ((ProductListAdapter) adapter).items.get(pos);
                // Only an actual change logs the analytics event and updates the stored quantity.
                if (productItem.selection.quantity != newAmount) {
                    Analytics.logEvent("상품 수량 선택",
                            "카테고리 : " + productItem.product.category() + "상품 추가 수량 변경 버튼");
                    productItem.selection.quantity = newAmount;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // do nothing
        }
    }
}
