/*
 * Binds the ch_plugin_activity_settings layout, rooted in a ChLoadWrapperLayout, to typed
 * references for its follow-up contact entries, toggles, language option, version text and header.
 * inflate inflates the layout and hands its root to bind. bind looks up each child id in turn and
 * builds the binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first absent id. The root and chLoadWrapperSettings end up as the same object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsHeaderView;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView;

import io.channel.plugin.android.feature.settings.view.ChFollowUpContactItemView;
import io.channel.plugin.android.view.ChLoadWrapperLayout;

public final class ChPluginActivitySettingsBinding implements ViewBinding {
  /**
   * Same object as chLoadWrapperSettings, because bind takes that field from the root itself
   * rather than by id.
   */
  @NonNull
  private final ChLoadWrapperLayout rootView;

  @NonNull
  public final CHTextView chButtonSettingsEditFollowUpContact;

  @NonNull
  public final ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail;

  @NonNull
  public final ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber;

  @NonNull
  public final ChFollowUpContactItemView chContactEntrySettingsFollowUpName;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View chDividerSettingsFollowUpContact;

  @NonNull
  public final AppCompatImageView chImageSettingsOption;

  @NonNull
  public final CHTextView chLayoutSettingsFollowUpContactSettingsDescription;

  @NonNull
  public final CHTextView chLayoutSettingsFollowUpContactSettingsHeader;

  /**
   * Filled from the root view, not from a child lookup, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final ChLoadWrapperLayout chLoadWrapperSettings;

  @NonNull
  public final ConstraintLayout chOptionSettingsLanguage;

  @NonNull
  public final CHToggleView chSwitchSettingsEmailSubscribe;

  @NonNull
  public final CHToggleView chSwitchSettingsSoundVibrate;

  @NonNull
  public final CHToggleView chSwitchSettingsTextingSubscribe;

  @NonNull
  public final CHToggleView chSwitchSettingsTranslation;

  @NonNull
  public final AppCompatTextView chTextSettingsLanguage;

  /**
   * A plain TextView, unlike the CHTextView fields, so any TextView subclass under this id is
   * accepted.
   */
  @NonNull
  public final TextView chTextSettingsVersion;

  @NonNull
  public final SettingsHeaderView chViewSettingsHeader;

  /**
   * Only bind calls this, after every lookup has returned non-null; the views are stored without
   * further checks.
   */
  private ChPluginActivitySettingsBinding(@NonNull ChLoadWrapperLayout rootView,
      @NonNull CHTextView chButtonSettingsEditFollowUpContact,
      @NonNull ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail,
      @NonNull ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber,
      @NonNull ChFollowUpContactItemView chContactEntrySettingsFollowUpName,
      @NonNull View chDividerSettingsFollowUpContact, @NonNull AppCompatImageView chImageSettingsOption,
      @NonNull CHTextView chLayoutSettingsFollowUpContactSettingsDescription,
      @NonNull CHTextView chLayoutSettingsFollowUpContactSettingsHeader,
      @NonNull ChLoadWrapperLayout chLoadWrapperSettings,
      @NonNull ConstraintLayout chOptionSettingsLanguage,
      @NonNull CHToggleView chSwitchSettingsEmailSubscribe,
      @NonNull CHToggleView chSwitchSettingsSoundVibrate,
      @NonNull CHToggleView chSwitchSettingsTextingSubscribe,
      @NonNull CHToggleView chSwitchSettingsTranslation,
      @NonNull AppCompatTextView chTextSettingsLanguage, @NonNull TextView chTextSettingsVersion,
      @NonNull SettingsHeaderView chViewSettingsHeader) {
    this.rootView = rootView;
    this.chButtonSettingsEditFollowUpContact = chButtonSettingsEditFollowUpContact;
    this.chContactEntrySettingsFollowUpEmail = chContactEntrySettingsFollowUpEmail;
    this.chContactEntrySettingsFollowUpMobileNumber = chContactEntrySettingsFollowUpMobileNumber;
    this.chContactEntrySettingsFollowUpName = chContactEntrySettingsFollowUpName;
    this.chDividerSettingsFollowUpContact = chDividerSettingsFollowUpContact;
    this.chImageSettingsOption = chImageSettingsOption;
    this.chLayoutSettingsFollowUpContactSettingsDescription = chLayoutSettingsFollowUpContactSettingsDescription;
    this.chLayoutSettingsFollowUpContactSettingsHeader = chLayoutSettingsFollowUpContactSettingsHeader;
    this.chLoadWrapperSettings = chLoadWrapperSettings;
    this.chOptionSettingsLanguage = chOptionSettingsLanguage;
    this.chSwitchSettingsEmailSubscribe = chSwitchSettingsEmailSubscribe;
    this.chSwitchSettingsSoundVibrate = chSwitchSettingsSoundVibrate;
    this.chSwitchSettingsTextingSubscribe = chSwitchSettingsTextingSubscribe;
    this.chSwitchSettingsTranslation = chSwitchSettingsTranslation;
    this.chTextSettingsLanguage = chTextSettingsLanguage;
    this.chTextSettingsVersion = chTextSettingsVersion;
    this.chViewSettingsHeader = chViewSettingsHeader;
  }

  @Override
  @NonNull
  public ChLoadWrapperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make the inflater return the parent instead of the
    // inflated root. Attaching is therefore done by hand, so bind always receives this layout's
    // own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view already inflated from this layout. rootView must be a ChLoadWrapperLayout,
   * since both the chLoadWrapperSettings assignment and the constructor call cast it.
   */
  @NonNull
  public static ChPluginActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so after a break it still holds the id whose view was null.
    // The sixteen lookups run in field order, so only the first absent view is reported. Example:
    // if ch_imageSettingsOption is absent, the five lookups before it succeed, id stays at that
    // id, and the remaining ten are skipped.
    missingId: {
      id = R.id.ch_buttonSettingsEditFollowUpContact;
      // findViewById searches rootView and its descendants. The result is cast on assignment, so a
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      CHTextView chButtonSettingsEditFollowUpContact = rootView.findViewById(id);
      if (chButtonSettingsEditFollowUpContact == null) {
        break missingId;
      }

      id = R.id.ch_contactEntrySettingsFollowUpEmail;
      ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail = rootView.findViewById(id);
      if (chContactEntrySettingsFollowUpEmail == null) {
        break missingId;
      }

      id = R.id.ch_contactEntrySettingsFollowUpMobileNumber;
      ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber = rootView.findViewById(id);
      if (chContactEntrySettingsFollowUpMobileNumber == null) {
        break missingId;
      }

      id = R.id.ch_contactEntrySettingsFollowUpName;
      ChFollowUpContactItemView chContactEntrySettingsFollowUpName = rootView.findViewById(id);
      if (chContactEntrySettingsFollowUpName == null) {
        break missingId;
      }

      id = R.id.ch_dividerSettingsFollowUpContact;
      View chDividerSettingsFollowUpContact = rootView.findViewById(id);
      if (chDividerSettingsFollowUpContact == null) {
        break missingId;
      }

      id = R.id.ch_imageSettingsOption;
      AppCompatImageView chImageSettingsOption = rootView.findViewById(id);
      if (chImageSettingsOption == null) {
        break missingId;
      }

      id = R.id.ch_layoutSettingsFollowUpContactSettingsDescription;
      CHTextView chLayoutSettingsFollowUpContactSettingsDescription = rootView.findViewById(id);
      if (chLayoutSettingsFollowUpContactSettingsDescription == null) {
        break missingId;
      }

      id = R.id.ch_layoutSettingsFollowUpContactSettingsHeader;
      CHTextView chLayoutSettingsFollowUpContactSettingsHeader = rootView.findViewById(id);
      if (chLayoutSettingsFollowUpContactSettingsHeader == null) {
        break missingId;
      }

      // No id is assigned and no null check is made here, because the root itself is used.
      ChLoadWrapperLayout chLoadWrapperSettings = (ChLoadWrapperLayout) rootView;

      id = R.id.ch_optionSettingsLanguage;
      ConstraintLayout chOptionSettingsLanguage = rootView.findViewById(id);
      if (chOptionSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsEmailSubscribe;
      CHToggleView chSwitchSettingsEmailSubscribe = rootView.findViewById(id);
      if (chSwitchSettingsEmailSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsSoundVibrate;
      CHToggleView chSwitchSettingsSoundVibrate = rootView.findViewById(id);
      if (chSwitchSettingsSoundVibrate == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsTextingSubscribe;
      CHToggleView chSwitchSettingsTextingSubscribe = rootView.findViewById(id);
      if (chSwitchSettingsTextingSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsTranslation;
      CHToggleView chSwitchSettingsTranslation = rootView.findViewById(id);
      if (chSwitchSettingsTranslation == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsLanguage;
      AppCompatTextView chTextSettingsLanguage = rootView.findViewById(id);
      if (chTextSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsVersion;
      TextView chTextSettingsVersion = rootView.findViewById(id);
      if (chTextSettingsVersion == null) {
        break missingId;
      }

      id = R.id.ch_viewSettingsHeader;
      SettingsHeaderView chViewSettingsHeader = rootView.findViewById(id);
      if (chViewSettingsHeader == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views.
      return new ChPluginActivitySettingsBinding((ChLoadWrapperLayout) rootView,
          chButtonSettingsEditFollowUpContact, chContactEntrySettingsFollowUpEmail,
          chContactEntrySettingsFollowUpMobileNumber, chContactEntrySettingsFollowUpName,
          chDividerSettingsFollowUpContact, chImageSettingsOption,
          chLayoutSettingsFollowUpContactSettingsDescription,
          chLayoutSettingsFollowUpContactSettingsHeader, chLoadWrapperSettings,
          chOptionSettingsLanguage, chSwitchSettingsEmailSubscribe, chSwitchSettingsSoundVibrate,
          chSwitchSettingsTextingSubscribe, chSwitchSettingsTranslation, chTextSettingsLanguage,
          chTextSettingsVersion, chViewSettingsHeader);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name using the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed on this path, so no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
