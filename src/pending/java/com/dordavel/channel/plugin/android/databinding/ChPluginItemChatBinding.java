/*
 * Binds a chat list item whose root is a CardView and keeps references to its avatar, four text
 * views and file row. inflate creates the tree and passes it to bind, which looks each child up by
 * id in a fixed order. The first child not found stops the search and is named in a
 * NullPointerException; otherwise the private constructor stores all six with the root.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;

public final class ChPluginItemChatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarLayout chAvatarSingle;

  @NonNull
  public final CHTextView chTextUserChatBadge;

  @NonNull
  public final CHTextView chTextUserChatMessage;

  @NonNull
  public final CHTextView chTextUserChatName;

  @NonNull
  public final CHTextView chTextUserChatTime;

  @NonNull
  public final FileRowTextView chViewFileRow;

  private ChPluginItemChatBinding(@NonNull CardView rootView,
      @NonNull AvatarLayout chAvatarSingle, @NonNull CHTextView chTextUserChatBadge,
      @NonNull CHTextView chTextUserChatMessage, @NonNull CHTextView chTextUserChatName,
      @NonNull CHTextView chTextUserChatTime, @NonNull FileRowTextView chViewFileRow) {
    this.rootView = rootView;
    this.chAvatarSingle = chAvatarSingle;
    this.chTextUserChatBadge = chTextUserChatBadge;
    this.chTextUserChatMessage = chTextUserChatMessage;
    this.chTextUserChatName = chTextUserChatName;
    this.chTextUserChatTime = chTextUserChatTime;
    this.chViewFileRow = chViewFileRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. Attaching happens below when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run avatar, badge, message, name, time, then file row. Only the first missing view
    // is reported, since later ones are never searched.
    missingId: {
      id = R.id.ch_avatarSingle;
      AvatarLayout chAvatarSingle = rootView.findViewById(id);
      if (chAvatarSingle == null) {
        break missingId;
      }

      id = R.id.ch_textUserChatBadge;
      CHTextView chTextUserChatBadge = rootView.findViewById(id);
      if (chTextUserChatBadge == null) {
        break missingId;
      }

      id = R.id.ch_textUserChatMessage;
      CHTextView chTextUserChatMessage = rootView.findViewById(id);
      if (chTextUserChatMessage == null) {
        break missingId;
      }

      id = R.id.ch_textUserChatName;
      CHTextView chTextUserChatName = rootView.findViewById(id);
      if (chTextUserChatName == null) {
        break missingId;
      }

      id = R.id.ch_textUserChatTime;
      CHTextView chTextUserChatTime = rootView.findViewById(id);
      if (chTextUserChatTime == null) {
        break missingId;
      }

      id = R.id.ch_viewFileRow;
      // The generic findViewById result is cast to the declared type at this assignment, so a view
      // of another class under this id throws ClassCastException rather than reaching the null
      // check.
      FileRowTextView chViewFileRow = rootView.findViewById(id);
      if (chViewFileRow == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrong root type shows up only once every child has been
      // found.
      return new ChPluginItemChatBinding((CardView) rootView, chAvatarSingle, chTextUserChatBadge,
          chTextUserChatMessage, chTextUserChatName, chTextUserChatTime, chViewFileRow);
    }
    // For example, with badge, message and name present but time missing, id equals
    // R.id.ch_textUserChatTime here and the file row is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
