/*
 * Shows notices in a dialog whose custom view is a pager of web-view pages with a page indicator.
 * As an observer it collects each notice into the pager adapter in onNext, then in onComplete
 * refreshes the pager and shows the dialog if any notice arrived, while onError shows an error
 * dialog instead. currentPage follows the pager, and the back key uses it to step that page's web
 * history back or reload its notice. On cancel the collected notices' hashes are posted to the
 * dispatcher, and on dismiss the pages are released.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rd.PageIndicatorView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import pribedor.carrot.network.rest.model.other.NoticeResponse;
import pribedor.carrot.production.R;

public final class NoticeDialogPresenter extends BasePresenter implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener, NoticeObserver, DialogInterface.OnDismissListener {
    /**
     * Starts at the first page; onComplete also syncs it with the pager.
     */
    public int currentPage = 0;

    public final DialogHolder dialog;
    public final CategoryPagerAdapter pagerAdapter;
    public final Moshi dataSource;

    public NoticeDialogPresenter(final ActionDispatcher activity, Moshi dataSource) {
        super(activity);
        this.dataSource = dataSource;
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(activity);
        // Starts empty; onKey and the page listeners look up page holders in it by position.
        adapter.viewMap = new SparseArray(0);
        this.pagerAdapter = adapter;
        ((NoticeViewBinding) binding).pager.setAdapter(pagerAdapter);
        Context context = (BaseActivity2) activity.activity;
        final String buttonText = context.getString(R.string.close);
        final String buttonText2 = context.getString(R.string.do_not_show_later);
        View root = binding.getRoot();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // false keeps the notice layout out of the builder's own scroll wrapper.
        builder.customView(root, false);
        // Content and buttons share one centered gravity. The dialog gets no title, divider or
        // icon, as none is set.
        builder.contentGravity(GravityEnum.CENTER).buttonsGravity(GravityEnum.CENTER);
        builder.btnSelector(R.drawable.btn_bg_with_border, DialogAction.NEGATIVE);
        builder.btnSelector(R.drawable.btn_bg, DialogAction.NEUTRAL);
        builder.btnSelector(R.drawable.btn_primary_bg, DialogAction.POSITIVE);
        builder.btnSelectorStacked(R.drawable.btn_primary_bg);
        // With cancelling off for back and outside touches, the back key does only what onKey
        // gives it.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);

        // Each label falls back to a platform string, OK or Cancel, when the app string resolves
        // empty.
        if (TextUtils.isEmpty(buttonText)) {
            builder.positiveText(android.R.string.ok);
        } else {
            builder.positiveText(buttonText);
        }
        builder.onPositive(new IDListenerImpl(29));
        if (TextUtils.isEmpty(buttonText2)) {
            builder.negativeText(context.getText(android.R.string.cancel));
        } else {
            builder.negativeText(buttonText2);
        }
        // Both buttons get a listener built with the same code, 29.
        builder.onNegative(new IDListenerImpl(29));
        MaterialDialog noticeDialog = builder.build();
        // onComplete reaches the dialog through this holder to show it.
        DialogHolder helper = new DialogHolder(noticeDialog, null, null);
        noticeDialog.setOnKeyListener(this);
        dialog = helper;

        NoticeViewBinding noticeBinding = (NoticeViewBinding) binding;
        // Ties the indicator to the pager so it tracks the shown page.
        noticeBinding.indicator.setViewPager(noticeBinding.pager);
        // Page scrolls and selections keep currentPage, the page the back key acts on.
        noticeBinding.pager.addOnPageChangeListener(this);
        pagerAdapter.listener = this;
        noticeDialog.setOnDismissListener(this);
        noticeDialog.setOnCancelListener(this);
        noticeDialog.setOnKeyListener(this);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        // Requires both the pager and the indicator; i holds the id looked up last, so the
        // exception names the first child found missing.
        View inflate = layoutInflater.inflate(R.layout.notice_view, null, false);
        int i = R.id.notice_pager;
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, i);
        if (viewPager != null) {
            i = R.id.notice_pager_indicator;
            PageIndicatorView pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(inflate, i);
            if (pageIndicatorView != null) {
                return new NoticeViewBinding((CoordinatorLayout) inflate, viewPager, pageIndicatorView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The list is copied first, so the stream maps a snapshot of the notices held at cancel
        // time rather than the live list.
        CategoryPagerAdapter adapter = this.pagerAdapter;
        // The notices shown, each by its hash, for the handler to record as not to be shown again.
        Observable noticeRequest = Observable.fromIterable(new ArrayList<Object>(adapter.items))
                .map(notice -> ((NoticeResponse) notice).getHash());
        ((ActionDispatcher) dispatcher).post(ActivityRequestType.REQUEST_DONOT_SHOW_THIS_NOTICE, noticeRequest);
    }

    @Override
    public final void onComplete() {
        CategoryPagerAdapter categoryPagerAdapter = pagerAdapter;
        // With no notices the dialog stays hidden and the pager untouched.
        if (categoryPagerAdapter.getCount() == 0) {
            return;
        }
        categoryPagerAdapter.notifyDataSetChanged();
        NoticeViewBinding noticeBinding = (NoticeViewBinding) binding;
        // An offscreen limit equal to the page count keeps every page alive, e.g. with 3 notices
        // all 3 web views stay loaded while swiping.
        noticeBinding.pager.setOffscreenPageLimit(categoryPagerAdapter.getCount());
        this.currentPage = noticeBinding.pager.getCurrentItem();
        DialogHolder ratingBarHelper = this.dialog;
        if (!ratingBarHelper.dialog.isShowing()) {
            ratingBarHelper.dialog.show();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Releases the adapter's pages, then logs an analytics event for closing the notices.
        this.pagerAdapter.releaseAll();
        Analytics.logEvent("공지사항 닫기", "다이얼로그 버튼");
    }

    @Override
    public final void onError(Throwable throwable) {
        // The message is the error's display text, a newline, and a formatted contact line using
        // the contact label, shown under the unknown-error title.
        ErrorInfo2 contactInfo = new ErrorInfo2(throwable, dataSource);
        new DialogHelper((BaseActivity2) ((ActionDispatcher) dispatcher).activity).getOrCreateDialog(R.string.label_for_unknown_error, TextUtils.concat(contactInfo.getDisplayMessage(), "\n", TextFormatter.format(R.string.error_message_contact, new IntLambda(20), getString(R.string.contact))), null);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Any back event other than ACTION_UP is consumed, so a press acts once, on release.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            int page = this.currentPage;
            NoticePage currentHolder = (NoticePage) this.pagerAdapter.viewMap.get(page);

            // Web history comes first: after following one link on a page, the first back returns
            // to the notice and the next reloads the notice's content from the adapter.
            if (((WebViewBinding) currentHolder.binding).webView.canGoBack()) {
                WebViewBinding webViewBinding = (WebViewBinding) currentHolder.binding;
                if (webViewBinding.webView.canGoBack()) {
                    webViewBinding.webView.goBack();
                    handled = true;
                }
                return handled;
            }
            CategoryPagerAdapter adapter = this.pagerAdapter;
            NoticeResponse response = (NoticeResponse) adapter.items.get(this.currentPage);
            String loadData = response.getContent();
            response.getHash();
            currentHolder.loadContent(loadData);
            // The back key is always consumed; any other key returns false for default handling.
            return true;
        }
        return false;
    }

    @Override
    public final void onNext(Object model) {
        NoticeResponse response = (NoticeResponse) model;
        // Only collects; the pager is refreshed once, in onComplete.
        pagerAdapter.items.add(response);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        NoticePage holder = (NoticePage) this.pagerAdapter.viewMap.get(position);
        currentPage = position;
        // The pages are released with the dismissed dialog (the pager still reports its position).
        if (holder == null) {
            return;
        }
        Analytics.logEvent("공시사항 보기", ((WebViewBinding) holder.binding).webView.getTitle());
    }

    @Override
    public final void onPageSelected(int position) {
        NoticePage holder = (NoticePage) this.pagerAdapter.viewMap.get(position);
        currentPage = position;
        // Logs the selected page's web view title under the same event as scrolling.
        Analytics.logEvent("공시사항 보기", ((WebViewBinding) holder.binding).webView.getTitle());
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
    }
}
