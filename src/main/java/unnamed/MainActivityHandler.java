/*
 * Routes MainActivity callbacks through one class whose constructor-fixed kind code picks the
 * branch in every method, so one object can serve as an RxJava Function, Consumer or Predicate, a
 * picture callback or another listener. Each branch casts the incoming value to the type its kind
 * expects, so a handler built with a kind that does not match its call site fails with
 * ClassCastException. Picture results end in the shared capture file held by
 * AppContext.instance.photoStore and are announced by posting ON_REQUEST_PICTURE_APP on the
 * activity's disposables. Office choices are written to the session repository before
 * REQUEST_FULL_REFRESH is posted, and price bounds saved in AppContext are read back when product
 * pages are requested.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ab180.airbridge.Airbridge;
import co.ab180.airbridge.common.OnSuccess;

import com.afollestad.materialdialogs.MaterialDialog;

import io.objectbox.BoxStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.activity.MyPageActivity;
import pribedor.carrot.activity.PaymentInfoActivity;
import pribedor.carrot.network.rest.model.common.RestListResponse;
import pribedor.carrot.network.rest.model.common.RestListResponseWithPromoted;
import pribedor.carrot.network.rest.model.office.Office;
import pribedor.carrot.network.rest.model.office.PriceRange;
import pribedor.carrot.network.rest.model.pricing.ProductPriceOptions;
import pribedor.carrot.network.rest.model.product.Product;
import pribedor.carrot.network.rest.model.product.ProductCategory;
import pribedor.carrot.persist.model.Cart;
import pribedor.carrot.production.R;

/**
 * The same kind value means different things in different methods. For example, 2 selects gallery
 * handling in onPictureResult but falls through to the category default in apply, so a kind only
 * makes sense together with the interface method it is used through.
 */
public final class MainActivityHandler implements Function, Consumer, Predicate, PictureCallback, UriCallback, OnSuccess {
	public final int kind;
	public final MainActivity activity;

