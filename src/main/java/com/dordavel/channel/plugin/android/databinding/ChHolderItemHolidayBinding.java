/*
 * Binds the holiday item holder layout: a ChLinearLayout root with one ChTextView child. inflate
 * creates the root and passes it to bind, which finds the text by id and returns the binding or
 * throws naming that id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChHolderItemHolidayBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChTextView chTextHoliday;

  private ChHolderItemHolidayBinding(@NonNull ChLinearLayout rootView,
      @NonNull ChTextView chTextHoliday) {
    this.rootView = rootView;
    this.chTextHoliday = chTextHoliday;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters from
    // the parent while still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.ch_holder_item_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemHolidayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_textHoliday;
      ChTextView chTextHoliday = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextHoliday == null) {
        break missingId;
      }

      // The text view is found before this cast, so a wrong root type surfaces as
      // ClassCastException only after the child lookup has succeeded.
      return new ChHolderItemHolidayBinding((ChLinearLayout) rootView, chTextHoliday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
