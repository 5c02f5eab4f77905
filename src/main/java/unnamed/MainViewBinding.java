/*
 * Holds typed references to the main layout's views, built either by inflating the layout or by
 * binding an already inflated root. inflate always inflates detached, attaches by hand if asked,
 * then hands the root to bind. bind first checks that six container views exist, then looks up
 * each referenced view by id in constructor order. The root must be a MotionLayout, and any
 * missing view stops construction with a NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pribedor.carrot.production.R;

/**
 * Binding of the main screen's layout (R.layout.main_layout): the header buttons, the local office
 * name, the price range setting, the category tab strip and pager, the camera button and the footer
 * that holds the cart bar.
 */
public final class MainViewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as MotionLayout.
     */
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final Button btnSelectPriceRange;

    @NonNull
    public final ImageView imvCart;

    @NonNull
    public final ImageView imvLogo;

    @NonNull
    public final ImageView imvMyPage;

    @NonNull
    public final ImageView imvSearch;

    @NonNull
    public final TextView localOfficeName;

    @NonNull
    public final FloatingActionButton mainCameraFab;

    @NonNull
    public final FrameLayout mainFooter;

    @NonNull
    public final ViewPager mainPager;

    @NonNull
    public final SmartTabLayout mainTopBarStrip;

    @NonNull
    public final TextView tvSelectedPriceRange;

    @NonNull
    public final View vPriceRangeSettingDivider;

    public MainViewBinding(@NonNull MotionLayout rootView, @NonNull Button btnSelectPriceRange,
            @NonNull ImageView imvCart, @NonNull ImageView imvLogo, @NonNull ImageView imvMyPage,
            @NonNull ImageView imvSearch, @NonNull TextView localOfficeName,
            @NonNull FloatingActionButton mainCameraFab, @NonNull FrameLayout mainFooter,
            @NonNull ViewPager mainPager, @NonNull SmartTabLayout mainTopBarStrip,
            @NonNull TextView tvSelectedPriceRange, @NonNull View vPriceRangeSettingDivider) {
        this.rootView = rootView;
        this.btnSelectPriceRange = btnSelectPriceRange;
        this.imvCart = imvCart;
        this.imvLogo = imvLogo;
        this.imvMyPage = imvMyPage;
        this.imvSearch = imvSearch;
        this.localOfficeName = localOfficeName;
        this.mainCameraFab = mainCameraFab;
        this.mainFooter = mainFooter;
        this.mainPager = mainPager;
        this.mainTopBarStrip = mainTopBarStrip;
        this.tvSelectedPriceRange = tvSelectedPriceRange;
        this.vPriceRangeSettingDivider = vPriceRangeSettingDivider;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps root as the inflated view
        // itself; with attach true the inflater would return the parent instead, which bind could
        // not use.
        View root = inflater.inflate(R.layout.main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is named in the NullPointerException. The
     * four containers (cl_*), main_content_area and the toolbar are only checked for presence.
     */
    @NonNull
    public static MainViewBinding bind(@NonNull View rootView) {
        // These ids are required to exist, although no field keeps them.
        int[] required = {R.id.cl_local_office_view, R.id.cl_price_range_setting_view,
                R.id.cl_tab_view, R.id.cl_util_view, R.id.main_content_area, R.id.toolbar};
        for (int id : required) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw missing(rootView, id);
            }
        }
        // Arguments are evaluated left to right, so the first id missing in this order is the one
        // reported; a view of the wrong class fails with ClassCastException instead.
        return new MainViewBinding((MotionLayout) rootView,
                (Button) find(rootView, R.id.btn_select_price_range),
                (ImageView) find(rootView, R.id.imv_cart),
                (ImageView) find(rootView, R.id.imv_logo),
                (ImageView) find(rootView, R.id.imv_my_page),
                (ImageView) find(rootView, R.id.imv_search),
                (TextView) find(rootView, R.id.local_office_name),
                (FloatingActionButton) find(rootView, R.id.main_camera_fab),
                (FrameLayout) find(rootView, R.id.main_footer),
                (ViewPager) find(rootView, R.id.main_pager),
                (SmartTabLayout) find(rootView, R.id.main_top_bar_strip),
                (TextView) find(rootView, R.id.tv_selected_price_range),
                find(rootView, R.id.v_price_range_setting_divider));
    }

    /**
     * Returns the view found under rootView or throws, so it never returns null.
     */
    private static View find(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw missing(rootView, id);
        }
        return view;
    }

    /**
     * The message carries the full resource name in package:type/entry form, for example ending in
     * id/imv_cart, so the missing id can be read directly from it.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
