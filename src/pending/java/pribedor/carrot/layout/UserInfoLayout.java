/*
 * Screen layout that shows UserInfo results in a pull-to-refresh list, followed by a support and
 * debug info footer and a shared company info footer. A refresh dispatches a user info request;
 * results arrive through onNext, and onComplete or onError close a batch. The refreshPending flag
 * decides when the list is cleared. onNext adds rows without redrawing, so the list is redrawn
 * only in onComplete and onError. unbind releases both footers' bindings along with the layout's
 * own.
 */
package pribedor.carrot.layout;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import pribedor.carrot.activity.UserInfoActivity;
import pribedor.carrot.layout.adapter.UserInfoAdapter;
import pribedor.carrot.production.R;

import unnamed.ActivityHolder;
import unnamed.AlertDialogs;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.ClipboardCopyHandler;
import unnamed.ErrorDialogListener;
import unnamed.ErrorMessage;
import unnamed.FooterBase;
import unnamed.FooterLinkHandler;
import unnamed.LayoutId;
import unnamed.LayoutInflater2;
import unnamed.LinkHandlers;
import unnamed.PaddingDecoration;
import unnamed.PhoneLinkHandler;
import unnamed.RequestObserver;
import unnamed.SpannedTexts;
import unnamed.SupportLinkHandler;
import unnamed.UserInfo;
import unnamed.UserInfoLoader;

