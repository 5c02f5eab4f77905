/*
 * Binds the ch_view_settings_screen layout to eleven typed fields beneath a FrameLayout root, from
 * navigation and loading views to four ChToggleView switches. inflate builds the tree and hands
 * its root to bind, which resolves every id before calling the private constructor, so each field
 * is non-null once an instance exists. The class keeps no state besides these final references
 * into the tree that getRoot returns.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView;

import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView;
import io.channel.plugin.android.view.ChLoadingBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

/**
 * Binding of the lounge settings tab (ch_view_settings_screen).
 */
public final class ChViewSettingsScreenBinding implements ViewBinding {
  /**
   * Its FrameLayout type is checked only by the cast at the end of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalNavigation chGnbSettings;

  @NonNull
  public final ChLoadingBox chLoadingBoxSettings;

  @NonNull
  public final SettingsHeaderView chViewSettingsHeader;

  @NonNull
  public final LinearLayout chOptionSettingsLanguage;

  @NonNull
  public final TextView chTextSettingsLanguage;

  /**
   * The four ChToggleView switches are separate required lookups; bind finds them by id only and
   * sets no state on them.
   */
  @NonNull
  public final ChToggleView chSwitchSettingsTranslation;

  @NonNull
  public final ChToggleView chSwitchSettingsSoundVibrate;

  @NonNull
  public final ChToggleView chSwitchSettingsTextingSubscribe;

  @NonNull
  public final ChToggleView chSwitchSettingsEmailSubscribe;

  @NonNull
  public final TextView chTextSettingsVersion;

  @NonNull
  public final ImageView chButtonSettingsErrorClose;

  /**
   * Private, so instances come only from bind; argument order must match the single constructor
   * call in bind.
   */
  private ChViewSettingsScreenBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalNavigation chGnbSettings,
      @NonNull ChLoadingBox chLoadingBoxSettings,
      @NonNull SettingsHeaderView chViewSettingsHeader,
      @NonNull LinearLayout chOptionSettingsLanguage,
      @NonNull TextView chTextSettingsLanguage,
      @NonNull ChToggleView chSwitchSettingsTranslation,
      @NonNull ChToggleView chSwitchSettingsSoundVibrate,
      @NonNull ChToggleView chSwitchSettingsTextingSubscribe,
      @NonNull ChToggleView chSwitchSettingsEmailSubscribe,
      @NonNull TextView chTextSettingsVersion,
      @NonNull ImageView chButtonSettingsErrorClose) {
    this.rootView = rootView;
    this.chGnbSettings = chGnbSettings;
    this.chLoadingBoxSettings = chLoadingBoxSettings;
    this.chViewSettingsHeader = chViewSettingsHeader;
    this.chOptionSettingsLanguage = chOptionSettingsLanguage;
    this.chTextSettingsLanguage = chTextSettingsLanguage;
    this.chSwitchSettingsTranslation = chSwitchSettingsTranslation;
    this.chSwitchSettingsSoundVibrate = chSwitchSettingsSoundVibrate;
    this.chSwitchSettingsTextingSubscribe = chSwitchSettingsTextingSubscribe;
    this.chSwitchSettingsEmailSubscribe = chSwitchSettingsEmailSubscribe;
    this.chTextSettingsVersion = chTextSettingsVersion;
    this.chButtonSettingsErrorClose = chButtonSettingsErrorClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because attaching during inflate returns parent instead of the new root,
    // which bind would then search; parent still provides layout params.
    View root = inflater.inflate(R.layout.ch_view_settings_screen, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child view; the first one missing is reported by its resource name. */
  @NonNull
  public static ChViewSettingsScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can read the id whose lookup
    // failed.
    int id;
    // Each break jumps past the return to the throw, with id set to the first absent view: if
    // ch_loadingBoxSettings and ch_textSettingsVersion are both missing, only
    // ch_loadingBoxSettings is named.
    missingId: {
      id = R.id.ch_gnbSettings;
      // The generic lookup casts on assignment, so a view with this id but another class throws
      // ClassCastException rather than taking the break.
      GlobalNavigation chGnbSettings = ViewBindings.findChildViewById(rootView, id);
      if (chGnbSettings == null) {
        break missingId;
      }

      id = R.id.ch_loadingBoxSettings;
      ChLoadingBox chLoadingBoxSettings = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxSettings == null) {
        break missingId;
      }

      id = R.id.ch_viewSettingsHeader;
      SettingsHeaderView chViewSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (chViewSettingsHeader == null) {
        break missingId;
      }

      // Lookup is by id anywhere under the root; if an id appears twice, the first match found is
      // bound.
      id = R.id.ch_optionSettingsLanguage;
      LinearLayout chOptionSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chOptionSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsLanguage;
      TextView chTextSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsTranslation;
      ChToggleView chSwitchSettingsTranslation = ViewBindings.findChildViewById(rootView, id);
      if (chSwitchSettingsTranslation == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsSoundVibrate;
      ChToggleView chSwitchSettingsSoundVibrate = ViewBindings.findChildViewById(rootView, id);
      if (chSwitchSettingsSoundVibrate == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsTextingSubscribe;
      ChToggleView chSwitchSettingsTextingSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (chSwitchSettingsTextingSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsEmailSubscribe;
      ChToggleView chSwitchSettingsEmailSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (chSwitchSettingsEmailSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsVersion;
      TextView chTextSettingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsVersion == null) {
        break missingId;
      }

      // Last lookup; passing it means all eleven views were found.
      id = R.id.ch_buttonSettingsErrorClose;
      ImageView chButtonSettingsErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonSettingsErrorClose == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every child was found, so a wrong root class
      // surfaces as ClassCastException, not as a missing view.
      return new ChViewSettingsScreenBinding((FrameLayout) rootView,
          chGnbSettings,
          chLoadingBoxSettings,
          chViewSettingsHeader,
          chOptionSettingsLanguage,
          chTextSettingsLanguage,
          chSwitchSettingsTranslation,
          chSwitchSettingsSoundVibrate,
          chSwitchSettingsTextingSubscribe,
          chSwitchSettingsEmailSubscribe,
          chTextSettingsVersion,
          chButtonSettingsErrorClose);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time so a missing view fails at once, not later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
