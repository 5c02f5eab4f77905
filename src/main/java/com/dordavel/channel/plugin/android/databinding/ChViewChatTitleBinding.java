/*
 * Wraps the ch_view_chat_title layout, whose root is a ChLoadingBox, and exposes its avatar area,
 * title text, AI image and operation-time text. The avatar area has a single-avatar frame and a
 * double-avatar frame with a top and a bottom avatar. bind requires both frames and all three
 * AvatarLayouts to be present. inflate builds the tree and passes it to bind, which resolves the
 * nine children once in a fixed order and throws on the first one absent. The fields are final, so
 * the binding keeps pointing at the views found at bind time.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.ChLoadingBox;

/** Binding for the ch_view_chat_title layout. */
public final class ChViewChatTitleBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts the incoming view to ChLoadingBox, so a layout with
   * a different root type fails with ClassCastException.
   */
  @NonNull
  private final ChLoadingBox rootView;

  /**
   * The avatar area. The single and double avatar frames below are separate fields, each found by
   * its own id under the root.
   */
  @NonNull
  public final FrameLayout chLayoutChatTitleAvatar;

  @NonNull
  public final FrameLayout chLayoutChatTitleSingleAvatar;

  /**
   * Found under the root by its own id rather than through the single-avatar frame field.
   */
  @NonNull
  public final AvatarLayout chAvatarChatTitleSingleAvatar;

  @NonNull
  public final FrameLayout chLayoutChatTitleDoubleAvatar;

  /**
   * The top and bottom avatars are both required by bind, alongside the double-avatar frame.
   */
  @NonNull
  public final AvatarLayout chAvatarChatTitleTopAvatar;

  @NonNull
  public final AvatarLayout chAvatarChatTitleBottomAvatar;

  @NonNull
  public final ChTextView chTextChatTitleTitle;

  /**
   * A plain ImageView here, whereas the chat list row binds its AI image as a ChImageView.
   */
  @NonNull
  public final ImageView chImageChatTitleAi;

  @NonNull
  public final ChTextView chTextChatTitleOperationTime;

  /**
   * Stores each resolved view. Only bind calls this constructor, and only after every lookup has
   * returned non-null.
   */
  private ChViewChatTitleBinding(@NonNull ChLoadingBox rootView, @NonNull FrameLayout chLayoutChatTitleAvatar, @NonNull FrameLayout chLayoutChatTitleSingleAvatar, @NonNull AvatarLayout chAvatarChatTitleSingleAvatar, @NonNull FrameLayout chLayoutChatTitleDoubleAvatar, @NonNull AvatarLayout chAvatarChatTitleTopAvatar, @NonNull AvatarLayout chAvatarChatTitleBottomAvatar, @NonNull ChTextView chTextChatTitleTitle, @NonNull ImageView chImageChatTitleAi, @NonNull ChTextView chTextChatTitleOperationTime) {
    this.rootView = rootView;
    this.chLayoutChatTitleAvatar = chLayoutChatTitleAvatar;
    this.chLayoutChatTitleSingleAvatar = chLayoutChatTitleSingleAvatar;
    this.chAvatarChatTitleSingleAvatar = chAvatarChatTitleSingleAvatar;
    this.chLayoutChatTitleDoubleAvatar = chLayoutChatTitleDoubleAvatar;
    this.chAvatarChatTitleTopAvatar = chAvatarChatTitleTopAvatar;
    this.chAvatarChatTitleBottomAvatar = chAvatarChatTitleBottomAvatar;
    this.chTextChatTitleTitle = chTextChatTitleTitle;
    this.chImageChatTitleAi = chImageChatTitleAi;
    this.chTextChatTitleOperationTime = chTextChatTitleOperationTime;
  }

  @Override
  @NonNull
  public ChLoadingBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView below does the attaching. A true
    // attachToParent with a null parent therefore throws there.
    View root = inflater.inflate(R.layout.ch_view_chat_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChatTitleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      // Lookups start with the outer avatar frame. For a layout with no avatar views at all, the
      // message names ch_layoutChatTitleAvatar.
      id = R.id.ch_layoutChatTitleAvatar;
      FrameLayout chLayoutChatTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatTitleAvatar == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatTitleSingleAvatar;
      FrameLayout chLayoutChatTitleSingleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatTitleSingleAvatar == null) {
        break missingId;
      }

      id = R.id.ch_avatarChatTitleSingleAvatar;
      AvatarLayout chAvatarChatTitleSingleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarChatTitleSingleAvatar == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatTitleDoubleAvatar;
      FrameLayout chLayoutChatTitleDoubleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatTitleDoubleAvatar == null) {
        break missingId;
      }

      id = R.id.ch_avatarChatTitleTopAvatar;
      AvatarLayout chAvatarChatTitleTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarChatTitleTopAvatar == null) {
        break missingId;
      }

      id = R.id.ch_avatarChatTitleBottomAvatar;
      AvatarLayout chAvatarChatTitleBottomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarChatTitleBottomAvatar == null) {
        break missingId;
      }

      id = R.id.ch_textChatTitleTitle;
      ChTextView chTextChatTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatTitleTitle == null) {
        break missingId;
      }

      id = R.id.ch_imageChatTitleAi;
      ImageView chImageChatTitleAi = ViewBindings.findChildViewById(rootView, id);
      if (chImageChatTitleAi == null) {
        break missingId;
      }

      id = R.id.ch_textChatTitleOperationTime;
      ChTextView chTextChatTitleOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatTitleOperationTime == null) {
        break missingId;
      }

      // The root cast happens last, after all nine children are found. A wrong root type therefore
      // surfaces as ClassCastException only when every child exists.
      return new ChViewChatTitleBinding((ChLoadingBox) rootView, chLayoutChatTitleAvatar, chLayoutChatTitleSingleAvatar, chAvatarChatTitleSingleAvatar, chLayoutChatTitleDoubleAvatar, chAvatarChatTitleTopAvatar, chAvatarChatTitleBottomAvatar, chTextChatTitleTitle, chImageChatTitleAi, chTextChatTitleOperationTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended as package:id/entry. For example, a missing operation-time
    // view yields a message ending in id/ch_textChatTitleOperationTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
