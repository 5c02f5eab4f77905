package unnamed;

import com.squareup.moshi.Moshi;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import pribedor.carrot.network.rest.model.other.NoticeResponse;
import pribedor.carrot.production.R;

/**
 * Presenter for a paged notice dialog. Pages are filled through onNext and shown on onComplete,
 * and the dialog can't be cancelled by touch, so closing goes through the buttons or the back key.
 */
public final class NoticeDialogPresenter extends BasePresenter implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener, NoticeObserver, DialogInterface.OnDismissListener {
    /**
     * Index of the page the back key acts on. It's updated on page scroll and page select, and
     * read back from the pager on onComplete.
     */
    public int currentPage = 0;

    public final RatingBarHelper dialog;
    public final CategoryPagerAdapter pagerAdapter;
    public final Moshi dataSource;

    public NoticeDialogPresenter(final ActionDispatcher activity, Moshi dataSource) {
        super(activity);
        this.dataSource = dataSource;
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(activity);
        // The holder cache starts empty, and onKey and the page callbacks look holders up by page
        // index in it.
        adapter.holders = new IndexedCache(0);
        this.pagerAdapter = adapter;
        ((NoticeViewBinding) binding).pager.setAdapter(pagerAdapter);
        Context context = (BaseActivity2) activity.activity;
        final String buttonText = context.getString(R.string.close);
        final String buttonText2 = context.getString(R.string.do_not_show_later);
        View root = ((SearchBinding) binding).getRoot();
        MaterialDialogBuilder builder = new MaterialDialogBuilder(context);
        builder.setCustomView(root);
        // Content and buttons share one centered gravity, set in a single chained assignment.
        builder.contentGravity = builder.buttonGravity = GravityPosition.CENTER;
        builder.hideTitle();
        builder.hideDivider();
        builder.hideIcon();
        builder.setButton(R.drawable.btn_bg_with_border, ButtonType.NEGATIVE);
        builder.setButton(R.drawable.btn_bg, ButtonType.NEUTRAL);
        builder.setButton(R.drawable.btn_primary_bg, ButtonType.POSITIVE);
        builder.primaryButtonBackground = R.drawable.btn_primary_bg;
        // With cancelable false, the dialog only closes through its buttons or the key listener
        // below.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;

        // If the close string resolves empty, the platform "OK" label is used instead.
        if (TextUtils.isEmpty(buttonText)) {
            builder.positiveText(android.R.string.ok);
        } else {
            builder.positiveLabel = buttonText;
        }
        builder.positiveListener = new IDListenerImpl(29);
        // If the "do not show later" string is empty, the platform "Cancel" label is used instead.
        if (TextUtils.isEmpty(buttonText2)) {
            builder.negativeLabel = context.getText(android.R.string.cancel);
        } else {
            builder.negativeLabel = buttonText2;
        }
        builder.negativeListener = new IDListenerImpl(29);
        DialogParams noticeDialog = new DialogParams(builder);
        RatingBarHelper helper = new RatingBarHelper(noticeDialog);
        // The key listener is set here and again below; the second call sets the same listener.
        noticeDialog.setOnKeyListener(this);
        dialog = helper;

        NoticeViewBinding noticeBinding = (NoticeViewBinding) binding;
        // The indicator must be bound after the pager has its adapter so it can read the page
        // count.
        noticeBinding.indicator.setViewPager(noticeBinding.pager);
        pagerAdapter.listener = this;
        noticeDialog.setOnDismissListener(this);
        noticeDialog.setOnCancelListener(this);
        noticeDialog.setOnKeyListener(this);
    }

