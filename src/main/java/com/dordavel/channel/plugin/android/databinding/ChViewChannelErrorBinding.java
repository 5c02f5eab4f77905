/*
 * Binds the channel error layout to typed fields for its image, avatar, title, description,
 * refresh button and status view. inflate creates the layout and passes its root to bind. bind
 * looks up the six children in order and either builds the binding or throws, naming the first
 * missing id. The binding only holds the views; it sets no content or listeners on them.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

/**
 * Binding of the channel error view (ch_view_channel_error).
 */
public final class ChViewChannelErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chImageChannelError;

  @NonNull
  public final AvatarLayout chAvatarChannelError;

  @NonNull
  public final TextView chTextChannelErrorTitle;

  @NonNull
  public final TextView chTextChannelErrorDescription;

  /**
   * Must be a Button or a subclass of it; bind casts to Button when assigning.
   */
  @NonNull
  public final Button chButtonChannelErrorRefresh;

  /**
   * Named like a button but typed TextView. Since Button extends TextView, either a plain TextView
   * or a Button under this id fits.
   */
  @NonNull
  public final TextView chButtonChannelErrorStatus;

  /**
   * Private; reached only from bind once every lookup has succeeded.
   */
  private ChViewChannelErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chImageChannelError,
      @NonNull AvatarLayout chAvatarChannelError,
      @NonNull TextView chTextChannelErrorTitle,
      @NonNull TextView chTextChannelErrorDescription,
      @NonNull Button chButtonChannelErrorRefresh,
      @NonNull TextView chButtonChannelErrorStatus) {
    this.rootView = rootView;
    this.chImageChannelError = chImageChannelError;
    this.chAvatarChannelError = chAvatarChannelError;
    this.chTextChannelErrorTitle = chTextChannelErrorTitle;
    this.chTextChannelErrorDescription = chTextChannelErrorDescription;
    this.chButtonChannelErrorRefresh = chButtonChannelErrorRefresh;
    this.chButtonChannelErrorStatus = chButtonChannelErrorStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChannelErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root that bind needs.
   * Attachment happens afterwards by addView, which requires a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static ChViewChannelErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_channel_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child view; the first one missing is reported by its resource name. */
  @NonNull
  public static ChViewChannelErrorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the error path after it.
    missingId: {
      id = R.id.ch_imageChannelError;
      ImageView chImageChannelError = ViewBindings.findChildViewById(rootView, id);
      if (chImageChannelError == null) {
        break missingId;
      }

      id = R.id.ch_avatarChannelError;
      AvatarLayout chAvatarChannelError = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarChannelError == null) {
        break missingId;
      }

      id = R.id.ch_textChannelErrorTitle;
      TextView chTextChannelErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextChannelErrorTitle == null) {
        break missingId;
      }

      id = R.id.ch_textChannelErrorDescription;
      TextView chTextChannelErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextChannelErrorDescription == null) {
        break missingId;
      }

      id = R.id.ch_buttonChannelErrorRefresh;
      // A plain TextView under this id throws ClassCastException on assignment rather than taking
      // the break, because only null leads to the error message.
      Button chButtonChannelErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChannelErrorRefresh == null) {
        break missingId;
      }

      id = R.id.ch_buttonChannelErrorStatus;
      TextView chButtonChannelErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChannelErrorStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ChViewChannelErrorBinding((LinearLayout) rootView,
          chImageChannelError,
          chAvatarChannelError,
          chTextChannelErrorTitle,
          chTextChannelErrorDescription,
          chButtonChannelErrorRefresh,
          chButtonChannelErrorStatus);
    }
    // For example, if only the status view is absent, the five earlier lookups succeed, but id
    // ends as R.id.ch_buttonChannelErrorStatus and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
