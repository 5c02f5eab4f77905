/*
 * Binds the operation-times bottom sheet layout, whose root is a NestedScrollView, to five typed
 * children: a close CancelButton, a holidays ChLinearLayout, two ChRecyclerViews and a timezone
 * ChTextView. inflate creates the root and passes it to bind. bind searches for each child by id,
 * and either returns a binding whose fields are all set or throws naming the first id not found.
 * Callers then reach the recyclers and the text through the binding without their own findViewById
 * calls.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.CancelButton;
import io.channel.plugin.android.view.recyclerview.ChRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChDialogBottomSheetOperationTimesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CancelButton chButtonOperationTimesBottomSheetClose;

  @NonNull
  public final ChLinearLayout chLayoutBottomSheetOperationHolidays;

  @NonNull
  public final ChRecyclerView chRecyclerBottomSheetOperationHolidayRanges;

  @NonNull
  public final ChRecyclerView chRecyclerBottomSheetOperationTimes;

  @NonNull
  public final ChTextView chTextBottomSheetOperationTimesTimezone;

  private ChDialogBottomSheetOperationTimesBinding(@NonNull NestedScrollView rootView,
      @NonNull CancelButton chButtonOperationTimesBottomSheetClose,
      @NonNull ChLinearLayout chLayoutBottomSheetOperationHolidays,
      @NonNull ChRecyclerView chRecyclerBottomSheetOperationHolidayRanges,
      @NonNull ChRecyclerView chRecyclerBottomSheetOperationTimes,
      @NonNull ChTextView chTextBottomSheetOperationTimesTimezone) {
    this.rootView = rootView;
    this.chButtonOperationTimesBottomSheetClose = chButtonOperationTimesBottomSheetClose;
    this.chLayoutBottomSheetOperationHolidays = chLayoutBottomSheetOperationHolidays;
    this.chRecyclerBottomSheetOperationHolidayRanges = chRecyclerBottomSheetOperationHolidayRanges;
    this.chRecyclerBottomSheetOperationTimes = chRecyclerBottomSheetOperationTimes;
    this.chTextBottomSheetOperationTimesTimezone = chTextBottomSheetOperationTimesTimezone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomSheetOperationTimesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomSheetOperationTimesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Because attachToRoot is false, the inflater
    // returns the new root, which the next lines attach by hand when asked.
    View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_operation_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomSheetOperationTimesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // still set to the id that was searched last.
    missingId: {
      // Lookups run in field order, close button first and timezone text last, which decides which
      // id is reported when several are absent.
      id = R.id.ch_buttonOperationTimesBottomSheetClose;
      CancelButton chButtonOperationTimesBottomSheetClose =
          (CancelButton) ViewBindings.findChildViewById(rootView, id);
      if (chButtonOperationTimesBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.ch_layoutBottomSheetOperationHolidays;
      ChLinearLayout chLayoutBottomSheetOperationHolidays =
          (ChLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBottomSheetOperationHolidays == null) {
        break missingId;
      }

      id = R.id.ch_recyclerBottomSheetOperationHolidayRanges;
      ChRecyclerView chRecyclerBottomSheetOperationHolidayRanges =
          (ChRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerBottomSheetOperationHolidayRanges == null) {
        break missingId;
      }

      id = R.id.ch_recyclerBottomSheetOperationTimes;
      ChRecyclerView chRecyclerBottomSheetOperationTimes =
          (ChRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerBottomSheetOperationTimes == null) {
        break missingId;
      }

      id = R.id.ch_textBottomSheetOperationTimesTimezone;
      ChTextView chTextBottomSheetOperationTimesTimezone =
          (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextBottomSheetOperationTimesTimezone == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the layout's root has a different
      // type.
      return new ChDialogBottomSheetOperationTimesBinding((NestedScrollView) rootView,
          chButtonOperationTimesBottomSheetClose, chLayoutBottomSheetOperationHolidays,
          chRecyclerBottomSheetOperationHolidayRanges, chRecyclerBottomSheetOperationTimes,
          chTextBottomSheetOperationTimesTimezone);
    }
    // Resolves the numeric id to its resource name, so the message shows the layout's id name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
