/*
 * Looks up the quote request layout's views once, after inflation, and keeps them in fields. The
 * private constructor makes inflate the only way to get one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * Binding of the quote request screen's layout (R.layout.quote_request): the toolbar, the list of
 * quotes, the empty and error texts, and the contact button.
 */
public final class QuoteRequestBinding implements ViewBinding {
    private final View rootView;
    public final AppBarViewBinding toolbarLayout;
    public final RecyclerView quoteList;
    public final TextView emptyText;
    public final TextView errorText;
    public final Button callButton;

    private QuoteRequestBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, so each id looked up here
        // must exist in quote_request.
        this.toolbarLayout = AppBarViewBinding.bind(rootView.findViewById(R.id.toolbar));
        this.quoteList = rootView.findViewById(R.id.quote_list);
        this.emptyText = rootView.findViewById(R.id.quote_empty_text);
        this.errorText = rootView.findViewById(R.id.quote_error_text);
        this.callButton = rootView.findViewById(R.id.quote_request_call_btn);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static QuoteRequestBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller adds getRoot to its window or
        // container itself.
        return new QuoteRequestBinding(inflater.inflate(R.layout.quote_request, null, false));
    }
}
