/*
 * Wraps the settings header layout so callers get typed references to its child views without
 * repeated lookups. Callers use either inflate overload, which inflates the layout and hands the
 * root to bind, or call bind on a view already inflated from the same layout. bind resolves every
 * child once and throws on the first absent one. Only after that does it run the private
 * constructor, so every public field of an instance is non-null and never points at a different
 * view afterwards.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

/**
 * Binding of the settings header (ch_plugin_view_settings_header).
 */
public final class ChPluginViewSettingsHeaderBinding implements ViewBinding {
  /**
   * Root of the header; getRoot returns it to meet the ViewBinding contract instead of exposing it
   * as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarSettingsHeader;

  @NonNull
  public final ChTextView chTextSettingsHeaderName;

  @NonNull
  public final TextView chTextSettingsHeaderDescription;

  @NonNull
  public final LinearLayout chLayoutSettingsHeaderUserDescription;

  @NonNull
  public final TextView chTextSettingsHeaderMobileNumber;

  @NonNull
  public final ImageView chImageSettingsHeaderBullet;

  @NonNull
  public final TextView chTextSettingsHeaderEmail;

  @NonNull
  public final ImageView chButtonSettingsHeaderEdit;

  /**
   * Private so that bind is the only way to build an instance, which means all eight children were
   * found before any is stored.
   */
  private ChPluginViewSettingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarLayout chAvatarSettingsHeader,
      @NonNull ChTextView chTextSettingsHeaderName,
      @NonNull TextView chTextSettingsHeaderDescription,
      @NonNull LinearLayout chLayoutSettingsHeaderUserDescription,
      @NonNull TextView chTextSettingsHeaderMobileNumber,
      @NonNull ImageView chImageSettingsHeaderBullet,
      @NonNull TextView chTextSettingsHeaderEmail,
      @NonNull ImageView chButtonSettingsHeaderEdit) {
    this.rootView = rootView;
    this.chAvatarSettingsHeader = chAvatarSettingsHeader;
    this.chTextSettingsHeaderName = chTextSettingsHeaderName;
    this.chTextSettingsHeaderDescription = chTextSettingsHeaderDescription;
    this.chLayoutSettingsHeaderUserDescription = chLayoutSettingsHeaderUserDescription;
    this.chTextSettingsHeaderMobileNumber = chTextSettingsHeaderMobileNumber;
    this.chImageSettingsHeaderBullet = chImageSettingsHeaderBullet;
    this.chTextSettingsHeaderEmail = chTextSettingsHeaderEmail;
    this.chButtonSettingsHeaderEdit = chButtonSettingsHeaderEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container and the view is left unattached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ChPluginViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching LayoutParams for the root.
   * attachToRoot is always false there, so the inflater returns the layout root rather than the
   * parent, which is what bind needs.
   */
  @NonNull
  public static ChPluginViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_view_settings_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child view; the first one missing is reported by its resource name. */
  @NonNull
  public static ChPluginViewSettingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump: any break skips the constructor call and falls
    // through to the error path below, and the block is left normally only through the return.
    missingId: {
      id = R.id.ch_avatarSettingsHeader;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type on assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      AvatarLayout chAvatarSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarSettingsHeader == null) {
        break missingId;
      }

      // Lookups run in a fixed order: if both the name and the email views were absent, only
      // ch_textSettingsHeaderName would be reported, because it is checked first.
      id = R.id.ch_textSettingsHeaderName;
      ChTextView chTextSettingsHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsHeaderName == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsHeaderDescription;
      TextView chTextSettingsHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsHeaderDescription == null) {
        break missingId;
      }

      id = R.id.ch_layoutSettingsHeaderUserDescription;
      LinearLayout chLayoutSettingsHeaderUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutSettingsHeaderUserDescription == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsHeaderMobileNumber;
      TextView chTextSettingsHeaderMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsHeaderMobileNumber == null) {
        break missingId;
      }

      id = R.id.ch_imageSettingsHeaderBullet;
      ImageView chImageSettingsHeaderBullet = ViewBindings.findChildViewById(rootView, id);
      if (chImageSettingsHeaderBullet == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsHeaderEmail;
      TextView chTextSettingsHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsHeaderEmail == null) {
        break missingId;
      }

      id = R.id.ch_buttonSettingsHeaderEdit;
      ImageView chButtonSettingsHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      if (chButtonSettingsHeaderEdit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ChPluginViewSettingsHeaderBinding((LinearLayout) rootView,
          chAvatarSettingsHeader,
          chTextSettingsHeaderName,
          chTextSettingsHeaderDescription,
          chLayoutSettingsHeaderUserDescription,
          chTextSettingsHeaderMobileNumber,
          chImageSettingsHeaderBullet,
          chTextSettingsHeaderEmail,
          chButtonSettingsHeaderEdit);
    }
    // getResourceName turns the int id into its qualified package:type/entry form, so the message
    // ends in something like id/ch_textSettingsHeaderEmail rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return honest: a broken layout fails
    // at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
