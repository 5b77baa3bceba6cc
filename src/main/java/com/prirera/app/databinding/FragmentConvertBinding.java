/*
 * Looks up thirteen required child views of the fragment_convert layout, whose root is a
 * ScrollView, and stores them in final fields. Both inflate overloads create the tree and call
 * bind. bind alone finds each view by id, in the order the fields are declared, before the private
 * constructor stores them. The ChipGroup and all six Chip fields are required, so the layout must
 * define every one of those ids. The first failed lookup ends binding with an exception naming
 * that id.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentConvertBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView; the cast in bind is what makes that type hold.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ChipGroup categoryChips;

  @NonNull
  public final Chip chipArea;

  @NonNull
  public final Chip chipLength;

  @NonNull
  public final Chip chipSpeed;

  @NonNull
  public final Chip chipTemp;

  @NonNull
  public final Chip chipVolume;

  @NonNull
  public final Chip chipWeight;

  @NonNull
  public final TextInputEditText editValue;

  /**
   * spinnerFrom and spinnerTo share one type and are distinguished only by their ids.
   */
  @NonNull
  public final MaterialAutoCompleteTextView spinnerFrom;

  @NonNull
  public final MaterialAutoCompleteTextView spinnerTo;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtResultUnit;

  /**
   * Private, so instances exist only through bind, after every argument has been checked non-null.
   */
  private FragmentConvertBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull ChipGroup categoryChips, @NonNull Chip chipArea, @NonNull Chip chipLength,
      @NonNull Chip chipSpeed, @NonNull Chip chipTemp, @NonNull Chip chipVolume,
      @NonNull Chip chipWeight, @NonNull TextInputEditText editValue,
      @NonNull MaterialAutoCompleteTextView spinnerFrom,
      @NonNull MaterialAutoCompleteTextView spinnerTo, @NonNull TextView txtResult,
      @NonNull TextView txtResultUnit) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.categoryChips = categoryChips;
    this.chipArea = chipArea;
    this.chipLength = chipLength;
    this.chipSpeed = chipSpeed;
    this.chipTemp = chipTemp;
    this.chipVolume = chipVolume;
    this.chipWeight = chipWeight;
    this.editValue = editValue;
    this.spinnerFrom = spinnerFrom;
    this.spinnerTo = spinnerTo;
    this.txtResult = txtResult;
    this.txtResultUnit = txtResultUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new ScrollView root; returning parent instead
    // would hand bind the container.
    View root = inflater.inflate(R.layout.fragment_convert, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // Each step assigns id before its lookup so that, on break, id still names the view that
    // failed. For example, if chipTemp is absent, the chips before it pass, id is R.id.chipTemp,
    // and the later lookups never run.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.categoryChips;
      ChipGroup categoryChips = ViewBindings.findChildViewById(rootView, id);
      if (categoryChips == null) {
        break missingId;
      }

      id = R.id.chipArea;
      Chip chipArea = ViewBindings.findChildViewById(rootView, id);
      if (chipArea == null) {
        break missingId;
      }

      id = R.id.chipLength;
      Chip chipLength = ViewBindings.findChildViewById(rootView, id);
      if (chipLength == null) {
        break missingId;
      }

      id = R.id.chipSpeed;
      Chip chipSpeed = ViewBindings.findChildViewById(rootView, id);
      if (chipSpeed == null) {
        break missingId;
      }

      id = R.id.chipTemp;
      Chip chipTemp = ViewBindings.findChildViewById(rootView, id);
      if (chipTemp == null) {
        break missingId;
      }

      id = R.id.chipVolume;
      Chip chipVolume = ViewBindings.findChildViewById(rootView, id);
      if (chipVolume == null) {
        break missingId;
      }

      id = R.id.chipWeight;
      Chip chipWeight = ViewBindings.findChildViewById(rootView, id);
      if (chipWeight == null) {
        break missingId;
      }

      // editValue, spinnerFrom, spinnerTo, txtResult and txtResultUnit are checked last, so a
      // missing chip is reported ahead of any of them.
      id = R.id.editValue;
      TextInputEditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.spinnerFrom;
      MaterialAutoCompleteTextView spinnerFrom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrom == null) {
        break missingId;
      }

      id = R.id.spinnerTo;
      MaterialAutoCompleteTextView spinnerTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTo == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtResultUnit;
      TextView txtResultUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtResultUnit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws if the root passed to bind
      // is not a ScrollView.
      return new FragmentConvertBinding((ScrollView) rootView, adContainer, categoryChips, chipArea,
          chipLength, chipSpeed, chipTemp, chipVolume, chipWeight, editValue, spinnerFrom,
          spinnerTo, txtResult, txtResultUnit);
    }
    // getResourceName gives the package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
