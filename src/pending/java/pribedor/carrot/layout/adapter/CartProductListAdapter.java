/*
 * List adapter for the cart confirmation screen, where each row shows a CartItem's name, price, a
 * quantity spinner and a remove button. Row holders report taps and quantity picks back to the
 * adapter through CartItemListener, passing the row's data position. The adapter then updates its
 * items, dispatches the matching cart request to the activity and records analytics. Each holder
 * builds one image controller whose data supplier is swapped on every bind, so only the image
 * source changes when a row is reused.
 */
package pribedor.carrot.layout.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.production.R;

import unnamed.ActivityHolder;
import unnamed.ActivityListAdapter;
import unnamed.AmountSelectedListener;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.CartItem;
import unnamed.CartItemListener;
import unnamed.CartUpdateRequest;
import unnamed.ControllerBuilder;
import unnamed.DecodeMode;
import unnamed.DecodedImage;
import unnamed.FetchLevel;
import unnamed.ItemViewHolder;
import unnamed.PhotoController;
import unnamed.PhotoPipeline;
import unnamed.PhotoRequest;
import unnamed.PhotoRequestBuilder;
import unnamed.Photos;
import unnamed.PipelineSourceSupplier;
import unnamed.ResultSource;
import unnamed.SwitchableSupplier;