@LayoutId(R.layout.user_info_layout)
public class UserInfoLayout extends CarrotObservableBaseLayout
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only used to build the ErrorMessage shown in onError.
     */
    private final UserInfoLoader userInfoLoader;
    // true while a pull-to-refresh is pending; the next result replaces the list
    private final AtomicBoolean refreshPending = new AtomicBoolean();

    @BindView(R.id.userinfo_list)
    protected EasyRecyclerView userInfoListView;
    private UserInfoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CommonLayouts.CompanyInfoFooter companyInfoFooter;

    private static final int DEFAULT_POSITION = 0;
    private Footer footer;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    protected TextView titleView;

    /**
     * Inner rather than static, so it can reach the outer layout's holder for the activity when
     * formatting the support text.
     */
    @LayoutId(R.layout.user_info_footer)
    protected class Footer extends FooterBase {
        private final Unbinder unbinder;

        @BindView(R.id.user_info_footer_support)
        TextView supportTextView;

        @BindView(R.id.user_info_footer_version_view)
        TextView versionInfoTextView;

        private final View rootView;

        public Footer(Context context, ViewGroup parent) {
            this.rootView = LayoutInflater2.inflate(context, this, parent, false);
            // Bindings must exist before the text views are used below; the Unbinder is kept so
            // the outer unbind can release it.
            this.unbinder = ButterKnife.bind(this, rootView);

            // The support text is a formatted span string whose links go to the support handler
            // and a footer handler, with the contact string as its argument.
            supportTextView.setText(SpannedTexts.format(
                    new LinkHandlers(new SpannedTexts.LinkHandler[] {
                            SupportLinkHandler.INSTANCE,
                            new FooterLinkHandler(this)
                    }),
                    R.string.user_info_footer,
                    holder.activity.getString(R.string.contact)
            ));
            // Links in the debug text are handled by copying them to the clipboard.
            final LinkHandlers versionLinkHandlers = new LinkHandlers(new SpannedTexts.LinkHandler[] {
                    new ClipboardCopyHandler((ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE))
            });
            final String cachedDeviceId = AppUtils.deviceId;
            // The cached device id wins; otherwise it is loaded, and unlike the country code it is
            // not stored back here.
            final String deviceId = cachedDeviceId == null ? AppUtils.loadDeviceId() : cachedDeviceId;
            // the country code is looked up once and cached in AppUtils
            String countryCode = AppUtils.countryCode;
            if (countryCode == null) {
                // Upper-casing with Locale.US keeps the result independent of the default locale's
                // case rules; the value is then stored in AppUtils so later footers reuse it.
                countryCode = Locale.getDefault().getCountry();
                if (countryCode != null) {
                    countryCode = countryCode.toUpperCase(Locale.US);
                }
                AppUtils.countryCode = countryCode;
            }
            // Fills the debug info string with the fixed version values, device maker and model,
            // SDK level, device id and country code.
            versionInfoTextView.setText(SpannedTexts.format(
                    versionLinkHandlers,
                    R.string.debug_info,
                    "1.0.7",
                    745,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT,
                    deviceId,
                    countryCode
            ));

            // Without a link movement method the spans would show, but taps on them would not
            // reach the handlers.
            supportTextView.setMovementMethod(LinkMovementMethod.getInstance());
            versionInfoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public View getView() {
            return rootView;
        }
    }

    /**
     * Wires the list before any data arrives: layout manager, side padding, refresh colors,
     * adapter, refresh listener, then the two footers. userInfoListView is dereferenced right
     * after super(holder), so it must be bound by the time the base constructor returns.
     */
    public UserInfoLayout(ActivityHolder<UserInfoActivity.Request> holder, UserInfoLoader userInfoLoader) {
        super(holder);
        this.userInfoLoader = userInfoLoader;
        this.adapter = new UserInfoAdapter(holder);
        layoutManager = new LinearLayoutManager(holder.activity, LinearLayoutManager.VERTICAL, false);
        userInfoListView.setLayoutManager(layoutManager);

        PaddingDecoration spaceDecoration = new PaddingDecoration(
                holder.activity,
                holder.activity.getResources().getDimensionPixelSize(R.dimen.user_info_item_padding_left),
                holder.activity.getResources().getDimensionPixelSize(R.dimen.user_info_item_padding_right)
        );
        userInfoListView.getRecyclerView().addItemDecoration(spaceDecoration);
        userInfoListView.setRefreshingColorResources(
                R.color.branding_color1, R.color.branding_color2, R.color.branding_color3,
                R.color.branding_color4, R.color.branding_color5
        );
        // Created before the own footer but added after it, as the second footer.
        companyInfoFooter = new CommonLayouts.CompanyInfoFooter(holder.activity, userInfoListView.getRecyclerView());
        userInfoListView.setAdapter(adapter);
        userInfoListView.setRefreshListener(this);
        footer = new Footer(holder.activity, userInfoListView.getRecyclerView());
        adapter.addFooter(footer);
        adapter.addFooter(companyInfoFooter);
        // Adds and clears are followed by explicit notifyDataSetChanged calls in onComplete and
        // onError rather than redrawing on each change.
        adapter.notifyOnChange = false;
    }

    @Override
    public void initLayout() {}

    @Override
    public void onRefresh() {
        // Records an analytics event before asking for fresh data.
        AppUtils.trackEvent("사용자정보 새로고침", "리스트 Pull to Refresh");
        // Dispatches the user info request, then marks a refresh as pending so the first result
        // replaces the current rows.
        holder.dispatcher.dispatch(UserInfoActivity.Request.REQUEST_USER_INFO, new RequestObserver<>(this));
        refreshPending.set(true);
    }

    @Override
    public void unbind() {
        // Besides its own bindings, the layout releases the company info footer and the support
        // footer, skipping either one that was never created.
        super.unbind();
        if(companyInfoFooter != null) {
            companyInfoFooter.unbind();
        }
        if (footer != null && footer.unbinder != null) {
            footer.unbinder.unbind();
        }
    }

    @Override
    public void onError(Throwable error) {
        // When a refresh is pending and no result came, the list is cleared and the flag stays
        // set. Otherwise the rows are kept and the flag is set, so the next result replaces them.
        if(!refreshPending.compareAndSet(false, true)) {
            adapter.clear();
        }
        // Redraws whether or not rows were cleared, so the list matches the data behind the
        // dialog.
        adapter.notifyDataSetChanged();

        // The dialog shows the error text, a line break and a tel: link with the contact string,
        // and an ErrorDialogListener built on this layout is passed as its listener.
        final ErrorMessage errorMessage = new ErrorMessage(error, userInfoLoader);
        AlertDialogs.show(
                holder.activity,
                R.string.label_for_unknown_error,
                TextUtils.concat(
                        errorMessage.getText(), "\n",
                        SpannedTexts.createLink(
                                "tel:",
                                R.string.error_message_contact,
                                PhoneLinkHandler.INSTANCE,
                                AppState.INSTANCE.context.getString(R.string.contact)
                        )
                ),
                new ErrorDialogListener(this)
        );
    }

    @Override
    public void onNext(Object data) {
        // Data must be a UserInfo, or the cast throws ClassCastException.
        final UserInfo userInfo = (UserInfo)data;
        // Only the first result after a pending refresh clears the list. Trace: a refresh sets the
        // flag; onNext A clears, adds A and drops the flag; onNext B just adds; onComplete finds
        // the flag off, keeps A and B, sets it again and redraws.
        if(refreshPending.compareAndSet(true, false)) {
            adapter.clear();
        }
        adapter.add(userInfo);
    }

    @Override
    public void onComplete() {
        // Same rule as onError: a refresh that brought no result clears the list. The flag is set
        // either way, so the next onNext clears before it adds.
        if (!refreshPending.compareAndSet(false, true)) {
            adapter.clear();
        }
        // This is the only redraw after successful results, since onNext does not notify.
        adapter.notifyDataSetChanged();
    }
}
