/*
 * Sets up the quote list and the contact button, then acts as the observer of the quote load. Each
 * success replaces the view model's quotes and refreshes the adapter, and each failure shows a
 * mapped error message. The adapter reads the view model's list directly, so that list must be
 * changed before notifyDataSetChanged is called.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

import pribedor.carrot.network.rest.model.order.Basket;
import pribedor.carrot.production.R;

/**
 * View side of the quote request screen. The loaded quotes go into the view model and are shown
 * one row each (status, items, and the quoted total or the request date); no quotes show the empty
 * text, a failure the error text. The contact button posts REQUEST_CALL_CONTACT.
 */
public final class QuoteRequestViewBinder extends ViewBindingPresenter implements SingleObserver<List<Basket>> {
    public final QuoteRequestViewModel viewModel;
    public final QuoteAdapter adapter = new QuoteAdapter();

    public QuoteRequestViewBinder(ActionDispatcher dispatcher, QuoteRequestViewModel viewModel) {
        super(dispatcher);
        this.viewModel = viewModel;
        // binding is read right after super returns, so the superclass constructor must already
        // have filled it from createBinding.
        QuoteRequestBinding views = (QuoteRequestBinding) binding;
        views.quoteList.setLayoutManager(new LinearLayoutManager(dispatcher.activity));
        views.quoteList.setAdapter(adapter);
        views.callButton.setOnClickListener(v -> {
            // The click logs an analytics event before posting the contact action to the
            // dispatcher.
            Analytics.logEvent("견적 문의", "견적 요청 문의 버튼");
            dispatcher.post(ActivityEvent.REQUEST_CALL_CONTACT);
        });
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        return QuoteRequestBinding.inflate(layoutInflater);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The Disposable goes to the activity through addCallback; this binder keeps no reference
        // to it.
        dispatcher.activity.addCallback(d);
    }

    @Override
    public final void onSuccess(List<Basket> quotes) {
        // Clearing and then calling addAll replaces the contents in place, so the adapter, which
        // keeps no copy, sees the new quotes; notifyDataSetChanged then redraws all rows.
        viewModel.quotes.clear();
        viewModel.quotes.addAll(quotes);
        adapter.notifyDataSetChanged();
        QuoteRequestBinding views = (QuoteRequestBinding) binding;
        views.errorText.setVisibility(View.GONE);
        // With 0 quotes the empty text shows and the list hides; with 1 or more it is the reverse,
        // and the error text is hidden either way.
        views.emptyText.setVisibility(quotes.isEmpty() ? View.VISIBLE : View.GONE);
        views.quoteList.setVisibility(quotes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onError(Throwable e) {
        ErrorMapper errorMapper = (ErrorMapper) AppContext.instance.application.serviceLocator.errorMapperProvider.get();
        QuoteRequestBinding views = (QuoteRequestBinding) binding;
        // The error text is filled with the message ErrorMapper derives from the throwable before
        // it is shown, and the empty text and the list are hidden.
        views.errorText.setText(errorMapper.fromThrowable(e).message);
        views.emptyText.setVisibility(View.GONE);
        views.quoteList.setVisibility(View.GONE);
        views.errorText.setVisibility(View.VISIBLE);
    }

    /**
     * One row per quote, in the order list's row layout.
     */
    public final class QuoteAdapter extends RecyclerView.Adapter<OrderListPresenter.OrderViewHolder> {
        @Override
        public OrderListPresenter.OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderListPresenter.OrderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(OrderListPresenter.OrderViewHolder holder, int position) {
            Basket quote = viewModel.quotes.get(position);
            Context context = holder.itemView.getContext();
            holder.statusIcon.setImageResource(quote.getStatus().iconRes);
            holder.statusText.setText(quote.getStatus().textRes);
            String name = quote.getFirstItemName() != null ? quote.getFirstItemName() : "";
            long itemCount = quote.getItemCount() != null ? quote.getItemCount() : 0L;
            // With 3 items the row shows the first name plus 2 more through item_summery_extra;
            // with 1 item, 0 items or an unknown count, it shows only the name.
            if (itemCount > 1L) {
                holder.descText.setText(context.getString(R.string.item_summery_extra, name, itemCount - 1L));
            } else {
                holder.descText.setText(name);
            }
            // A quoted order shows its total; one still waiting shows the day it was requested.
            if (quote.getStatus() == OrderStatus.PRICED && quote.getTotalPrice() != null) {
                holder.orderedAtText.setText(context.getString(R.string.cart_price_format, quote.getTotalPrice()));
            } else if (quote.getCreatedAt() != null) {
                // Calendar.getInstance uses the device's time zone, and MONTH counts from 0, hence
                // the +1 below.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(quote.getCreatedAt());
                holder.orderedAtText.setText(context.getString(R.string.month_day_format,
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            } else {
                // Rows are recycled, so the text is cleared explicitly rather than left over from
                // an earlier quote.
                holder.orderedAtText.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return viewModel.quotes.size();
        }
    }
}
