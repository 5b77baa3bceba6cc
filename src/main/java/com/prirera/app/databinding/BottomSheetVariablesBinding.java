/*
 * Collects five required views of the bottom_sheet_variables layout, whose root is a LinearLayout,
 * into final fields. Either inflate overload creates the tree and passes its root to bind, where
 * every view is looked up once by id. The private constructor is reached only after all lookups
 * succeed. A lookup that returns null stops binding and throws with the resource name of that id.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetVariablesBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, a type that the cast in bind guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStoreVar;

  @NonNull
  public final RecyclerView rvVariables;

  @NonNull
  public final Spinner spinnerVarLetter;

  @NonNull
  public final TextView txtNoVars;

  @NonNull
  public final TextView txtStoreStatus;

  private BottomSheetVariablesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStoreVar, @NonNull RecyclerView rvVariables,
      @NonNull Spinner spinnerVarLetter, @NonNull TextView txtNoVars,
      @NonNull TextView txtStoreStatus) {
    this.rootView = rootView;
    this.btnStoreVar = btnStoreVar;
    this.rvVariables = rvVariables;
    this.spinnerVarLetter = spinnerVarLetter;
    this.txtNoVars = txtNoVars;
    this.txtStoreStatus = txtStoreStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVariablesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately below, so the returned
    // View is always the new root.
    View root = inflater.inflate(R.layout.bottom_sheet_variables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVariablesBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // Five lookups run in field order; with txtNoVars and txtStoreStatus both absent, id holds
    // R.id.txtNoVars when the block is left, so only that one is named.
    missingId: {
      id = R.id.btnStoreVar;
      MaterialButton btnStoreVar = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreVar == null) {
        break missingId;
      }

      id = R.id.rvVariables;
      RecyclerView rvVariables = ViewBindings.findChildViewById(rootView, id);
      if (rvVariables == null) {
        break missingId;
      }

      id = R.id.spinnerVarLetter;
      Spinner spinnerVarLetter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVarLetter == null) {
        break missingId;
      }

      id = R.id.txtNoVars;
      TextView txtNoVars = ViewBindings.findChildViewById(rootView, id);
      if (txtNoVars == null) {
        break missingId;
      }

      id = R.id.txtStoreStatus;
      TextView txtStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreStatus == null) {
        break missingId;
      }

      return new BottomSheetVariablesBinding((LinearLayout) rootView, btnStoreVar, rvVariables,
          spinnerVarLetter, txtNoVars, txtStoreStatus);
    }
    // Converts the id kept from the failed lookup into its package:type/entry name, which the
    // exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
