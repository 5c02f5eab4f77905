/*
 * Shows a product's images in a swipeable pager, with its name and an optional subtitle above
 * them. The factory methods store the image list, name and subtitle in the fragment's arguments,
 * and onCreateView reads them back from there, so the same content comes back when the system
 * recreates the dialog. Each page is a plain ImageView that Glide fills. A page is added when the
 * pager asks for it and removed when the pager lets it go, and the view itself serves as the
 * page's key.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pribedor.carrot.production.R;

/**
 * Popup with a product's images, one page each, under its name and subtitle (shown from the main
 * screen's and the search screens' product image clicks, tag "popupProductImageDialog"). The close
 * button dismisses it.
 */
public final class ProductImageDialog extends DialogFragment {
    private static final String ARG_IMAGES = "images";
    private static final String ARG_NAME = "name";
    private static final String ARG_SUBTITLE = "subtitle";

    /** A dialog with the one image at imageUrl. */
    public static ProductImageDialog newInstance(String imageUrl, String name, String subtitle) {
        // Wraps the one URL in a list, so single-image and multi-image dialogs share the same page
        // code.
        return newInstance(Collections.singletonList(imageUrl), name, subtitle);
    }

    public static ProductImageDialog newInstance(List<String> imageUrls, String name, String subtitle) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because the Bundle stores string lists only in that type.
        args.putStringArrayList(ARG_IMAGES, new ArrayList<>(imageUrls));
        args.putString(ARG_NAME, name);
        args.putString(ARG_SUBTITLE, subtitle);
        ProductImageDialog dialog = new ProductImageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_image_dialog, container, false);
        // requireArguments() throws if the dialog was created without a factory method, since
        // there would be nothing to show.
        Bundle args = requireArguments();
        final List<String> images = args.getStringArrayList(ARG_IMAGES);
        ((TextView) view.findViewById(R.id.product_image_name)).setText(args.getString(ARG_NAME));
        TextView subtitle = view.findViewById(R.id.product_image_subtitle);
        String subtitleText = args.getString(ARG_SUBTITLE);
        // No subtitle hides its line instead of leaving an empty gap.
        subtitle.setText(subtitleText);
        // A null or empty subtitle hides its line, so an empty string and a missing subtitle look
        // the same.
        subtitle.setVisibility(subtitleText == null || subtitleText.isEmpty() ? View.GONE : View.VISIBLE);
        ((ViewPager) view.findViewById(R.id.product_image_pager)).setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing image list gives an empty pager instead of a crash.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                // instantiateItem returns the page view itself, so a page matches its key only by
                // identity.
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup pager, int position) {
                ImageView image = new ImageView(pager.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The placeholder shows until the image has loaded.
                Glide.with(image).load(images.get(position))
                        .placeholder(R.drawable.ic_product_placeholder).into(image);
                pager.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup pager, int position, @NonNull Object object) {
                // Removes the page the pager dropped, so pages that are no longer needed do not
                // pile up inside it.
                pager.removeView((View) object);
            }
        });
        // Closing only dismisses the dialog, and nothing is sent back to the caller.
        view.findViewById(R.id.product_image_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
