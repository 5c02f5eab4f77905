/*
 * Hosts one full-size, center-cropped ImageView and fills it through Glide with a circle crop. set
 * updates the accessibility label, then either loads the profile's avatar URL or empties the
 * image.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.channel.plugin.android.model.entity.ProfileEntity;

/**
 * A round avatar of a manager, bot or channel: the profile's picture, named by its name for
 * accessibility.
 */
public class AvatarLayout extends FrameLayout {
    private final ImageView imageView;

    public AvatarLayout(Context context) {
        this(context, null);
    }

    public AvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the profile's avatar; no profile (e.g. the channel before boot) or no picture leaves it empty. */
    public void set(ProfileEntity profile) {
        setContentDescription(profile == null ? null : profile.getName());
        String avatarUrl = profile == null ? null : profile.getAvatarUrl();
        if (avatarUrl == null || avatarUrl.isEmpty()) {
            // Clearing the Glide request first stops an earlier load that is still running from
            // filling the view after it was emptied. Null and empty URLs both land here.
            Glide.with(this).clear(imageView);
            imageView.setImageDrawable(null);
        } else {
            Glide.with(this).load(avatarUrl).circleCrop().into(imageView);
        }
    }
}