	/**
	 * Nothing here checks kind. A kind with no matching case reaches the default branch of
	 * whichever method is called.
	 */
	public MainActivityHandler(MainActivity activity, int kind) {
		super();
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onPictureResult(Object o) {
		switch (kind) {
			case 2:
				BaseActivity2 baseActivity2 = this.activity;
				Uri uri = (Uri) o;
				final String[] permissions2 = MainActivity.CAMERA_PERMISSIONS;
				// getClass() throws NullPointerException when the activity is null, so it acts as
				// a null check before the activity is used.
				baseActivity2.getClass();
				// A null Uri means no picture was chosen, so nothing is copied and nothing is
				// posted.
				if (uri != null) {
					Logger2.debug("on gallery result %s", uri.toString());
					try {
						InputStream inputStream = AppContext.instance.application.getContentResolver().openInputStream(uri);
						// ContentResolver.openInputStream can return null. In that case the branch
						// ends without posting.
						if(inputStream == null) {
							break;
						}
						// The gallery picture is copied over the file the camera branch checks, so
						// both sources leave the picture in one place.
						File file = (File) AppContext.instance.photoStore.captureFile;
						try (FileOutputStream fos = new FileOutputStream(file)) {
							// The copy moves up to 1024 bytes per read. For example, a 2500-byte
							// image takes reads of 1024, 1024 and 452 bytes, then read returns -1
							// and the loop ends.
							byte[] buf = new byte[1024];
							int len;
							while ((len = inputStream.read(buf)) != -1) {
								fos.write(buf, 0, len);
							}
						}
					} catch (IOException e) {
						// Any read or write failure leaves the branch before the post, so no
						// picture event is sent for a failed copy.
						break;
					}
					baseActivity2.disposables.post(ActivityRequestType.ON_REQUEST_PICTURE_APP);
				}
				break;
			default:
				BaseActivity2 baseActivity = this.activity;
				CameraResult cameraResult = (CameraResult) o;
				final String[] permissions = MainActivity.CAMERA_PERMISSIONS;
				baseActivity.getClass();
				// -1 is Activity.RESULT_OK. Cancelled captures fall through without posting.
				if (cameraResult.resultCode == -1) {
					Logger2.debug("on camera result %s", ((File) AppContext.instance.photoStore.captureFile).toString());
					File file = (File) AppContext.instance.photoStore.captureFile;
					// The event is posted only when the capture file exists, is a regular file and
					// can be read.
					if (file.exists() && file.isFile() && file.canRead()) {
						baseActivity.disposables.post(ActivityRequestType.ON_REQUEST_PICTURE_APP);
					}
				}
				break;
		}
	}

	@Override
	public void invoke(Object o) {
		Uri uri = (Uri) o;
		final String[] permissions = MainActivity.CAMERA_PERMISSIONS;
		activity.getClass();
		if (uri != null) {
			String eventValue;
			if (uri.getQueryParameter("channel") != null) {
				eventValue = uri.getQueryParameter("channel");
			} else {
				eventValue = "EMPTY";
			}

			Airbridge.setUserAttribute("ad_traffic_source", eventValue);
			// Builds an unmodifiable one-entry map. For example, a Uri ending in ?channel=abc
			// yields {ad_traffic_source=abc}.
			Map.Entry[] entries = {new AbstractMap.SimpleEntry<>("ad_traffic_source", eventValue)};
			HashMap properties = new HashMap<>(1);
			Map.Entry entry = entries[0];
			Object key = entry.getKey();
			if (properties.put(key, entry.getValue()) != null) {
				throw new IllegalArgumentException("duplicate key: " + key);
			}
			Analytics.setUserProperties(activity, Collections.unmodifiableMap(properties));
		}
	}

	@Override
	public Object apply(Object o) {
		switch (kind) {
			// The office list is shown in a cancelable sheet. The returned Maybe is built from
			// itemStore, which the row callback MultiCallbackAdapter(13) and the dismiss listener
			// DismissAction(0) both receive.
			case 0:
				List offices = (List) o;
				final String[] permissions = MainActivity.CAMERA_PERMISSIONS;
				activity.getClass();
				SheetDialog sheetDialog = new SheetDialog(activity);
				ItemStore itemStore = new ItemStore();
				BaseListAdapter2 adapter = new ListAdapter2(new MultiCallbackAdapter(13, itemStore));
				LocalOfficeSelectorBinding localOfficeSelectorBinding = LocalOfficeSelectorBinding.inflate(LayoutInflater.from(activity));
				// 1 is LinearLayoutManager.VERTICAL, so rows stack top to bottom.
				RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
				RecyclerView recyclerView = (RecyclerView) localOfficeSelectorBinding.contentView;
				recyclerView.setLayoutManager(layoutManager);
				recyclerView.addItemDecoration(new DividerDecoration(activity));
				recyclerView.setAdapter(adapter);
				// submitList receives a copy of the list, so later changes to the caller's list do
				// not reach the adapter.
				adapter.submitList(new ArrayList(offices));
				sheetDialog.setCancelable(true);
				sheetDialog.setCanceledOnTouchOutside(true);
				sheetDialog.setContentView((FrameLayout) localOfficeSelectorBinding.rootView);
				sheetDialog.setOnDismissListener(new DismissAction(0, itemStore));
				MultiCallbackAdapter taskDecorator = new MultiCallbackAdapter(11, sheetDialog);
				// subscribeOn(mainThread) makes the doOnSubscribe hook, which holds the dialog,
				// run on the UI thread.
				Maybe chainWithData = itemStore.doOnSubscribe(taskDecorator).subscribeOn(AndroidSchedulers.mainThread());
				DialogDismissTask fail = new DialogDismissTask(sheetDialog, 0);
				// doFinally runs DialogDismissTask once the Maybe succeeds, completes, fails or is
				// disposed.
				return chainWithData.doFinally(fail);
			// Kinds 6, 8 and 12 differ only in the CartResultMapper mode they pass: 3, 0 and 4
			// respectively. Each sends the carts as a pickup request for the stored local office.
			case 6:
				final CartSnapshot snapshot6 = (CartSnapshot) o;
				final String[] permissions6 = MainActivity.CAMERA_PERMISSIONS;
				activity.getClass();
				HashMap cartMap6 = new HashMap<>();
				// Keys are kept and each Cart becomes its request form. For example, carts
				// {5=cartA, 9=cartB} become {5=cartA.toRequest(), 9=cartB.toRequest()}.
				for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) snapshot6.carts.entrySet()) {
					cartMap6.put((Long) entry.getKey(), ((Cart) entry.getValue()).toRequest());
				}
				Single pickup6 = activity.orderRepository.requestPickup(activity.sessionRepository.getLocalOfficeSeq(), cartMap6);
				CartResultMapper mapper6 = new CartResultMapper(activity, snapshot6, 3);
				return pickup6.map(mapper6);
			case 7:
				final CartSnapshot snapshot7 = (CartSnapshot) o;
				final String[] permissions7 = MainActivity.CAMERA_PERMISSIONS;
				activity.getClass();
				// Kinds 7, 9 and 13 make no network call. They wrap the snapshot's summary and
				// carts, with three null fields and the current price-range flag.
				return new CartState(snapshot7.summary, snapshot7.carts, null, null, null, activity.sessionRepository.isUsePriceRange());
			case 8:
				final CartSnapshot snapshot8 = (CartSnapshot) o;
				final String[] permissions8 = MainActivity.CAMERA_PERMISSIONS;
				activity.getClass();
				HashMap cartMap8 = new HashMap<>();
				for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) snapshot8.carts.entrySet()) {
					cartMap8.put((Long) entry.getKey(), ((Cart) entry.getValue()).toRequest());
				}
				Single pickup8 = activity.orderRepository.requestPickup(activity.sessionRepository.getLocalOfficeSeq(), cartMap8);
				CartResultMapper mapper8 = new CartResultMapper(activity, snapshot8, 0);
				return pickup8.map(mapper8);
			case 9:
				final CartSnapshot snapshot9 = (CartSnapshot) o;
				final String[] permissions9 = MainActivity.CAMERA_PERMISSIONS;
				activity.getClass();
				return new CartState(snapshot9.summary, snapshot9.carts, null, null, null, activity.sessionRepository.isUsePriceRange());
			case 12:
				final CartSnapshot snapshot12 = (CartSnapshot) o;
				final String[] permissions12 = MainActivity.CAMERA_PERMISSIONS;
				activity.getClass();
				HashMap cartMap12 = new HashMap<>();
				for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) snapshot12.carts.entrySet()) {
					cartMap12.put((Long) entry.getKey(), ((Cart) entry.getValue()).toRequest());
				}
				Single pickup12 = activity.orderRepository.requestPickup(activity.sessionRepository.getLocalOfficeSeq(), cartMap12);
				CartResultMapper mapper12 = new CartResultMapper(activity, snapshot12, 4);
				return pickup12.map(mapper12);
			case 13:
				final CartSnapshot snapshot13 = (CartSnapshot) o;
				final String[] permissions13 = MainActivity.CAMERA_PERMISSIONS;
				activity.getClass();
				return new CartState(snapshot13.summary, snapshot13.carts, null, null, null, activity.sessionRepository.isUsePriceRange());
			// Works like kind 0, except the adapter is given the list itself rather than a copy.
			// The subscribe hook MultiCallback(22) also receives the adapter, and the dismiss
			// listener uses mode 1.
			case 14:
				List menus = (List) o;
				final String[] permissions5 = MainActivity.CAMERA_PERMISSIONS;
				activity.getClass();
				SheetDialog allSheetDialog = new SheetDialog((Context) activity);
				ItemStore allItemStore = new ItemStore();
				ItemListAdapter itemListAdapter = new ItemListAdapter(menus, new MultiCallbackAdapter(13, allItemStore));
				LocalOfficeSelectorBinding localOfficeSelectorBinding1 = LocalOfficeSelectorBinding.inflate(LayoutInflater.from((Context) activity));
				RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(activity, LinearLayout.VERTICAL, false);
				RecyclerView recyclerView1 = (RecyclerView) localOfficeSelectorBinding1.contentView;
				recyclerView1.setLayoutManager(layoutManager1);
				recyclerView1.addItemDecoration(new DividerDecoration((Context) activity));
				recyclerView1.setAdapter(itemListAdapter);

				allSheetDialog.setCancelable(true);
				allSheetDialog.setCanceledOnTouchOutside(true);
				allSheetDialog.setContentView((FrameLayout) localOfficeSelectorBinding1.rootView);
				allSheetDialog.setOnDismissListener(new DismissAction(1, allItemStore));
				MultiCallback allTaskDecorator = new MultiCallback(22, allSheetDialog, itemListAdapter);
				Maybe allChainWithData = allItemStore.doOnSubscribe(allTaskDecorator).subscribeOn(AndroidSchedulers.mainThread());
				DialogDismissTask allFail = new DialogDismissTask(allSheetDialog, 1);
				return allChainWithData.doFinally(allFail);
			case 20:
				Context context = activity;
				// Asks the user to confirm submitting the bitmap. The ResultWrapper is returned
				// immediately, and the dialog's buttons reach the same ResultHolder through
				// ButtonClickHandler 0 and 1.
				Bitmap imageBitmap = (Bitmap) o;
				final String[] permissions20 = MainActivity.CAMERA_PERMISSIONS;
				context.getClass();
				ResultHolder resultHolder = new ResultHolder(null);
				String title = context.getString(R.string.dialog_confirm_submit_photo_request);
				ButtonClickHandler clickHandler = new ButtonClickHandler(resultHolder, 0);
				ButtonClickHandler clickHandler1 = new ButtonClickHandler(resultHolder, 1);
				String ok = context.getString(R.string.order);
				String cancel = context.getString(R.string.cancel);

				// The dialog is built on the activity AppContext currently tracks, which is not
				// necessarily this handler's activity. When none is tracked, no dialog appears but
				// the wrapper is still returned.
				BaseActivity2 current2 = (BaseActivity2) AppContext.instance.currentActivity.activity;
				if (current2 != null) {
					LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(current2).inflate(R.layout.common_dialog, null);
					ImageView networkImage = (ImageView) linearLayout.findViewById(R.id.dialog_icon);
					MaterialProgressBar circularProgressBar = (MaterialProgressBar) linearLayout.findViewById(R.id.dialog_circular_progress);
					MaterialProgressBar linearProgressBar = (MaterialProgressBar) linearLayout.findViewById(R.id.dialog_linear_progress);
					TextView dialogTitle = (TextView) linearLayout.findViewById(R.id.dialog_title);
					TextView dialogDesc = (TextView) linearLayout.findViewById(R.id.dialog_desc);
					MaterialDialog.Builder builder = DialogHelper.newDialogBuilderWrapContent(current2, linearLayout);
					dialogDesc.setMovementMethod(LinkMovementMethod.getInstance());
					dialogTitle.setMovementMethod(LinkMovementMethod.getInstance());
					// The dialog cannot be cancelled by back or by an outside touch, so only the
					// two buttons close it.
					builder.cancelable(false);
					builder.canceledOnTouchOutside(false);
					if (!TextUtils.isEmpty(title)) {
						dialogTitle.setVisibility(FrameLayout.VISIBLE);
						dialogTitle.setText(title);
					}
					if (!TextUtils.isEmpty(null)) {
						dialogDesc.setVisibility(FrameLayout.VISIBLE);
						dialogDesc.setText(null);
					}
					// The image view is shown only for a non-null bitmap, and its height is fixed
					// from common_dialog_bitmap_height.
					if (imageBitmap != null) {
						networkImage.setVisibility(FrameLayout.VISIBLE);
						networkImage.setImageBitmap(imageBitmap);
						ViewGroup.LayoutParams params = networkImage.getLayoutParams();
						params.height = current2.getResources().getDimensionPixelSize(R.dimen.common_dialog_bitmap_height);
						networkImage.setLayoutParams(params);
					}

					// An empty label falls back to the platform's OK text, and the negative button
					// below likewise falls back to Cancel.
					if (TextUtils.isEmpty(ok)) {
						builder.positiveText(android.R.string.ok);
					} else {
						builder.positiveText(ok);
					}
					builder.onPositive(new BinderFourArgLambda(28, clickHandler));
					if (TextUtils.isEmpty(cancel)) {
						builder.negativeText(current2.getText(android.R.string.cancel));
					} else {
						builder.negativeText(cancel);
					}
					builder.onNegative(new BinderFourArgLambda(29, clickHandler1));
					MaterialDialog dialog = builder.build();
					// A failure to show the dialog is logged and swallowed, and the caller still
					// gets the wrapper.
					try {
						dialog.show();
					} catch (Exception e) {
						Logger2.error(e, "failed to show dialog");
					}
				}
				return new ResultWrapper(resultHolder);
			default:
				// A null Boolean would throw on unboxing. true always uses the repository's
				// fallback categories.
				final Boolean useFallback = (Boolean) o;
				final String[] permissionsDefault = MainActivity.CAMERA_PERMISSIONS;
				activity.getClass();
				Single categories;
				if (useFallback) {
					categories = activity.productRepository.fallbackSource;
				} else {
					ProductRepository categoryRepository = activity.productRepository;
					Long officeSeq = activity.sessionRepository.getLocalOfficeSeq();
					// With no stored local office there is nothing to query, so the fallback
					// source is used here too.
					if (officeSeq == null) {
						categories = categoryRepository.fallbackSource;
					} else {
						Single<RestListResponse<ProductCategory>> productCategory = categoryRepository.api.getProductCategory(officeSeq);
						CategoryMapper categoryMapper = new CategoryMapper(15);
						productCategory.getClass();
						Single mapSingle = productCategory.map(categoryMapper);
						// The response is mapped with CategoryMapper(15), then passed through the
						// shared list executor transformer.
						categories = mapSingle.compose(RequestExecutor.listExecutor());
					}
				}
				return categories;
		}
	}

	@Override
	public void accept(Object o) {
		switch (kind) {
			case 1:
		final PriceRange data1 = (PriceRange) o;
		final String[] permissions1 = MainActivity.CAMERA_PERMISSIONS;
		BaseActivity2 baseActivity1 = this.activity;
		baseActivity1.getClass();
		Integer minPrice = data1.getMinPrice();
		Integer maxPrice = data1.getMaxPrice();
		// The bounds are written under the AppContext class lock, then a full refresh is posted.
		// The default branch below reads them when requesting product pages.
		synchronized (AppContext.class) {
			AppContext appContext = AppContext.instance;
			appContext.minPrice = minPrice;
			appContext.maxPrice = maxPrice;
		}
		baseActivity1.disposables.post(ActivityRequestType.REQUEST_FULL_REFRESH);
		return;
			case 3:
		final Boolean data3 = (Boolean) o;
		final String[] permissions3 = MainActivity.CAMERA_PERMISSIONS;
		activity.getClass();
		Intent intent1 = new Intent(activity, MyPageActivity.class);
		// FLAG_ACTIVITY_NO_USER_ACTION keeps the launch from counting as a user-initiated leave,
		// so onUserLeaveHint is not called on the current activity.
		intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		activity.startActivity(intent1);
		return;
			case 4:
		final Boolean data4 = (Boolean) o;
		final String[] permissions4 = MainActivity.CAMERA_PERMISSIONS;
		activity.getClass();
		AlertDialog.Builder choiceDialogBuilder = new AlertDialog.Builder(activity);
		choiceDialogBuilder.setOnCancelListener(new OnCancelAction(0, (MainActivity) activity));
		// Item clicks from pick_picture_lists go to OnItemClickAction(2), and backing out goes to
		// OnCancelAction(0). Both are bound to the activity.
		choiceDialogBuilder.setItems(R.array.pick_picture_lists, new OnItemClickAction(2, (MainActivity) activity));
		choiceDialogBuilder.show();
		return;
			case 10:
		final Boolean data10 = (Boolean) o;
		final String[] permissions10 = MainActivity.CAMERA_PERMISSIONS;
		activity.getClass();
		// Only false triggers this. The sign-up message holds a clickable span handled by
		// ViewClickHandler(4) and formatted contact text. ON_REQUEST_CLEAR_CART is posted right
		// after showing it, without waiting for the user.
		if (!data10) {
			DialogHelper.showMessage((MainActivity) activity, R.string.request_sign_up_title,
					TextUtils.concat(
							activity.getString(R.string.request_sign_up_desc_0),
							SpanHelper.clickableText(new ViewClickHandler(4, (MainActivity) activity), "채팅상담"),
							TextFormatter.format(R.string.request_sign_up_desc_2, new IntLambda(16), (activity.getString(R.string.contact)))
					),
					new Command2(13));
			activity.disposables.post(ActivityRequestType.ON_REQUEST_CLEAR_CART);
		}
		return;
			case 11:
		final MainActivity mainActivity = (MainActivity) activity;
		// The incoming value is not read. A cart count above zero opens the cart confirmation
		// screen; zero or less shows the empty-cart message.
		CartSummary snapshot = mainActivity.userRepository.getCartSummary();
		if (snapshot.count > 0) {
			mainActivity.startActivity(CartConfirmActivity.createIntent(mainActivity));
		} else {
			new CallHelper(mainActivity).showMessage(mainActivity.getString(R.string.label_for_empty_cart));
		}
		return;
			case 16:
		final Office office = (Office) o;
		final MainActivity mainActivity16 = (MainActivity) activity;
		SessionRepository sessionRepository = mainActivity16.sessionRepository;
		// A null seq removes the stored key inside a BoxStore transaction; otherwise the seq is
		// stored as a base-10 string. Storing comes before the refresh posted at the end, so the
		// reload sees the new office.
		final Long officeId = office.getSeq();
		sessionRepository.getClass();
		// 4026535937L is the stored key of the local office seq
		if (officeId == null) {
			RemoveValueTask removeTask = new RemoveValueTask(sessionRepository, 4026535937L);
			((BoxStore) sessionRepository.boxStore).runInTx(removeTask);
		} else {
			sessionRepository.putValue(4026535937L, Long.toString(officeId.longValue(), 10));
		}
		new CallHelper(mainActivity16).showMessage(mainActivity16.getString(R.string.refresh_view_caused_by_local_office_changes));
		String regionName = office.getFullName();
		Map.Entry[] regionEntries = {new AbstractMap.SimpleEntry<>("region_name", regionName)};
		HashMap regionMap = new HashMap<>(1);
		Map.Entry regionEntry = regionEntries[0];
		Object regionKey = regionEntry.getKey();
		if (regionMap.put(regionKey, regionEntry.getValue()) != null) {
			throw new IllegalArgumentException("duplicate key: " + regionKey);
		}
		// The office's full name is logged twice: as region_name to the analytics helper and as
		// action to Airbridge, both under the event region_click.
		Analytics.trackEvent(mainActivity16, "region_click", Collections.unmodifiableMap(regionMap));
		String actionName = office.getFullName();
		Map.Entry[] actionEntries = {new AbstractMap.SimpleEntry<>("action", actionName)};
		HashMap actionMap = new HashMap<>(1);
		Map.Entry actionEntry = actionEntries[0];
		Object actionKey = actionEntry.getKey();
		if (actionMap.put(actionKey, actionEntry.getValue()) != null) {
			throw new IllegalArgumentException("duplicate key: " + actionKey);
		}
		Airbridge.trackEvent("region_click", Collections.unmodifiableMap(actionMap));
		mainActivity16.disposables.post(ActivityRequestType.REQUEST_FULL_REFRESH);
		return;
			case 17:
		final Throwable local = (Throwable) o;
		final String[] permissions17 = MainActivity.CAMERA_PERMISSIONS;
		activity.getClass();
		// Error path for the office change. The failure is logged and shown to the user, and
		// stored state is left as it was.
		Logger2.error(local, "cannot change localoffice seq!");
		new CallHelper(activity).showMessage(activity.getString(R.string.local_office_change_error));
		return;
			case 18:
		final Boolean data18 = (Boolean) o;
		final String[] permissions18 = MainActivity.CAMERA_PERMISSIONS;
		activity.getClass();
		final ArrayList monthItems = PaymentInfoActivity.monthItems;
		activity.startActivity(PaymentIntents.createIntent((Context) activity));
		return;
			case 19:
		ProductPriceOptions data19 = (ProductPriceOptions) o;
		final String[] permissions19 = MainActivity.CAMERA_PERMISSIONS;
		// The price options are forwarded unchanged with the search-origin request type.
		activity.disposables.post(ActivityRequestType.ON_REQUEST_PRODUCT_PRICE_OPTIONS_FROM_SEARCH, data19);
		return;
			case 21:
		boolean hasStorage = (Boolean) o;
		MainActivity mainActivity21 = (MainActivity) activity;
		// With price ranges on, each cart snapshot goes through kind 12, a pickup request run by
		// the single executor. Otherwise it goes through kind 13, a local CartState. Either way
		// the Single is posted as ON_REQUEST_CART_LIST.
		if (hasStorage) {
			if (mainActivity21.sessionRepository.isUsePriceRange()) {
				mainActivity21.disposables.post(ActivityRequestType.ON_REQUEST_CART_LIST, mainActivity21.userRepository.source.flatMap(new MainActivityHandler((MainActivity) activity, 12)).compose(RequestExecutor.singleExecutor()));
			} else {
				mainActivity21.disposables.post(ActivityRequestType.ON_REQUEST_CART_LIST, mainActivity21.userRepository.source.map(new MainActivityHandler((MainActivity) activity, 13)));
			}
		} else {
			final String[] permissions7 = MainActivity.CAMERA_PERMISSIONS;
			activity.getClass();
		}
		return;
			case 22:
		final Long pickupId = (Long) o;
		final String[] permissions8 = MainActivity.CAMERA_PERMISSIONS;
		activity.getClass();
		Analytics.logAction("사진 주문등록완료", "사진 업로드완료창");
		// Shows the completion alert with the order-complete icon. ViewEventRunnable(3) receives
		// the pickup id.
		DialogHelper.showAlertDialog((Context) activity, (activity.getString(R.string.done_submit_cart_details_title)), (activity.getString(R.string.done_submit_cart_details_desc)), new ViewEventRunnable(3, (MainActivity) activity, pickupId), false, R.drawable.ic_order_complete, null);
				return;
			default:
				// The stored local office and the AppContext price bounds are added to the page
				// request. Either bound may be null.
				ProductPageRequest request = (ProductPageRequest) o;
				ProductRepository repository = activity.productRepository;
				String query = request.query;
				int page = request.page;
				int size = request.size;
				Long officeSeq = activity.sessionRepository.getLocalOfficeSeq();
				AppContext appState = AppContext.instance;
				Integer priceMin = appState.minPrice;
				Integer priceMax = appState.maxPrice;
				// The request's query is the category code: it goes as the category filter, with no
				// search text.
				Single<RestListResponseWithPromoted<Product>> productList = repository.api.getProductList(null, query, page,
						size, officeSeq, priceMin, priceMax);
				// The response is mapped by ResponseMapper(10). ProductPageCallback sees each
				// successful page before the observer does.
				ResponseMapper responseMapper = new ResponseMapper(10);
				productList.getClass();
				Single mapped = productList.map(responseMapper);
				// The call is bound to the activity's lifecycle so its callback follows the activity's
				// lifetime.
				Single bound = mapped.compose(RequestExecutor.singleExecutor()).compose(activity.lifecycle()).doOnSuccess(new ProductPageCallback(activity, request));
				// Errors are replaced by the stream ErrorResumeMapper(21) returns.
				ErrorResumeMapper errorMapper = new ErrorResumeMapper(21);
				// cache() lets the loading step and the observer use one request instead of
				// starting it twice.
				Single source = bound.onErrorResumeNext(errorMapper).cache();
				// Only a first page, not a load-more, waits on createChain(true, false, false,
				// true). ignoreElement drops its value, and an error there reaches the observer
				// instead of the page.
				if (!request.isLoadMore) {
					Single loading = activity.createChain(true, false, false, true);
					loading.getClass();
					Completable ignored = loading.ignoreElement();
					source = ignored.andThen(source);
				}
				// Subscribing here starts the request, and results go directly to the request's
				// observer.
				source.subscribe(request.observer);
				break;
		}
	}

	@Override
	public boolean test(Object o) {
		Office officeReply = (Office) o;
		final String[] permissions = MainActivity.CAMERA_PERMISSIONS;
		activity.getClass();
		if (!officeReply.getSeq().equals(activity.sessionRepository.getLocalOfficeSeq())) {
			return true;
		} else {
			return false;
		}
	}
}
