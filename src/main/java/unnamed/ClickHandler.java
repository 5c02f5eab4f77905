package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener;

import io.channel.plugin.android.model.api.AlfReference;

import kotlin.Pair;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import pribedor.carrot.activity.MostOrderedProductsActivity;
import pribedor.carrot.production.R;

import pribedor.carrot.network.rest.model.office.PriceRange;

/**
 * One click listener shared by many views: kind picks the handler, and target and payload are cast
 * to the types that case expects.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

	/**
	 * Types are not checked here; a target or payload that does not match kind fails with
	 * ClassCastException only when the view is clicked.
	 */
	public ClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

	public final void onClick(View view) {
		Object obj = this.target;
		Object obj2 = this.payload;
		// Cases 0 to 28 are fixed; any other kind, including a negative one, falls through to the
		// popular-keyword search in the default case.
		switch (this.kind) {
			case 0:
				// kind 0: the sending-message holder's action click (AbsSendingMessageHolder); that holder is not in
				// the plugin's sources and nothing creates this kind.
				return;
			case 1:
				// kind 1: AppWidgetsView's app widget row click; AppWidgetsView.kt sets its own listener, so the
				// plugin class runs its own copy.
				return;
			case 2:
				// kind 2: AutoCompleteOverlayAdapter's row click; AutoCompleteOverlayAdapter.kt sets its own
				// listener, so the plugin class runs its own copy.
				return;
			case 3:
				// kind 3: a dialog button; the payload, the listener given for the button, gets the click and
				// the dialog (target) closes.
				((View.OnClickListener) obj2).onClick(view);
				((Dialog) obj).dismiss();
				return;
			case 4:
				// kind 4: the button (target) passes its click on to the listener set on it (payload).
				((View.OnClickListener) obj2).onClick((View) obj);
				return;
			case 5:
				// kind 5: BubblePopupView's action button click; BubblePopupView.kt sets its own listener, so the
				// plugin class runs its own copy.
				return;
			case 6:
				// kind 6: BubblePopupView's popup click; BubblePopupView.kt sets its own listener, so the plugin
				// class runs its own copy.
				return;
			case 7:
				// kind 7: BubbleView's link button click; BubbleView.kt sets its own listener, so the plugin class
				// runs its own copy.
				return;
			case 8:
				// kind 8: BubbleView's web page link click; BubbleView.kt sets its own listener, so the plugin class
				// runs its own copy.
				return;
			case 9:
				// kind 9: the mobile number input's click (ChMobileNumberInput); that view is not in the plugin's
				// sources and nothing creates this kind.
				return;
			case 10:
				// kind 10: a chat screen click with a text payload (ChatActivity); the chat screen in the sources
				// sets no such listener and nothing creates this kind.
				return;
			case 11:
				// kind 11: ChatView's message click; ChatView.kt sets its own listener, so the plugin class runs its
				// own copy.
				return;
			case 12:
				// kind 12: CommandOverlayAdapter's row click; CommandOverlayAdapter.kt sets its own listener, so
				// the plugin class runs its own copy.
				return;
			case 13:
				// kind 13: CommandParameterOverlayAdapter's row click; CommandParameterOverlayAdapter.kt sets its
				// own listener, so the plugin class runs its own copy.
				return;
			case 14:
				// kind 14: a country code row click (CountryCodeAdapter); that adapter is not in the plugin's
				// sources and nothing creates this kind.
				return;
			case 15:
				PriceRangeViewHolder priceRangeViewHolder = (PriceRangeViewHolder) obj;
				PriceRangeListener multiCallbackAdapter = priceRangeViewHolder.adapter;
				// When no adapter is bound, the click is ignored.
				if (multiCallbackAdapter != null) {
					multiCallbackAdapter.accept((PriceRange) obj2);
					return;
				}
				return;
			case 16:
				// kind 16: the form bottom sheet's click (FormBottomSheetHolder); that holder is not in the
				// plugin's sources and nothing creates this kind.
				return;
			case 17:
				// kind 17: FullScreenPopupContentView's web page link click; FullScreenPopupContentView.kt sets its
				// own listener, so the plugin class runs its own copy.
				return;
			case 18:
				// kind 18: FullScreenPopupContentView's link button click; FullScreenPopupContentView.kt sets its
				// own listener, so the plugin class runs its own copy.
				return;
			case 19:
				// kind 19: FullScreenPopupView's action button click; FullScreenPopupView.kt sets its own
				// listener, so the plugin class runs its own copy.
				return;
			case 20:
				// kind 20: a button of the navigation bar; the clicked view carries its button (payload) as tag.
				((GlobalNavigation) obj).onButtonClick(view);
				return;
			case 21:
				// kind 21: a reference of a message's text (target: its HostMessageTextView) opens the page it
				// was published at; a reference without one opens nothing.
				IntentUtils.setUrl(((View) obj).getContext(), ((AlfReference) obj2).getPublishedUrl()).startActivity();
				return;
			case 22:
				// kind 22: the icon button of a bottom sheet tells its listener (payload), and the sheet (target)
				// closes.
				((OnIconButtonClickListener) obj2).onButtonClick();
				((Dialog) obj).dismiss();
				return;
			case 23:
				// kind 23: an instagram thumbnail click (InstagramPreviewItemView); that view is not in the
				// plugin's sources and nothing creates this kind.
				return;
			case 24:
				// kind 24: a language row click (LanguageSelectorViewHolder); that holder is not in the plugin's
				// sources and nothing creates this kind.
				return;
			case 25:
				// kind 25: a contact button of the lounge: the contact tells the listener what to open.
				((Contact) obj).doAction((OnIntegrationClickListener) obj2);
				return;
			case 26:
				// kind 26: the mobile number form group's click (MobileNumberFormGroup); that view is not in the
				// plugin's sources and nothing creates this kind.
				return;
			case 27:
				int i = MostOrderedProductsActivity.DEFAULT_VALUE;
				MostOrderedProductsActivity activity = (MostOrderedProductsActivity) obj;
				// A fresh popup is built on every click and anchored to the filter button.
				ListPopupWindow listPopupWindow = new ListPopupWindow(activity);
				listPopupWindow.setAnchorView((View) obj2);
				List<ProductFilterType> sortFilterList = activity.popupListener;
				// The capacity hint is the size of the filter list when it is known, otherwise 10.
				ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortFilterList, 10));
				for (ProductFilterType sortFilterItem : sortFilterList) {
					// One label per sort filter in iteration order, so popup positions line up
					// with the filter list.
					arrayList.add(activity.getString(sortFilterItem.titleRes));
				}
				listPopupWindow.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_search_sort_filter, R.id.tv_filter_name, arrayList));
				listPopupWindow.setOnItemClickListener(new OnItemClickHandler(activity, listPopupWindow, 0));
				listPopupWindow.show();
				return;
			case 28:
				OrderViewHolder orderViewHolder = (OrderViewHolder) obj;
				// Calling getClass() on a null holder or tag container throws a
				// NullPointerException before any event is logged.
				orderViewHolder.getClass();
				long id = ((OrderListItem) obj2).order.getId();
				OrderClickListener tagContainer = orderViewHolder.listener;
				tagContainer.getClass();
				// Both analytics events are sent before the dispatch, so the click is logged even
				// if opening the detail screen fails.
				Analytics.logEvent("ordered_list_btn_click");
				Analytics.logAction("주문상세 열기", "주문내역 버튼");
				tagContainer.activity.disposables.post(OrderListRequestType.REQUEST_OPEN_DETAIL_ACTIVITY, id);
				return;
			default:
				// Default case: the payload is the tapped keyword. It is logged, reported as a
				// viewed-results event, and then searched as a popular (related) keyword.
				// The holder's listener is the SearchEmptyResultFragment showing the keywords.
				Fragment searchEmptyResultFragment = ((PopularKeywordsBodyHolder) obj).listener;
				// getClass() stops here with a NullPointerException when no fragment listener is
				// set.
				searchEmptyResultFragment.getClass();
				String str = (String) obj2;
				Intrinsics_Kt.logSearchEvent(3, str);
				Analytics.trackEvent(searchEmptyResultFragment.getContext(), "searchresults_viewed", MapsKt.mapOf(new Pair("search_query", str)));
				// The fragment's view model is the activity's (activityViewModels), so it is taken from there.
				new ViewModelProvider(searchEmptyResultFragment.requireActivity()).get(SearchViewModel.class).search(str, SearchInputType.RELATED_KEYWORD);
				return;
		}
	}
}
