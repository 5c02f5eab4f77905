package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsSendingMessageHolder;
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorViewHolder;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.databinding.ChViewMobileNumberInputBinding;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData;
import com.dordavel.channel.plugin.android.view.dialog.BaseDialog;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.IconButtonBottomSheetDialog;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramPreviewItemView;
import com.dordavel.channel.plugin.android.view.integrations.instagram.OnInstagramThumbnailClickListener;

import io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayAdapter;
import io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayItemViewHolder;
import io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayAdapter;
import io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayItemViewHolder;
import io.channel.plugin.android.feature.chat.command.overlay.parameter.CommandParameterOverlayAdapter;
import io.channel.plugin.android.feature.chat.command.overlay.parameter.CommandParameterOverlayItemViewHolder;
import io.channel.plugin.android.feature.lounge.screens.home.view.AppWidgetsView;
import io.channel.plugin.android.model.api.AlfReference;
import io.channel.plugin.android.model.api.Button;
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem;
import io.channel.plugin.android.presentation.common.message.view.BubbleView;
import io.channel.plugin.android.presentation.common.message.view.ChatView;
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView;
import io.channel.plugin.android.presentation.feature.popup.view.BubblePopupView;
import io.channel.plugin.android.presentation.feature.popup.view.FullScreenPopupView;
import io.channel.plugin.android.view.form.bottom_sheet_form.FormBottomSheetHolder;
import io.channel.plugin.android.view.form.custom.ChMobileNumberInput;
import io.channel.plugin.android.view.form.dialog.CountryCodeAdapter;
import io.channel.plugin.android.view.form.group.MobileNumberFormGroup;

import java.util.ArrayList;

import pribedor.carrot.activity.MostOrderedProductsActivity;
import pribedor.carrot.fragment.search.SearchEmptyResultFragment;
import pribedor.carrot.network.rest.model.office.PriceRange;
import pribedor.carrot.production.R;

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
				AbsSendingMessageHolder.e((AbsSendingMessageHolder) obj, (OnSendingActionListener) obj2, view);
				return;
			case 1:
				AppWidgetsView.a((AppWidgetsView) obj, (AppWidgetInstallation) obj2, view);
				return;
			case 2:
				AutoCompleteOverlayAdapter.a((AutoCompleteOverlayAdapter) obj, (AutoCompleteOverlayItemViewHolder) obj2, view);
				return;
			case 3:
				BaseDialog.a((BaseDialog) obj, (View.OnClickListener) obj2, view);
				return;
			case 4:
				BezierButton.b((BezierButton) obj, (View.OnClickListener) obj2, view);
				return;
			case 5:
				BubblePopupView.a((BubblePopupView) obj, (Function22) obj2, view);
				return;
			case 6:
				BubblePopupView.b((BubblePopupView) obj, (Function1) obj2, view);
				return;
			case 7:
				BubbleView.b((BubbleView) obj, (Button) obj2, view);
				return;
			case 8:
				BubbleView.a((WebPage) obj, (BubbleView) obj2, view);
				return;
			case 9:
				ChMobileNumberInput.a((ChMobileNumberInput) obj, (ChViewMobileNumberInputBinding) obj2, view);
				return;
			case 10:
				ChatActivity.p((ChatActivity) obj, (String) obj2, view);
				return;
			case 11:
				ChatView.a((BaseMessageContentItem) obj, (ChatView) obj2, view);
				return;
			case 12:
				CommandOverlayAdapter.a((CommandOverlayAdapter) obj, (CommandOverlayItemViewHolder) obj2, view);
				return;
			case 13:
				CommandParameterOverlayAdapter.a((CommandParameterOverlayAdapter) obj, (CommandParameterOverlayItemViewHolder) obj2, view);
				return;
			case 14:
				CountryCodeAdapter.ViewHolder.b((CountryCodeAdapter) obj, (CountryCodeAdapter.Entry) obj2, view);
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
				FormBottomSheetHolder.b((FormBottomSheetHolder) obj, (Function1) obj2, view);
				return;
			case 17:
				FullScreenPopupContentView.c((WebPage) obj, (FullScreenPopupContentView) obj2, view);
				return;
			case 18:
				FullScreenPopupContentView.a((FullScreenPopupContentView) obj, (Button) obj2, view);
				return;
			case 19:
				FullScreenPopupView.a((FullScreenPopupView) obj, (Function22) obj2, view);
				return;
			case 20:
				GlobalNavigation.e((GlobalNavigation) obj, (GlobalNavigation.Button) obj2, view);
				return;
			case 21:
				HostMessageTextView.g((HostMessageTextView) obj, (AlfReference) obj2, view);
				return;
			case 22:
				IconButtonBottomSheetDialog.e((IconButtonBottomSheetDialog) obj, (OnIconButtonClickListener) obj2, view);
				return;
			case 23:
				InstagramPreviewItemView.a((OnInstagramThumbnailClickListener) obj, (InstagramData) obj2, view);
				return;
			case 24:
				LanguageSelectorViewHolder.LanguageEntry.b((LanguageSelectorViewHolder.LanguageEntry) obj, (Function1) obj2, view);
				return;
			case 25:
				LoungeAppButtonView.a((Contact) obj, (OnIntegrationClickListener) obj2, view);
				return;
			case 26:
				MobileNumberFormGroup.a((Context) obj, (MobileNumberFormGroup) obj2, view);
				return;
			case 27:
				int i = MostOrderedProductsActivity.DEFAULT_VALUE;
				MostOrderedProductsActivity activity = (MostOrderedProductsActivity) obj;
				// A fresh popup is built on every click and anchored to the filter holder's view.
				ListPopupWindow listPopupWindow = new ListPopupWindow(activity);
				listPopupWindow.setAnchorView(((FilterHolder) obj2).anchorView);
				SortFilterList sortFilterList = activity.popupListener;
				// The capacity hint is the size of the filter list when it is known, otherwise 10.
				ArrayList arrayList = new ArrayList(CollectionsKt.sizeOrDefault(sortFilterList, 10));
				for (SortFilterItem sortFilterItem : (Iterable<SortFilterItem>) (FilterCollection) sortFilterList) {
					// One label per sort filter in iteration order, so popup positions line up
					// with the filter list.
					arrayList.add(activity.getString(sortFilterItem.labelResId));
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
				TagContainer tagContainer = orderViewHolder.tagContainer;
				tagContainer.getClass();
				// Both analytics events are sent before the dispatch, so the click is logged even
				// if opening the detail screen fails.
				Intrinsics_Kt.logClickEvent("ordered_list_btn_click");
				Intrinsics_Kt.logClickEventWithLabel("주문상세 열기", "주문내역 버튼");
				((ActionDispatcher) ((ActionDispatcher) tagContainer.dispatcher).delegate).dispatchEvent(OrderEvent.REQUEST_OPEN_DETAIL_ACTIVITY, id);
				return;
			default:
				// Default case: the payload is the tapped keyword. It is logged, reported as a
				// viewed-results event, and then searched with POPULAR as the source.
				SearchEmptyResultFragment searchEmptyResultFragment = ((PopularKeywordsBodyHolder) obj).listener;
				// getClass() stops here with a NullPointerException when no fragment listener is
				// set.
				searchEmptyResultFragment.getClass();
				String str = (String) obj2;
				Intrinsics_Kt.logSearchEvent(3, str);
				CoroutineUtilsKt.sendEvent(searchEmptyResultFragment.getContext(), "searchresults_viewed", Annotations.mapOf(new AnnotationAttribute("search_query", str)));
				searchEmptyResultFragment.getViewModel().search(str, SearchSource.POPULAR);
				return;
		}
	}
}
