/*
 * Drives the cart confirmation screen. The constructor stacks eight adapters into one
 * ConcatAdapter on a RecyclerView and wires the pull-to-refresh layout and two click targets. A
 * pull posts a cart validation request to the dispatcher. List values arriving through onNext feed
 * the cart list adapter; onComplete stops the spinner and scrolls to the top, and onError shows a
 * dialog. subscribeEvents registers six listeners on the same dispatcher, and createBinding builds
 * the typed binding that the constructor reads right after super returns.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.production.R;

public final class CartConfirmPresenter extends ViewBindingPresenter implements RefreshingObserver {
    /**
     * Moshi instance handed to ErrorInfo2 when a failure is turned into a display message.
     */
    public final Moshi owner;
    /**
     * Cart item list adapter; it is first in the concatenation and receives every list that
     * arrives through onNext.
     */
    public final CartListAdapter adapter;
    public String selectedKey;
    public CartItem listState;
    public final CartOptionAdapter refreshLayout;
    public final CartOptionAdapter thirdPartyOption;
    public final CartOptionAdapter paymentOption;
    public final FooterAdapter footerOption;
    public Long lastUpdateTime = -1L;

    public CartConfirmPresenter(ActionDispatcher dispatcher, Moshi owner) {
        super(dispatcher);
        this.owner = owner;
        LinearLayoutManager layoutManager = new LinearLayoutManager(dispatcher.activity);
        this.adapter = new CartListAdapter(this);
        // The three option adapters share one class and differ only by the int passed here. Their
        // order in the array below (1, 0, 2) sets their order on screen.
        this.refreshLayout = new CartOptionAdapter(this, 1);
        this.thirdPartyOption = new CartOptionAdapter(this, 0);
        this.paymentOption = new CartOptionAdapter(this, 2);
        this.footerOption = new FooterAdapter();
        // ConcatAdapter shows these adapters top to bottom in array order: cart items, header, the
        // three option sections, footer, then two spacers. Reordering the array reorders the
        // screen.
        RecyclerView.Adapter[] adapters = {this.adapter, new HeaderAdapter(this, 1), this.refreshLayout, this.thirdPartyOption, this.paymentOption, this.footerOption, new SpacerAdapter(0), new SpacerAdapter(1)};
        ConcatAdapter adapterX = new ConcatAdapter(adapters);
        // The cast holds only because createBinding returns a CartConfirmLayoutBinding, and
        // this.binding must already be set when super returns.
        CartConfirmLayoutBinding binding = (CartConfirmLayoutBinding) this.binding;
        BaseActivity2 blueprint = (BaseActivity2) dispatcher.activity;
        binding.rvCart.setLayoutManager(layoutManager);
        binding.rvCart.setAdapter(adapterX);
        // With no item animator, list updates appear without change or move animations.
        binding.rvCart.setItemAnimator(null);
        binding.rvCart.addItemDecoration(new CartItemDecoration(blueprint, 0));
        // The presenter itself receives pull gestures through onRefresh.
        binding.srlRefresh.setOnRefreshListener(this);
        // The refresh spinner cycles through these five color resources.
        binding.srlRefresh.setColorSchemeResources(R.color.branding_color1, R.color.branding_color2, R.color.branding_color3, R.color.branding_color4, R.color.branding_color5);
        // One listener class serves both targets: index 0 is the payment button and index 1 is the
        // toolbar title.
        binding.btnFoodpangPayment.setOnClickListener(new SwitchingClickListener(this, 0));
        ((TextView) binding.cartConfirmToolbar.titleView).setOnClickListener(new SwitchingClickListener(this, 1));
    }

    @Override
    public final void onComplete() {
        CartConfirmLayoutBinding binding = (CartConfirmLayoutBinding) this.binding;
        // Stops the spinner started by a pull, then jumps back to the first row so the refreshed
        // cart is shown from the top.
        binding.srlRefresh.setRefreshing(false);
        binding.rvCart.scrollToPosition(0);
    }

    @Override
    public final void onError(Throwable e) {
        BaseActivity2 blueprint = (BaseActivity2) ((ActionDispatcher) this.dispatcher).activity;
        ErrorInfo2 err = new ErrorInfo2(e, this.owner);
        // The dialog body is the error's display message, a line break, and then a contact
        // sentence formatted from a string resource with the contact label inserted.
        CharSequence message = TextUtils.concat(new CharSequence[]{err.getDisplayMessage(), "\n", TextFormatter.format(R.string.error_message_contact, new IntLambda(6), getString(R.string.contact))});
        DialogHelper.showMessage(blueprint, R.string.label_for_unknown_error, message, new ActionRunnable(8, this));
    }

    @Override
    public final void onNext(Object obj) {
        // The emitted value must be a List; anything else fails here with ClassCastException.
        List list = (List) obj;
        // A fresh ArrayList is passed each time, so the adapter never holds the caller's list
        // instance and later changes to that list do not reach the adapter.
        this.adapter.submitList(new ArrayList(list));
    }

    @Override
    public final void onRefresh() {
        // Logs the pull gesture as an analytics action with these two labels before asking for
        // data.
        String str = "장바구니 목록 새로고침";
        String str3 = "리스트 Pull to Refresh";
        // The refresh only posts a request to the dispatcher with FALSE as its argument; nothing
        // here updates the list directly.
        Analytics.logAction(str, str3);
        ((ActionDispatcher) this.dispatcher).post(CartConfirmActivity.Request.REQUEST_CART_VALIDATION, Boolean.FALSE);
    }

    @Override
    public final void subscribeEvents() {
        ActionDispatcher bus = (ActionDispatcher) this.dispatcher;
        // Six listeners of one class, told apart by index 0 to 5, are each bound to a single
        // request type on the shared dispatcher.
        bus.register(new CartEventListener(this, 0), CartConfirmActivity.Request.TOTAL_COUNT_CHANGE);
        bus.register(new CartEventListener(this, 1), CartConfirmActivity.Request.ON_LOGO_PRESSED);
        bus.register(new CartEventListener(this, 2), CartConfirmActivity.Request.REQUEST_DELIVERY_FEE_DESCRIPTION);
        bus.register(new CartEventListener(this, 3), CartConfirmActivity.Request.REQUEST_PAYMENT_PRICE_INFO);
        bus.register(new CartEventListener(this, 4), CartConfirmActivity.Request.DISCOUNT_INFO_CHANGE);
        bus.register(new CartEventListener(this, 5), CartConfirmActivity.Request.ON_REQUEST_PRODUCT_PRICE_OPTIONS);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater2) {
        // The layout is inflated with no parent and not attached. Its root must be a
        // CoordinatorLayout for the cast at the end.
        View view2 = layoutInflater2.inflate(R.layout.cart_confirm_layout, null, false);
        // id always holds the view being looked up next, so the exception below names the first
        // view that was missing.
        int id = R.id.btn_foodpang_payment;
        Button button = (Button) ViewBindings.findChildViewById(view2, R.id.btn_foodpang_payment);
        if (button != null) {
            id = R.id.cart_confirm_toolbar;
            View view = ViewBindings.findChildViewById(view2, R.id.cart_confirm_toolbar);
            if (view != null) {
                PriceOptionBinding toolbarBinding = PriceOptionBinding.bind(view);
                id = R.id.order_now_btn;
                // order_now_btn is only checked for presence and is not kept in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view2, R.id.order_now_btn) != null) {
                    id = R.id.rv_cart;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view2, R.id.rv_cart);
                    if (recyclerView != null) {
                        id = R.id.srl_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view2, R.id.srl_refresh);
                        if (swipeRefresh != null) {
                            id = R.id.tv_discount_extra_price_bottom;
                            TextView bottomPrice = (TextView) ViewBindings.findChildViewById(view2, R.id.tv_discount_extra_price_bottom);
                            if (bottomPrice != null) {
                                id = R.id.tv_discount_extra_price_top;
                                TextView topPrice = (TextView) ViewBindings.findChildViewById(view2, R.id.tv_discount_extra_price_top);
                                if (topPrice != null) {
                                    return new CartConfirmLayoutBinding((CoordinatorLayout) view2, button, toolbarBinding, recyclerView, swipeRefresh, bottomPrice, topPrice);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if rv_cart is absent, id was last set to R.id.rv_cart, and the message ends
        // with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(id)));
    }
}
