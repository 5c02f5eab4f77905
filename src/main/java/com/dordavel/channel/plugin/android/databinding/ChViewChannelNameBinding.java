/*
 * Binds the channel name layout, a ChFrameLayout root holding two groups. The default group has an
 * avatar, a name text and an operation-time view; the empty-cover-area group has only a name text
 * and an operation-time view. inflate creates the layout and passes its root to bind. bind
 * requires all seven children to be present and throws, naming the first one missing. The binding
 * changes no visibility itself; callers reach either group through its LinearLayout field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.button.OperationTimeView;

/** Binding for the ch_view_channel_name layout. */
public final class ChViewChannelNameBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Container of the default group; the three views after it are bound from the root, not looked
   * up inside this container.
   */
  @NonNull
  public final LinearLayout chLayoutDefaultType;

  @NonNull
  public final AvatarLayout chAvatarDefaultTypeChannelProfile;

  @NonNull
  public final ChTextView chTextDefaultTypeChannelName;

  @NonNull
  public final OperationTimeView chButtonDefaultTypeShowOperationTime;

  /**
   * Container of the empty-cover-area group. It has no avatar, so this group binds one view fewer
   * than the default group.
   */
  @NonNull
  public final LinearLayout chLayoutEmptyCoverAreaType;

  @NonNull
  public final ChTextView chTextEmptyCoverAreaTypeChannelName;

  @NonNull
  public final OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime;

  /**
   * The argument order in bind must match this list: the two ChTextView and the two
   * OperationTimeView parameters are interchangeable to the compiler, so a swap would still build.
   */
  private ChViewChannelNameBinding(@NonNull ChFrameLayout rootView, @NonNull LinearLayout chLayoutDefaultType, @NonNull AvatarLayout chAvatarDefaultTypeChannelProfile, @NonNull ChTextView chTextDefaultTypeChannelName, @NonNull OperationTimeView chButtonDefaultTypeShowOperationTime, @NonNull LinearLayout chLayoutEmptyCoverAreaType, @NonNull ChTextView chTextEmptyCoverAreaTypeChannelName, @NonNull OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime) {
    this.rootView = rootView;
    this.chLayoutDefaultType = chLayoutDefaultType;
    this.chAvatarDefaultTypeChannelProfile = chAvatarDefaultTypeChannelProfile;
    this.chTextDefaultTypeChannelName = chTextDefaultTypeChannelName;
    this.chButtonDefaultTypeShowOperationTime = chButtonDefaultTypeShowOperationTime;
    this.chLayoutEmptyCoverAreaType = chLayoutEmptyCoverAreaType;
    this.chTextEmptyCoverAreaTypeChannelName = chTextEmptyCoverAreaTypeChannelName;
    this.chButtonEmptyCoverAreaTypeShowOperationTime = chButtonEmptyCoverAreaTypeShowOperationTime;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChannelNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so bind receives the ChFrameLayout root rather than the parent; when
   * attachToParent is true, the manual addView needs a non-null parent.
   */
  @NonNull
  public static ChViewChannelNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_channel_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChannelNameBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      // findChildViewById searches only below rootView, so these ids must belong to descendants;
      // an id set on the root itself would be reported as missing.
      id = R.id.ch_layoutDefaultType;
      LinearLayout chLayoutDefaultType = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutDefaultType == null) {
        break missingId;
      }

      id = R.id.ch_avatarDefaultTypeChannelProfile;
      AvatarLayout chAvatarDefaultTypeChannelProfile = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarDefaultTypeChannelProfile == null) {
        break missingId;
      }

      id = R.id.ch_textDefaultTypeChannelName;
      ChTextView chTextDefaultTypeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (chTextDefaultTypeChannelName == null) {
        break missingId;
      }

      id = R.id.ch_buttonDefaultTypeShowOperationTime;
      OperationTimeView chButtonDefaultTypeShowOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (chButtonDefaultTypeShowOperationTime == null) {
        break missingId;
      }

      // The second group is checked like any other child: a layout without
      // ch_layoutEmptyCoverAreaType fails bind even though the default group was found in full.
      id = R.id.ch_layoutEmptyCoverAreaType;
      LinearLayout chLayoutEmptyCoverAreaType = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutEmptyCoverAreaType == null) {
        break missingId;
      }

      id = R.id.ch_textEmptyCoverAreaTypeChannelName;
      ChTextView chTextEmptyCoverAreaTypeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (chTextEmptyCoverAreaTypeChannelName == null) {
        break missingId;
      }

      id = R.id.ch_buttonEmptyCoverAreaTypeShowOperationTime;
      OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (chButtonEmptyCoverAreaTypeShowOperationTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ChFrameLayout throws
      // ClassCastException here.
      return new ChViewChannelNameBinding((ChFrameLayout) rootView, chLayoutDefaultType, chAvatarDefaultTypeChannelProfile, chTextDefaultTypeChannelName, chButtonDefaultTypeShowOperationTime, chLayoutEmptyCoverAreaType, chTextEmptyCoverAreaTypeChannelName, chButtonEmptyCoverAreaTypeShowOperationTime);
    }
    // If ch_buttonEmptyCoverAreaTypeShowOperationTime, the last lookup, is the only one absent,
    // the six earlier views were found, yet no binding is returned and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