    @Override
    public final SearchBinding createBinding(LayoutInflater layoutInflater) {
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
        // Reached when either required child is absent; i still holds the ID of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        CategoryPagerAdapter adapter = this.pagerAdapter;
        ListStream source = Streams.fromList(adapter.data);
        MappingFunction mappingFunction = new MappingFunction(15);
        ListSingle mapped = new ListSingle(source, mappingFunction, 1);
        IndexCalculator mapper = new IndexCalculator(1, adapter);
        NoOpConsumer noOpConsumer = SchedulerHub.noOpConsumer;
        NoOpAction noOpAction = SchedulerHub.noOpAction;
        PairedSourceOperator noticeRequest = new PairedSourceOperator(mapped, noOpConsumer, noOpConsumer, noOpAction, mapper);
        ((ActionDispatcher) dispatcher).post(ActivityRequestType.REQUEST_DONOT_SHOW_THIS_NOTICE, noticeRequest);
    }

    @Override
    public final void onComplete() {
        CategoryPagerAdapter categoryPagerAdapter = pagerAdapter;
        // With no notices there is nothing to show, so the dialog stays hidden.
        if (categoryPagerAdapter.getCount() == 0) {
            return;
        }
        categoryPagerAdapter.notifyDataSetChanged();
        NoticeViewBinding noticeBinding = (NoticeViewBinding) binding;
        // Every page is kept alive offscreen so each web view keeps its loaded state and history.
        // Five notices give a limit of 5.
        noticeBinding.pager.setOffscreenPageLimit(categoryPagerAdapter.getCount());
        this.currentPage = noticeBinding.pager.getCurrentItem();
        RatingBarHelper ratingBarHelper = this.dialog;
        // The show call is guarded so a repeated onComplete doesn't show the dialog twice.
        if (!((DialogParams) ratingBarHelper.dialog).isShowing()) {
            ((DialogParams) ratingBarHelper.dialog).show();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Every page holder is released once the dialog goes away.
        this.pagerAdapter.releaseAll();
        Intrinsics_Kt.logEvent("공지사항 닫기", "다이얼로그 버튼");
    }

    @Override
    public final void onError(Throwable throwable) {
        ErrorInfo2 contactInfo = new ErrorInfo2(throwable, dataSource);
        new DialogHelper((BaseActivity2) ((ActionDispatcher) dispatcher).activity).getOrCreateDialog(contactInfo.title, TextUtils.concat(contactInfo.getMessage(), "\n", TextFormatter.format(R.string.error_message_contact, new IntLambda(20), getString(R.string.contact))), null);
    }

    /**
     * Back key handling: it first walks back through the current page's web history, then reloads
     * the notice content and keeps the key. It never closes the dialog.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        // 4 is KeyEvent.KEYCODE_BACK.
        if (keyCode == 4) {
            int page = this.currentPage;
            // Assumes a holder exists for currentPage; a missing one would throw here.
            NoticePageHolder currentHolder = (NoticePageHolder) this.pagerAdapter.holders.get(page);

            if (((WebViewBinding) currentHolder.binding).webView.canGoBack()) {
                WebViewBinding webViewBinding = (WebViewBinding) currentHolder.binding;
                if (webViewBinding.webView.canGoBack()) {
                    webViewBinding.webView.goBack();
                    handled = true;
                }
                return handled;
            }
            // With no history left, the page is reset to its original notice content and the key
            // is consumed.
            CategoryPagerAdapter adapter = this.pagerAdapter;
            NoticeResponse response = (NoticeResponse) adapter.data.get(this.currentPage);
            String loadData = response.getContent();
            response.getHash();
            currentHolder.loadContent(loadData);
            return true;
        }
        return false;
    }

    @Override
    public final void onNext(Object model) {
        NoticeResponse response = (NoticeResponse) model;
        pagerAdapter.data.add(response);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PageHolder holder = (NoticePageHolder) this.pagerAdapter.holders.get(position);
        currentPage = position;
        // Fires for every scroll frame, so this event can be logged many times during one swipe.
        Intrinsics_Kt.logEvent("공시사항 보기", ((WebViewBinding) holder.binding).webView.getTitle());
    }

    @Override
    public final void onPageSelected(int position) {
        PageHolder holder = (NoticePageHolder) this.pagerAdapter.holders.get(position);
        currentPage = position;
        Intrinsics_Kt.logEvent("공시사항 보기", ((WebViewBinding) holder.binding).webView.getTitle());
    }

    @Override
    public final void onSubscribe() {
    }
}