public class CartProductListAdapter
		extends ActivityListAdapter<CartItem, CartConfirmActivity.Request>
		implements CartItemListener {

	protected static class ViewHolder
			extends ItemViewHolder<CartItem>
			implements android.view.View.OnClickListener
				, android.widget.AdapterView.OnItemSelectedListener {
		private final CartItemListener listener;
		/**
		 * Switched to a new image source on each bind; the controller built in the constructor
		 * keeps reading through it.
		 */
		private final SwitchableSupplier<ResultSource<DecodedImage>> imageDataSource;

		@BindView(R.id.product_list_item_thumbnail)
		public SimpleDraweeView productImageView;

		@BindView(R.id.product_list_item_product_name)
		public TextView productName;

		@BindView(R.id.product_list_item_product_estimated_price)
		public TextView estimatedPrice;

		@BindView(R.id.product_list_item_product_amount_selector)
		public Spinner amountSelector;

		@BindView(R.id.product_list_item_remove_btn)
		public Button removeBtn;

		/**
		 * placeHolder is the listener that receives row events; the adapter passes itself.
		 */
		public ViewHolder(ViewGroup parent, int layoutResId, CartItemListener placeHolder) {
			super(parent, layoutResId);
			this.listener = placeHolder;
			ButterKnife.bind(this, itemView);

			amountSelector.setOnItemSelectedListener(this);
			removeBtn.setOnClickListener(this);

			imageDataSource = new SwitchableSupplier<>();

			final ControllerBuilder controllerBuilder = Photos.controllerBuilder();
			controllerBuilder.dataSupplier = imageDataSource;
			controllerBuilder.autoPlay = true;
			final PhotoController controller = (PhotoController) controllerBuilder.build();
			productImageView.setController(controller);
			productImageView.setAspectRatio(1.0f);
		}

		@Override
		public void onClick(View view) {
			// A negative data position means the holder is not tied to an item, so the tap is
			// ignored.
			final int index = dataPosition();
			if(index < 0) {
				return ;
			}
			listener.onRemoveBtnClicked(index);
		}

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View v, int pos, long id) {
			final Integer quantity = (Integer)adapterView.getItemAtPosition(pos);
			final int index = dataPosition();

			// Quantities must lie from 1 to the spinner's count; e.g. with an amount range of 1 to
			// 10 the count is 10, so 10 passes and anything above is dropped, as is a pick from a
			// holder without a position.
			if(quantity == null
					|| quantity <= 0
					|| quantity > adapterView.getCount()
					|| index < 0) {
				return ;
			}
			listener.onItemSelected(index, quantity);
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {}
	}

	public CartProductListAdapter(ActivityHolder<CartConfirmActivity.Request> activityHolder) {
		super(activityHolder);
	}

	@Override
	public ItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(parent, R.layout.cart_confirm_product_item, this);
	}

	@Override
	public void onBindHolder(ItemViewHolder holder, int position) {
		final ViewHolder __holder = (ViewHolder) holder;
		final CartItem data = items.get(position);

		__holder.productName.setText(data.getName());
		__holder.estimatedPrice.setText(data.getPriceText());
		__holder.amountSelector.setAdapter(data.amountAdapter);
		{
			final AmountSelectedListener listener = data.amountListener;
			// Maps the stored amount to its spinner position without animation, e.g. amount 3 with
			// a range starting at 1 selects position 2. If the spinner reports this selection, the
			// equal-amount check in the adapter's onItemSelected sends no request.
			__holder.amountSelector.setSelection((int) data.amountAdapter.getItemId(listener.amount), false);
		}
		final PhotoRequestBuilder requestBuilder = PhotoRequestBuilder.forUri(Uri.parse(data.imageUrl));
		requestBuilder.progressive = true;
		requestBuilder.decodeMode = DecodeMode.DEFAULT;
		// The same lowest fetch level is set on the request and passed to the source supplier.
		final FetchLevel fetchLevel = requestBuilder.lowestLevel = FetchLevel.FULL_FETCH;
		requestBuilder.previews = true;
		final PhotoRequest imageRequest = requestBuilder.build();
		final PhotoPipeline pipeline = Photos.pipeline();
		// Fails with NullPointerException when no pipeline is available, before the holder's image
		// source is replaced.
		Objects.requireNonNull(pipeline);
		__holder.imageDataSource.set(
				new PipelineSourceSupplier(pipeline, imageRequest, activityHolder.activity, fetchLevel));
	}

	@Override
	public void onRemoveBtnClicked(int index) {
		// The item is read before removal so the index still points at it; it is then used for the
		// dispatch and the tracking below.
		final CartItem data = items.get(index);
		remove(data);
		activityHolder.dispatcher.dispatch(CartConfirmActivity.Request.REQUEST_TO_REMOVE_CART_ITEM, data);
		notifyDataSetChanged();

		AppUtils.trackEvent(
				"장바구니 항목삭제",
				"장바구니 항목 삭제 버튼");

		JSONObject productInfo = new JSONObject();
		// A JSON error is only printed; the event is still tracked with whatever fields were
		// added.
		try {
			productInfo.put("product_id", String.valueOf(data.getProductId()))
					.put("product_name", data.getName())
					.put("category", data.getCategory())
					.put("quantity", data.amountListener.amount);
		} catch (JSONException e) {
			System.err.println("Invalid JSON");
			e.printStackTrace();
		}
		AppState.INSTANCE.tracker.track("cart_item_delete", productInfo);
		// Quantity 0 is reported for a removed item.
		AppUtils.trackCartQuantity(data, 0);
	}

	@Override
	public void onItemSelected(int index, int amount) {
		final CartItem data = items.get(index);
		final AmountSelectedListener amountSelectedListener = data.amountListener;
		// Only a real change is stored and sent, so repeated or programmatic selections of the
		// same amount dispatch nothing.
		if(amountSelectedListener.amount != amount) {
			// The amount is written into the item's listener object before dispatch, so the item
			// handed to CartUpdateRequest already has the new value.
			amountSelectedListener.amount = amount;
			activityHolder.dispatcher.dispatch(CartConfirmActivity.Request.REQUEST_SET_CART, new CartUpdateRequest<>(data));

			AppUtils.trackEvent(
					"장바구니 수량변경",
					"장바구니 수량선택 버튼");

			AppUtils.logEvent("edit_cart_item_quantity");
			AppUtils.trackCartQuantity(data, amount);
		}
	}
}
